package com.norsazo.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;

/**
 * Opens the web page whose address the "path" extra of the bundle holds; links stay inside.
 */
public class BrowseUrlPathActivity extends XFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_path);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (bundle != null && bundle.getString("path") != null) {
            webView.loadUrl(bundle.getString("path"));
        }
    }
}
