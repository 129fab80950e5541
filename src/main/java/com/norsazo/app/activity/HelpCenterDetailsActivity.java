/*
 * onCreate reads the entry id. If the id is present, getHelpCenterDetails encodes it into a
 * request code, shows a loading dialog and fetches the entry. On the reply it hides the dialog and
 * fills the title view and the web view. Every failure path ends in a toast and leaves both views
 * as the layout drew them.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.HelpCenterDetailsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 帮助中心详情: shows the help entry whose id comes under "mIds" in the bundle, its title above
 * its answer.
 */
public class HelpCenterDetailsActivity extends XFBaseActivity {

    /**
     * Found in onCreate before the request is made, and filled in by onSuccess.
     */
    private TextView tvHelpTitle;
    private WebView webView;

    /**
     * The map holds only the key "id". RequestUtils.splicingEncryptionString turns it into the
     * code that is sent as the request's single argument.
     */
    private void getHelpCenterDetails(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        String randomCode = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty code stops here with a toast; no loading dialog is shown and no request is
        // sent.
        if (VerifyUtils.isEmpty(randomCode)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        // The dialog is shown only after the code check, so every path that opens it reaches the
        // hide call in onError or onSuccess.
        showLoading(getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getHelpCenterDetails(randomCode)
                .compose(Transformer.<BaseModel<HelpCenterDetailsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<HelpCenterDetailsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The dialog is hidden before anything else in both callbacks, whatever
                        // the outcome.
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }

                    @Override
                    protected void onSuccess(BaseModel<HelpCenterDetailsEntity> model) {
                        hide(-1, "");
                        LogUtils.i("====" + model);
                        // Success requires a non-null model, an error of 0 and non-null data; any
                        // other reply falls to the toast below.
                        if (!VerifyUtils.isEmpty(model) && model.getError() == 0 && !VerifyUtils.isEmpty(model.getData())) {
                            HelpCenterDetailsEntity data = model.getData();
                            // A missing title leaves the text view empty rather than showing null.
                            tvHelpTitle.setText(VerifyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
                            // The content is loaded as HTML with a null base URL. When the content
                            // is empty, the placeholder 暂无详情 is shown instead.
                            webView.loadDataWithBaseURL(null, VerifyUtils.isEmpty(data.getContent()) ? "暂无详情"
                                    : data.getContent(), "text/html", "UTF-8", null);
                        } else {
                            // Shows the server's message, or the generic load-failed text when the
                            // model itself is null.
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model)
                                    ? getString(R.string.tv_load_failed) : model.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_details);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("帮助中心详情")
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        tvHelpTitle = findViewById(R.id.tv_help_title);
        webView = findViewById(R.id.web_view);
        // The id comes under the key "mIds". A missing bundle or a blank id shows a toast and
        // sends no request.
        String id = bundle == null ? null : bundle.getString("mIds");
        if (!VerifyUtils.isEmpty(id)) {
            getHelpCenterDetails(id);
        } else {
            ToastUtils.getInstanc(mActivity).showToast("加载失败!请稍后重试");
        }
    }
}
