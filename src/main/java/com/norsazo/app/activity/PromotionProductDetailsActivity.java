/*
 * Shows one promoted product's details and lets the user share it to WeChat. onCreate sets up the
 * title bar and status bar, takes the share id from the intent's "bundle" extra and starts a
 * single details request. Its success path hands the entity to setDatas, which fills the banner,
 * text views and web view and also stores the share title, content, image and link. Tapping the
 * share-profit text opens a bottom dialog whose two WeChat buttons read those stored share fields,
 * so sharing before the request returns sends null values.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.ExtensionDetailsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ShareUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromotionProductDetailsActivity extends XFBaseActivity {
    @BindView(R.id.tv_share_amount)
    TextView tvShareAmount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_share_profit)
    TextView tvShareProfit;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Sent as "shareid"; it stays empty when the intent carries no bundle, and the request is
     * still made with that empty value.
     */
    private String mShareId = "";
    /**
     * Written only by setDatas; until then they are null.
     */
    private String shareTitle, shareContent, shareImg, shareLink;

    /**
     * Builds a one-key map, turns it into the encrypted request string and fetches the details; if
     * encryption yields an empty string, the user gets a toast and no request is made.
     */
    private void getPromotionProductDetails() {
        Map<String, Object> keyValues = new HashMap();
        keyValues.put("shareid", mShareId);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, keyValues);
        if (!VerifyUtils.isEmpty(encryptionStr)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getExtensionDetails(encryptionStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<ExtensionDetailsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Network failures are only logged, so the screen keeps its empty
                            // layout and shows no message.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<ExtensionDetailsEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            // Three outcomes: a null model shows the generic load-failed text, a
                            // nonzero error or missing data shows the server's message, and only
                            // error 0 with data reaches setDatas.
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData())) {
                                        setDatas(baseModel.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        getPromotionProductDetails();
    }

    /**
     * Rotates the given image URLs every 3000 ms, loading them through the Glide-based loader, and
     * starts the banner.
     */
    private void setBanner(List<String> banners) {
        //设置延时
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //使用自定义图片加载器
        banner.setImageLoader(new BannerGlideImageLoader());
        //设置图片集合
        banner.setImages(banners);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.start();
    }

    /**
     * Each text falls back to an empty string when its field is empty, so a partial entity still
     * renders; the banner is set up only when there are thumbnails.
     */
    private void setDatas(ExtensionDetailsEntity extensionDetailsEntity) {
        if (!VerifyUtils.isEmpty(extensionDetailsEntity)) {
            if (!VerifyUtils.isEmpty(extensionDetailsEntity.getThumbs())) {
                setBanner(extensionDetailsEntity.getThumbs());
            }
            tvGoodsName.setText(VerifyUtils.isEmpty(extensionDetailsEntity.getTitle()) ? "" : extensionDetailsEntity.getTitle());
            // An empty market price still leaves the currency sign, giving "¥ "; a price of 99
            // gives "¥ 99".
            tvPrice.setText(VerifyUtils.isEmpty(extensionDetailsEntity.getMarketprice()) ? "¥ " : "¥ " + extensionDetailsEntity.getMarketprice());
            tvShareAmount.setText(VerifyUtils.isEmpty(extensionDetailsEntity.getMoney()) ? "" : "分享赚：¥ " + extensionDetailsEntity.getMoney());
            // The detail field is HTML and is rendered with no base URL, so relative links and
            // images inside it have nothing to resolve against.
            webView.loadDataWithBaseURL(null, extensionDetailsEntity.getContext(), "text/html", "UTF-8", null);
            tvShareProfit.setText(VerifyUtils.isEmpty(extensionDetailsEntity.getMoney()) ? "" : "分享赚：¥ " + extensionDetailsEntity.getMoney());
            shareTitle = VerifyUtils.isEmpty(extensionDetailsEntity.getTitle()) ? "" : extensionDetailsEntity.getTitle();
            shareContent = VerifyUtils.isEmpty(extensionDetailsEntity.getContext()) ? "" : extensionDetailsEntity.getContext();
            // The share icon is a relative path joined to a fixed attachment prefix; an empty icon
            // leaves just the prefix.
            shareImg = "http://shop.example/attachment/" + (VerifyUtils.isEmpty(extensionDetailsEntity.getShareico()) ? "" : extensionDetailsEntity.getShareico());
            // The openid saved at login is appended with a leading '&', which expects the share
            // URL to already have a query string; for example, page?id=5 becomes
            // page?id=5&share_openid=<openid>. An empty share URL gives an empty link.
            shareLink = VerifyUtils.isEmpty(extensionDetailsEntity.getShare_url()) ?
                    "" :
                    extensionDetailsEntity.getShare_url() + "&share_openid=" + SPUtils.getOpenid(mActivity);
        }
    }

    /**
     * Builds a bottom-sheet style dialog with WeChat friends, WeChat Moments and cancel buttons;
     * each button dismisses the dialog after acting.
     */
    private void showShareDialog() {
        final Dialog mCameraDialog = new Dialog(mActivity, R.style.loading_dialog);
        mCameraDialog.setContentView(R.layout.dialog_share_layout);
        TextView tvDialogTitle = mCameraDialog.findViewById(R.id.tv_share_title);
        tvDialogTitle.setText("请选择分享平台");
        mCameraDialog.findViewById(R.id.share_wechat_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance(mActivity);
                // Friends and Moments differ only in the platform name; both send the title,
                // content, link and image that setDatas stored.
                ShareUtils.shareToWechat(Wechat.NAME, 4, shareTitle, shareContent, shareLink, shareImg, null, null, null);
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.findViewById(R.id.share_wechat_circle_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.getInstance(mActivity);
                ShareUtils.shareToWechat(WechatMoments.NAME, 4, shareTitle, shareContent, shareLink, shareImg, null, null, null);
                mCameraDialog.dismiss();
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCameraDialog.dismiss();
            }
        });
        mCameraDialog.show();
        // Outside taps are blocked here, and back presses are blocked through keyListener, so the
        // dialog is closed from its own buttons.
        mCameraDialog.setCanceledOnTouchOutside(false);
        mCameraDialog.setOnKeyListener(keyListener);
        // The window is anchored to the bottom with no decor padding and stretched to full width
        // with content height, giving a sheet that spans the screen.
        Window dialogWindow = mCameraDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Only the share-profit text is bound to this handler, so the default branch is not reached
     * from the binding.
     */
    @OnClick(R.id.tv_share_profit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share_profit:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes every back-key event whose repeat count is 0, which covers a
            // normal press and its release, so back does not dismiss the dialog.
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_product_details);
        ButterKnife.bind(this);
        // The same bundle provides both the toolbar setup and the share id; without it, a default
        // title with a back icon and return label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("商品详情")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();

        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        // 设置标题栏底部分割线的显示状态
        setTitleBottomLineVisibility(View.VISIBLE);
        // Sets a white status bar with dark icons; onDestroy releases this ImmersionBar instance.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        // If the bundle exists but lacks "mShareId", getString returns null, and that null
        // replaces the empty default.
        if (!VerifyUtils.isEmpty(bundle)) {
            mShareId = bundle.getString("mShareId");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
