/*
 * Shows one group-buying product's details. It reads a goods id from the launching intent, fetches
 * the product from the remote API, and fills a banner, prices, sales, a coupon block and a
 * placeholder web view from the reply. onCreate sets up the title and status bar, then initView
 * starts the request only when a stored openid and the goods id are both present. The observer
 * passes a successful entity to setProductDetails, which also keeps it in dataList. Clicks read
 * the mobile link from dataList, and getCoupon passes that link to CollageCouponActivity, so a
 * coupon click before the data arrives ends in an empty-link toast.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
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
import com.norsazo.app.entity.PinDuoDuoGoodsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.AmountUtil;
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
 * @describe : 拼多多商品详情页
 */
public class PinDuoDuoGoodsDetailsActivity extends XFBaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_platform_logo)
    ImageView ivPlatformLogo;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_monthly_sales)
    TextView tvMonthlySales;
    @BindView(R.id.voucher_layout)
    RelativeLayout voucherLayout;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_share_product)
    TextView tvShareProduct;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.vouchers_layout)
    RelativeLayout vouchersLayout;
    @BindView(R.id.tv_voucher_amount)
    TextView tvVoucherAmount;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    /**
     * goodsId comes only from the intent bundle. linkUrl is recomputed on each click from dataList
     * and then read by getCoupon.
     */
    private String goodsId,linkUrl;
    /**
     * The last entity shown by setProductDetails. It stays null until a successful load, which
     * onViewClicked checks.
     */
    private PinDuoDuoGoodsEntity dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_duo_duo_goods_details);
        ButterKnife.bind(this);
        // The same bundle configures the title when present and carries goodsId. When it is
        // absent, a default title bundle is built and goodsId stays null, so no request is made.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("商品详情")
                .setPreviousName(getString(R.string.tv_return))
                .build(),
                ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)){
            goodsId = bundle.getString("goodsId");
        }
        initView();
    }

    private void initView() {
        // The stored openid and goodsId must both be non-empty. Otherwise the screen keeps its
        // layout defaults and no loading indicator appears.
        if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))&&!VerifyUtils.isEmpty(goodsId)){
            getPinDuosGoodsDetails(SPUtils.getOpenid(mActivity),goodsId);
        }
    }

    /**
     * 拼多多商品详情
     * @param openId
     * @param goodsId
     */
    private void getPinDuosGoodsDetails(String openId, String goodsId) {
        // The params value comes from RequestUtils.dataEncryption applied to a fixed key; the
        // openid and goods id go as separate arguments.
        String params = RequestUtils.dataEncryption("pddgoodsdetail");
        // The loading indicator opened here is closed by hide(-1, "") at the start of both the
        // error and the success callback.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .getSInstance().baseUrl("http://api.example").createSApi(ApiService.class)
                .getPinDuosGoodsDetails(params,openId,goodsId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<PinDuoDuoGoodsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e(errorMsg);
                        hide(-1,"");
                    }
                    @Override
                    protected void onSuccess(BaseModel<PinDuoDuoGoodsEntity> baseModel) {
                        LogUtils.i("===="+baseModel);
                        hide(-1,"");
                        // A null reply shows the load-failed toast. A code other than 200, or code
                        // 200 with empty data, is only logged and leaves the screen unfilled. Only
                        // code 200 with data reaches setProductDetails.
                        if (!VerifyUtils.isEmpty(baseModel)){
                            if (200==baseModel.getCode()){
                                if (!VerifyUtils.isEmpty(baseModel.getData())){
                                    setProductDetails(baseModel.getData());
                                }else {
                                    LogUtils.i(baseModel.getMsg());
                                }
                            }else {
                                LogUtils.e(baseModel.getMsg());
                            }
                        }else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }
    /**
     * 设置轮播图
     *
     * @param images 图片地址集合
     */
    private void setBanner(List<String> images) {
        //设置轮播延迟时间
        banner.setDelayTime(3000);
        //设置轮播的指示器位置（居中）
        banner.setIndicatorGravity(6);
        //设置加载图片类
        banner.setImageLoader(new BannerGlideImageLoader());
        //设置轮播的图片url或地址
        banner.setImages(images);
        //开始轮播
        banner.start();
    }

    /**
     * 设置拼多多商品详情页数据
     * @param data
     */
    private void setProductDetails(PinDuoDuoGoodsEntity data) {
        if (!VerifyUtils.isEmpty(data)){
            // The banner gets a one-image list built from the thumbnail. With no thumbnail, the
            // banner is never configured or started.
            List<String> mImages =new ArrayList<>();
            this.dataList=data;
            if (!VerifyUtils.isEmpty(data.getGoods_thumbnail_url())){
                mImages.add(data.getGoods_thumbnail_url());
                setBanner(mImages);
            }

            ivPlatformLogo.setImageResource(R.mipmap.icon_fight_lot_min);
            // The selling price is the minimum group price minus the coupon discount, both in the
            // units that AmountUtil.changeF2Y converts from. For example, 1990 and 500 give 1490
            // before conversion. An empty group price gives 0 without subtracting.
            long sellingPrice = VerifyUtils.isEmpty(data.getMin_group_price()) ? 0 : data.getMin_group_price()-data.getCoupon_discount();
            tvShopTitle.setText(VerifyUtils.isEmpty(data.getGoods_name()) ? "" : data.getGoods_name());
            // A conversion failure is printed and leaves the price texts unset, while the rest of
            // the screen still fills.
            try {
                tvCurrentPrice.setText(AmountUtil.changeF2Y(sellingPrice));
                tvOriginalPrice.setText("拼多多价："+"¥"+AmountUtil.changeF2Y(data.getMin_group_price()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // With no sold quantity, the label shows with nothing after it.
            String monthlySale = "月销售：";
            monthlySale += VerifyUtils.isEmpty(data.getSold_quantity()) ?
                    "" : data.getSold_quantity();
            tvMonthlySales.setText(monthlySale);

            // The coupon block shows only when the total coupon quantity is present and not the
            // string "0". The discount is converted, then trimmed by subZeroAndDot before the
            // coupon suffix is appended.
            if (!VerifyUtils.isEmpty(data.getCoupon_total_quantity())&&!"0".equals(data.getCoupon_total_quantity())){
                voucherLayout.setVisibility(View.VISIBLE);
                tvVoucherAmount.setText(VerifyUtils.subZeroAndDot(AmountUtil.changeF2Y(data.getCoupon_discount()))+"元优惠券");
                // Start and end values are parsed as long numbers and formatted by
                // DateUtils.secondToDate2. A missing side leaves that half of the range empty
                // around the separator.
                String start_time;
                start_time = VerifyUtils.isEmpty(data.getCoupon_start_time()) ? "" : DateUtils
                        .secondToDate2(Long.parseLong(data.getCoupon_start_time()));
                String end_time;
                end_time = VerifyUtils.isEmpty(data.getCoupon_end_time()) ? "" : DateUtils
                        .secondToDate2(Long.parseLong(data.getCoupon_end_time()));
                tvValidityPeriod.setText("有效期："+start_time+" - "+end_time);
            }else {
                voucherLayout.setVisibility(View.GONE);
            }

            // The web view loads the same fixed HTML text with no base URL, whatever the product.
            webView.loadDataWithBaseURL(null,"暂无详情","text/html", "UTF-8", null);

        }
    }
    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar set up in onCreate before the activity itself is destroyed.
        ImmersionBar.with(this).destroy();
        super.onDestroy();

    }

    @OnClick({R.id.voucher_layout, R.id.tv_share_product, R.id.tv_voucher})
    public void onViewClicked(View view) {
        // linkUrl is recomputed on every click and becomes empty when the mobile URL is empty.
        // Before data loads it keeps its previous value, which is null on first use.
        if (dataList != null && !VerifyUtils.isEmpty(dataList.getUrls())){
            linkUrl =VerifyUtils.isEmpty(dataList.getUrls().getMobile_url())?"":dataList.getUrls().getMobile_url();
        }
        // The coupon layout and the voucher text both open the coupon. The share button is also
        // bound to this method, but it reaches the default branch.
        switch (view.getId()) {
            case R.id.voucher_layout:
                getCoupon();
                break;
            case R.id.tv_voucher:
                getCoupon();
                break;
            default:
                break;
        }
    }
    /**
     * 打开优惠券链接地址
     */
    private void getCoupon() {
        // Stops an empty link from being passed on, which also covers clicks before the product
        // has loaded.
        if (VerifyUtils.isEmpty(linkUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("URL为空");
            return;
        }
        // A fresh title bundle is built, and the link is added under the key "path" for
        // CollageCouponActivity.
        Bundle bundle = new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText("拼多多")
                .setPreviousName(getString(R.string.tv_return))
                .build();
        bundle.putString("path",linkUrl);
        intoActivity(CollageCouponActivity.class, bundle);
    }


}
