/*
 * Shows an order's page from the shop site in a WebView, keyed by the order id passed in the
 * launching intent's "bundle" extra. onCreate binds the views, reads the id and then calls
 * initView. initView builds the URL and configures the WebView. It also attaches a chrome client
 * that drives the progress bar and the title, and a client that hands some URL schemes to other
 * apps.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

public class LogisticsActivity extends XFBaseActivity {
  @BindView(R.id.web_view) WebView webView;
  @BindView(R.id.progress_bar) ProgressBar progressBar;
  /**
   * Stays empty when the intent carries no bundle, and the URL then ends in orderid= with no
   * value.
   */
  private String orderId = "";

  private void initView() {
    String url =
        "http://shop.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=order.show&orderid="
            + orderId;

    WebSettings webSettings = webView.getSettings();
    //如果访问的页面中有Javascript，则webview必须设置支持Javascript
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MiB limit for the app cache kept in the app's cache
    // directory.
    webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
    webSettings.setAppCachePath(this.getApplicationContext().getCacheDir().getAbsolutePath());
    webSettings.setAllowFileAccess(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setUseWideViewPort(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    //自适应屏幕
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webSettings.setAllowFileAccess(true);
    webSettings.setNeedInitialFocus(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setLoadsImagesAutomatically(true);
    //隐藏滚动条
    webView.setHorizontalScrollBarEnabled(false);
    webView.setVerticalScrollBarEnabled(false);
    webView.setWebViewClient(webViewClient);
    //WebViewClient主要帮助WebView处理各种通知、请求事件
    //设置WebChromeClient类
    webView.setWebChromeClient(new WebChromeClient() {

      // At 100 the load has finished and the bar is hidden; a smaller value such as 40 shows the
      // bar and sets it to 40.
      @Override public void onProgressChanged(WebView webView, int newProgress) {
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        } else {
          progressBar.setVisibility(View.VISIBLE);
          progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(webView, newProgress);
      }

      // The page's own title becomes the screen title through the base class's setTitleText.
      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        //设置标题
        setTitleText(title);
      }
    });
    //WebView加载web资源
    webView.loadUrl(url);
  }

  WebViewClient webViewClient = new WebViewClient() {
    // Takes over every non-null URL. The listed app schemes and mailto or tel go to another app
    // through an ACTION_VIEW intent, and anything else is loaded into this same WebView; both
    // cases return true. A null URL returns false, which leaves it to the WebView.
    @Override public boolean shouldOverrideUrlLoading(WebView webView, String uri) {
      if (uri == null) {
        return false;
      }

      // If startActivity throws, for example because no installed app handles the scheme, the
      // exception is swallowed and the URL is not loaded here either.
      try {
        if (uri.startsWith("weixin://")
            || uri.startsWith("alipays://")
            || uri.startsWith("mailto:")
            || uri.startsWith("tel:")
            || uri.startsWith("dianping://")
            || uri.startsWith("pinduoduo://")
            || uri.startsWith("taobao://")) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
          startActivity(intent);
          return true;
        }
      } catch (Exception e) {
        return true;
      }
      webView.loadUrl(uri);
      return true;
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_logistics);
    ButterKnife.bind(this);
    // orderId has to be read before initView, because the URL is built from it once.
    Bundle bundle = getIntent().getBundleExtra("bundle");
    setToolBarStyle(ToolBarStyle.TITLE_HIDE);
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true,0.2f).init();
    if (!VerifyUtils.isEmpty(bundle)){
      orderId = bundle.getString("orderid");
    }
    initView();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the ImmersionBar state set up in onCreate.
    ImmersionBar.with(this).destroy();
  }
}
