package com.norsazo.app.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;

/**
 * Shows the page that the "protocol" extra of the bundle holds: an agreement's or an article's
 * HTML, or the address of such a page. BrowseUrlPathActivity loads its "path" the same way.
 */
public class BrowsePathActivity extends XFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_path);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        load(findViewById(R.id.web_view), bundle);
    }

    protected void load(WebView webView, Bundle bundle) {
        String protocol = bundle == null ? null : bundle.getString("protocol");
        if (protocol != null && protocol.startsWith("http")) {
            webView.loadUrl(protocol);
        } else if (protocol != null) {
            webView.loadDataWithBaseURL(null, protocol, "text/html", "utf-8", null);
        }
    }
}
