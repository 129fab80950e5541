package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

/**
 * 领券：opens a JD or Pinduoduo goods' coupon link, given under "path" in the bundle, in a web
 * view; links followed on the page stay inside it.
 */
public class CollageCouponActivity extends XFBaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_path);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("领券")
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String path = bundle == null ? null : bundle.getString("path");
        if (!VerifyUtils.isEmpty(path)) {
            webView.loadUrl(path);
        } else {
            ToastUtils.getInstanc(mActivity).showToast("URL为空");
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back through the coupon pages first, then leaves the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
