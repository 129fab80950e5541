/*
 * Shows the offline flash-sale product details and starts payment for it. onCreate binds views,
 * sets the title from the intent's "bundle" extra or from a default, reads secondKillId from that
 * bundle and requests the details. A successful reply fills the banner, the texts, the
 * sold-percent bar and the HTML description. Tapping buy-now needs a stored openid: without one,
 * the login screen opens. With one, an order request is sent, and the returned order number goes
 * to the pay screen. Both requests send encrypted parameters and report failures as toasts.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.GroupConfirmOrderEntity;
import com.norsazo.app.entity.SpikeProductDetailsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 线下秒杀详情界面。
 */
public class OfflineSpikeDetailsActivity extends XFBaseActivity {
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_spike_type)
    TextView tvSpikeType;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_sold)
    TextView tvSold;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.tv_spike_price)
    TextView tvSpikePrice;

    /**
     * Flash-sale id taken from the title bundle in onCreate; both requests send it as "sid", and
     * it stays null if the bundle lacks it.
     */
    private String secondKillId;
    /**
     * Not assigned or read by the code in this class.
     */
    private SpikeProductDetailsEntity detailsEntity;

    private void getSpikeDetails() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sid", secondKillId);
        // Parameters are encrypted into one string; when that string is empty, no request is made
        // and an encryption-error toast is shown instead.
        final String params = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(params)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getSpikeDetails(params)
                    .compose(Transformer.<BaseModel<SpikeProductDetailsEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<SpikeProductDetailsEntity>>() {
                        // Network and parse failures are only logged, so the screen stays blank
                        // with no message to the user.
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<SpikeProductDetailsEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            // A null reply shows the generic load-failed text. A nonzero error
                            // code, or a zero code with null data, shows the server's own message.
                            // Only error 0 with data reaches setDatas.
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData()))
                                        setDatas(baseModel.getData());
                                    else
                                        ToastUtils.getInstanc(mActivity)
                                                .showToast(baseModel.getMessage());
                                } else {
                                    ToastUtils.getInstanc(mActivity)
                                            .showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity)
                                        .showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Creates the order for this flash sale for the current user; it needs both the openid and the
     * sale id, and on success hands the order to goToPay.
     */
    private void getSpikeOrderInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        paramsMap.put("sid", secondKillId);
        final String params = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(params)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getSpikeOrderInfo(params)
                    .compose(Transformer.<BaseModel<GroupConfirmOrderEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<GroupConfirmOrderEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<GroupConfirmOrderEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    // Only error 0 with non-empty data starts payment; other
                                    // replies show the server message, and a null reply shows
                                    // load-failed.
                                    if (!VerifyUtils.isEmpty(baseModel.getData()))
                                        goToPay(baseModel.getData());
                                    else
                                        ToastUtils.getInstanc(mActivity)
                                                .showToast(baseModel.getMessage());
                                } else {
                                    ToastUtils.getInstanc(mActivity)
                                            .showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity)
                                        .showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void goToPay(GroupConfirmOrderEntity groupConfirmOrderEntity) {
        if (!VerifyUtils.isEmpty(groupConfirmOrderEntity)) {
            // The pay screen receives its own title settings, with the order details added to the
            // same bundle.
            Bundle bundle = new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build();
            bundle.putString("orderNo", groupConfirmOrderEntity.getOrdersn());
            // "secondKill" tells the shared pay screen what kind of order orderNo refers to.
            bundle.putString("orderType", "secondKill");
            intoActivity(GeneralPayActivity.class, bundle);
        }
    }

    private void initView() {
        // The only setup step is the details request; fields stay at their layout defaults until
        // it succeeds.
        getSpikeDetails();
    }

    /**
     * 设置轮播图片。
     *
     * @param thumbList 轮播图片的地址集合
     */
    private void setBanner(List<String> thumbList) {
        // An empty list leaves the banner unconfigured and not started; images are shown for 3000
        // ms each once start is called after the settings.
        if (thumbList.size() > 0) {
            //设置轮播间隔
            banner.setDelayTime(3000);
            //指示器位置
            banner.setIndicatorGravity(BannerConfig.CENTER);
            //设置图片加载器
            banner.setImageLoader(new BannerGlideImageLoader());
            //设置图片集合
            banner.setImages(thumbList);
            //banner设置方法全部调用完毕,开始轮播
            banner.start();
        }
    }

    private void setDatas(SpikeProductDetailsEntity productDetailsEntity) {
        if (!VerifyUtils.isEmpty(productDetailsEntity)) {
            if (!VerifyUtils.isEmpty(productDetailsEntity.getThumbs())) {
                //设置顶部轮播
                setBanner(productDetailsEntity.getThumbs());
            }
            // The sale type label is fixed text and does not come from the reply.
            tvSpikeType.setText("整点秒杀");
            tvProductName.setText(VerifyUtils.isEmpty(productDetailsEntity.getTitle())
                    ? "" : productDetailsEntity.getTitle());
            // Each label keeps its prefix even when the value is empty, for example a total of
            // "120" gives "销量：120" and no total gives "销量：".
            tvSalesVolume.setText(VerifyUtils.isEmpty(productDetailsEntity.getTotal())
                    ? "销量：" : "销量：" + productDetailsEntity.getTotal());
            tvSpikePrice.setText(VerifyUtils.isEmpty(productDetailsEntity.getPrice())
                    ? "¥ " : "¥ " + productDetailsEntity.getPrice());
            tvOriginalPrice.setText(VerifyUtils.isEmpty(productDetailsEntity.getMarketprice())
                    ? "原价：" : "原价：" + productDetailsEntity.getMarketprice());
            // A percent of 45 shows "已售45%", and the same number sets the progress bar below.
            tvSold.setText(VerifyUtils.isEmpty(productDetailsEntity.getPercent())
                    ? "已售" : "已售" + productDetailsEntity.getPercent() + "%");
            progressBar.setProgress(productDetailsEntity.getPercent());

            // The description is HTML text rendered with no base URL, so relative links in it have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, productDetailsEntity.getContent(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Goes back the same way as the system back key.
     */
    public void doClick(View v) {
        // 单击事件
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_spike_details);
        ButterKnife.bind(this);

        // 设置标题。
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Uses the caller's bundle when there is one, otherwise a default with a black back icon,
        // the "商品详情" title and a return label; either way it is used for both the title and
        // secondKillId.
        bundle = bundle != null ?
                bundle
                :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("商品详情")
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
        // Applies the chosen bundle to the toolbar in the TITLE_B_T style.
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        // 设置标题下方的分割线可见。
        setTitleBottomLineVisibility(View.VISIBLE);

        // Sets up a white status bar with dark icons, fitted to the system windows; onDestroy
        // releases it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        if (!VerifyUtils.isEmpty(bundle)) {
            // The sale id travels in the same bundle as the title, so a caller must put
            // secondKillId there.
            secondKillId = bundle.getString("secondKillId");
        }

        // 初始化页面。
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the init in onCreate so the status-bar settings do not outlive this activity.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_now:
                // A stored openid counts as logged in; without it, buying sends the user to
                // LoginActivity and no order request is made.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    getSpikeOrderInfo();
                } else {
                    intoActivity(LoginActivity.class, null);
                }
                break;
            default:
                break;
        }
    }
}
