/*
 * Shows one product fetched from an external goods API. onCreate reads goodsId from the intent
 * bundle, initView checks that a stored openid and that id both exist, and getJingDongGoodsDetails
 * sends a signed request with both. A successful response goes to setProductDetails, which stores
 * the product in dataList and fills the banner, coupon block, title and prices. Tapping the coupon
 * area opens CollageCouponActivity with the product's short URL, which only works once that
 * response has arrived.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.norsazo.app.entity.JingDongGoodsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 描   述：京东商品详情
 */

public class JingDongGoodsDetailsActivity extends XFBaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_platform_logo)
    ImageView ivPlatformLogo;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_voucher_amount)
    TextView tvVoucherAmount;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_monthly_sales)
    TextView tvMonthlySales;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_share_product)
    TextView tvShareProduct;
    @BindView(R.id.voucher_layout)
    RelativeLayout voucherLayout;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.vouchers_layout)
    RelativeLayout vouchersLayout;
    private Handler mHandler;
    private int goodsId;
    /**
     * mGoodsId is read from the bundle key goodsId. It is null when no bundle was passed, and then
     * initView sends no request.
     */
    private String mGoodsId, voucherUrl;
    /**
     * The product from the last successful response. It is null until then, which the click
     * handler checks.
     */
    private JingDongGoodsEntity dataList;

    /**
     * 设置轮播
     */
    private void setBanner(List<String> images) {
        // Each slide stays for 3000 ms before the banner advances.
        banner.setDelayTime(3000);
        //指示器位置（居左、居中、居右）
        banner.setIndicatorGravity(6);
        //自定义图片加载框架
        banner.setImageLoader(new BannerGlideImageLoader());
        // start is called last, after the delay, indicator and image loader are set, so that it
        // uses them.
        banner.setImages(images);
        banner.start();
    }

    /***
     * 加载商品详情
     */
    private void getJingDongGoodsDetails(String openid, String selectId) {
        // RequestUtils derives the signature from the method name, and it is sent together with
        // the openid and the goods id.
        String signature = RequestUtils.dataEncryption("jdgoodsdetail");
        // Both callbacks dismiss the loading indicator through hide, so it does not stay up after
        // a failure.
        showLoading(getResources().getString(R.string.tv_loading));
        // The base URL is set explicitly for this request rather than taken from the default
        // client.
        RxHttpUtils.getSInstance().baseUrl("http://api.example").createSApi(ApiService.class)
                .getJingDongGoodsDetails(signature, openid, selectId)
                .compose(Transformer.<BaseModel<JingDongGoodsEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<JingDongGoodsEntity>>() {
                    @Override
                    protected void onError(String onError) {
                        LogUtils.e(onError);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(BaseModel<JingDongGoodsEntity> entityBaseModel) {
                        LogUtils.i("====" + entityBaseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(entityBaseModel)) {
                            // Only code 200 counts as success. Other codes and a missing data
                            // field are logged without any message to the user, which leaves the
                            // product views unfilled.
                            if (200 == entityBaseModel.getCode()) {
                                if (!VerifyUtils.isEmpty(entityBaseModel.getData())) {
                                    setProductDetails(entityBaseModel.getData());
                                } else {
                                    LogUtils.i(entityBaseModel.getMsg());
                                }
                            } else {
                                LogUtils.e(entityBaseModel.getMsg());
                            }
                        } else {
                            // Only a null response body shows the load-failed toast.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });
    }

    private void initView() {
        mHandler = new Handler();
        // Both the stored openid and the goods id must be non-empty. Otherwise a toast is shown,
        // no request is made, and the views keep their layout defaults.
        if ((!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) && (!VerifyUtils.isEmpty(mGoodsId))) {
            getJingDongGoodsDetails(SPUtils.getOpenid(mActivity), mGoodsId);
        } else {
            ToastUtils.getInstanc(mActivity).showToast("商品详情为空！");
        }
    }

    private void setProductDetails(JingDongGoodsEntity dataList) {
        // Both prices start at 0, so a product without price info shows 0 formatted by toDecimal.
        double currentPrice = 0, originalPrice = 0;
        if (!VerifyUtils.isEmpty(dataList)) {
            // Kept for the coupon click, which needs the short URL.
            this.dataList = dataList;
            // 轮播图
            List<String> setBannerList = new ArrayList<>();
            // The banner is set up only when there is at least one image; otherwise it is never
            // started.
            if ((!VerifyUtils.isEmpty(dataList.getImageInfo())) && (!VerifyUtils.isEmpty(dataList.getImageInfo().getImageList())) && (dataList.getImageInfo().getImageList().size() > 0)) {
                for (JingDongGoodsEntity.ImageInfoBean.ImageListBean object : dataList.getImageInfo().getImageList()) {
                    setBannerList.add(object.getUrl());
                }

                setBanner(setBannerList);
            }

            // Only the first coupon counts. Its discount both labels the coupon block and is
            // subtracted from the price below. With no coupon the block is hidden and the discount
            // stays 0.
            int couponInfoPrice = 0;
            if ((!VerifyUtils.isEmpty(dataList.getCouponInfo())) && (!VerifyUtils.isEmpty(dataList.getCouponInfo().getCouponList())) && (dataList.getCouponInfo().getCouponList().size() > 0)) {
                couponInfoPrice = dataList.getCouponInfo().getCouponList().get(0).getDiscount();
                voucherLayout.setVisibility(View.VISIBLE);
                tvVoucherAmount.setText(couponInfoPrice + "元优惠券");
                // DateUtils.msDate formats the start and end times, and a missing time leaves that
                // side of the range empty.
                String getstarttime = VerifyUtils.isEmpty(dataList.getCouponInfo().getCouponList().get(0).getGetStartTime()) ? "" : DateUtils.msDate(dataList.getCouponInfo().getCouponList().get(0).getGetStartTime());
                String getendtime = VerifyUtils.isEmpty(dataList.getCouponInfo().getCouponList().get(0).getGetEndTime()) ? "" : DateUtils.msDate(dataList.getCouponInfo().getCouponList().get(0).getGetEndTime());
                tvValidityPeriod.setText("有效期：" + getstarttime + " - " + getendtime);
            } else {
                voucherLayout.setVisibility(View.GONE);
            }
            ivPlatformLogo.setImageResource(R.mipmap.icon_jing_dong_min);
            if (!VerifyUtils.isEmpty(dataList.getPriceInfo())) {
                if (!VerifyUtils.isEmpty(dataList.getPriceInfo().getPrice())) {
                    // For example, a price of 59.9 with a coupon discount of 10 gives a current
                    // price of 49.9 and an original price of 59.9.
                    currentPrice = (VerifyUtils.isEmpty(dataList.getPriceInfo().getPrice()) ? 0 : dataList.getPriceInfo().getPrice() - couponInfoPrice);
                    originalPrice = dataList.getPriceInfo().getPrice();
                }
            }
            tvShopTitle.setText(VerifyUtils.isEmpty(dataList.getSkuName()) ? "" : dataList.getSkuName());
            tvCurrentPrice.setText(VerifyUtils.toDecimal(currentPrice));
            tvOriginalPrice.setText("京东价：\u00A5 " + VerifyUtils.toDecimal(originalPrice));
            // Monthly sales are hidden for every product shown here.
            tvMonthlySales.setVisibility(View.GONE);
            // The web view gets a fixed placeholder text with no base URL, not product detail
            // HTML.
            webView.loadDataWithBaseURL(null, "暂无详情", "text/html", "UTF-8", null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_dong_goods_details);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText("商品详情")
                        .setPreviousName(getString(R.string.tv_return))
                        .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            mGoodsId = bundle.getString("goodsId");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // The status bar settings are released before super.onDestroy runs.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @OnClick({R.id.voucher_layout, R.id.tv_voucher, R.id.vouchers_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The coupon text and the coupon layout share one action.
            case R.id.tv_voucher:
            case R.id.voucher_layout:
                // dataList is null until the details request succeeds. A tap before then, or on a
                // product without a short URL, only shows a toast.
                if (dataList != null && !VerifyUtils.isEmpty(dataList.getShortURL())) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText("京东")
                            .setPreviousName(getString(R.string.tv_return))
                            .build();
                    // The short URL is passed under the key path for CollageCouponActivity to
                    // open.
                    bundle.putString("path", dataList.getShortURL());
                    intoActivity(CollageCouponActivity.class, bundle);
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("URL为空");
                }
                break;
        }
    }
}
