package com.norsazo.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the web page whose address the "path" extra of the bundle holds; links stay inside.
 */
public class BrowseUrlPathActivity extends BrowsePathActivity {

    @Override
    protected void load(WebView webView, Bundle bundle) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        if (bundle != null && bundle.getString("path") != null) {
            webView.loadUrl(bundle.getString("path"));
        }
    }
}
