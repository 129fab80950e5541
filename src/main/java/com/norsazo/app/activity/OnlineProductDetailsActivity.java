/*
 * Shows one online product, identified by the goodsId and istmall strings in the intent's "bundle"
 * extra. onCreate sets the toolbar and status bar and then requests the details from the server.
 * The reply fills the banner, platform logo, coupon, prices and sales, and is kept in dataList.
 * Until that reply has arrived, clicks do nothing. A click on either coupon view opens the Alibaba
 * login if a local openid exists, or the app's login screen if it does not. After login it posts
 * the session to the server and, on code 200, opens the product's short URL in the trade SDK. The
 * share view sends the product to WeChat.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.Constants;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.OnlineProductDetailsEntity;
import com.norsazo.app.entity.TaobaoInfoEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.listener.TaobaoCallback;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ShareUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线商品详情
 */
public class OnlineProductDetailsActivity extends XFBaseActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_platform_logo)
    ImageView ivPlatformLogo;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.vouchers_layout)
    RelativeLayout vouchersLayout;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_monthly_sales)
    TextView tvMonthlySales;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.voucher_layout)
    RelativeLayout voucherLayout;
    @BindView(R.id.tv_voucher_amount)
    TextView tvVoucherAmount;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.tv_share_product)
    TextView tvShareProduct;
    /**
     * Sent with the detail request; the logo is chosen from the istmall value in the reply, not
     * from this one.
     */
    private String istmall;
    /**
     * Null until a detail reply with data arrives; onViewClicked returns early while it is null.
     */
    private OnlineProductDetailsEntity dataList;
    /**
     * Stays "" without a bundle; Bundle.getString returns null if the bundle lacks the key.
     */
    private String goodsId = "";
    /**
     * Set on each click from the loaded product's short_url and read later by showUrl, after the
     * asynchronous login and server call have finished.
     */
    private String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_product_details);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this).setBackIconRes
                (R.mipmap.icon_black_back).setTitleText("商品详情").setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        if (!VerifyUtils.isEmpty(bundle)) {
            goodsId = bundle.getString("goodsId");
            istmall = bundle.getString("istmall");
        }
        initView();
    }

    //初始化数据
    private void initView() {
        getProductDetails();
    }

    // 获取商品详情
    private void getProductDetails() {

        //加密请求参数
        String s = RequestUtils.dataEncryption("getiteminfo");
        // This loading indicator is hidden by hide(-1, "") in both callbacks below.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.getSInstance()
                .baseUrl("https://app.shop.example")
                .createSApi(ApiService.class).getOnlineProductDetails(s, goodsId, istmall, SPUtils.getOpenid(mActivity))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<OnlineProductDetailsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e(errorMsg);
                        // Hidden before the reply is inspected, so the indicator closes on every
                        // outcome.
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(BaseModel<OnlineProductDetailsEntity> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        //请求成功后业务逻辑处理
                        if (!VerifyUtils.isEmpty(response)) {
                            // Only code 200 with non-empty data fills the screen; other codes are
                            // only logged, and an empty reply shows a load-failed toast.
                            if (200 == response.getCode()) {
                                if (!VerifyUtils.isEmpty(response.getData())) {
                                    setProductDetails(response.getData());
                                } else {
                                    LogUtils.i(response.getMsg());
                                }
                            } else {
                                LogUtils.e(response.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });

    }

    //添加轮播图
    private void setBanner(List<String> strings) {
        // Slides advance every 3000 ms.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setImageLoader(new BannerGlideImageLoader());
        banner.setImages(strings);
        banner.start();
    }

    // 设置商品详情数据
    private void setProductDetails(OnlineProductDetailsEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            dataList = data;
            // The banner is started only when the picture list is non-empty.
            if (!VerifyUtils.isEmpty(dataList.getSmall_images()) && !VerifyUtils.isEmpty(dataList.getSmall_images()) && dataList.getSmall_images().size() > 0) {
                setBanner(data.getSmall_images());
            }

            // "1" shows the Tmall logo and "0" the Taobao logo; any other or empty value leaves
            // the logo unchanged.
            if (!VerifyUtils.isEmpty(data.getIstmall()) && "1".equals(data.getIstmall())) {
                ivPlatformLogo.setImageResource(R.mipmap.icon_tmall_min);
            } else if (!VerifyUtils.isEmpty(data.getIstmall()) && "0".equals(data.getIstmall())) {
                ivPlatformLogo.setImageResource(R.mipmap.icon_tao_bao_min);
            }

            // Coupon amount in 元. It stays 0 when there is no coupon, so the shown price
            // then equals zk_final_price.
            double subtractPrices = 0;
            if (!VerifyUtils.isEmpty(data.isHas_coupon()) && data.isHas_coupon()) {
                voucherLayout.setVisibility(View.VISIBLE);
                if (!VerifyUtils.isEmpty(data.getCoupon_info())) {
                    // The amount is the text after "减" with "元" removed; for example "满20元减5元"
                    // splits into "满20元" and "5元", giving "5" and a subtractPrices of 5.0. Without
                    // a "减" the amount is "", so nothing is subtracted and the label reads "元优惠券".
                    String[] couponParts = data.getCoupon_info().split("减");
                    String couponInfo = couponParts.length > 1 ? couponParts[1].replace("元", "") : "";
                    if (!VerifyUtils.isEmpty(couponInfo)) {
                        subtractPrices = VerifyUtils.toDouble(couponInfo);
                    }
                    tvVoucherAmount.setText(couponInfo + "元优惠券");
                } else {
                    tvVoucherAmount.setText("");
                }
                String start = "";
                String end = "";
                if (!VerifyUtils.isEmpty(data.getCoupon_start_time())) {
                    start = data.getCoupon_start_time();
                }
                if (!VerifyUtils.isEmpty(data.getCoupon_end_time())) {
                    end = data.getCoupon_end_time();
                }
                tvValidityPeriod.setText("有效期：" + start + " - " + end);
            } else {
                voucherLayout.setVisibility(View.GONE);
            }

            // For example, a zk_final_price of 29.9 with a 5 元 coupon shows 24.9; with no coupon
            // the shown price is zk_final_price itself.
            double price = data.getZk_final_price() - subtractPrices;

            tvShopTitle.setText(VerifyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            tvSubtitle.setText(VerifyUtils.isEmpty(data.getCat_name()) ? "" : data.getCat_name());
            tvCurrentPrice.setText(VerifyUtils.toDecimal(price));
            // The struck price is the undiscounted zk_final_price; when it is empty only the label
            // is shown.
            tvOriginalPrice.setText(VerifyUtils.isEmpty(data.getZk_final_price()) ? "淘宝价：¥" : "淘宝价：¥" + VerifyUtils.toDecimal(data.getZk_final_price()));
            tvMonthlySales.setText(VerifyUtils.isEmpty(data.getVolume()) ? "月销售：" : "月销售：" + data.getVolume());
            //加载详情
            webView.loadDataWithBaseURL(null,
                    "暂无详情", "text/html", "UTF-8", null);
        }
    }

    @OnClick({R.id.voucher_layout, R.id.tv_voucher, R.id.tv_share_product})
    public void onViewClicked(View view) {
        if (dataList == null) {
            return;
        }
        // Refreshed on every click, so showUrl uses the link of the product that is currently
        // loaded.
        linkUrl = VerifyUtils.isEmpty(dataList.getShort_url()) ? "" : dataList.getShort_url();
        switch (view.getId()) {
            // Both coupon views take the same path: the Alibaba login runs only when a local
            // openid is stored, and the app's login screen opens otherwise.
            case R.id.voucher_layout:
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    taobaoLogin();
                } else {
                    intoActivity(LoginActivity.class, null);
                }
                break;
            case R.id.tv_voucher:
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    taobaoLogin();
                } else {
                    intoActivity(LoginActivity.class, null);
                }
                break;
            case R.id.tv_share_product:
                ShareUtils.getInstance(mActivity);
                // The title is passed as both the share title and the text; linkUrl is "" when the
                // product has no short_url.
                ShareUtils.shareToWechat(Wechat.NAME, 4, dataList.getTitle(), dataList.getTitle(), linkUrl, dataList.getPict_url(), null, null, null);
                break;
        }
    }

    //淘宝登录SDK
    private void taobaoLogin() {
        // On a successful login the indicator stays up through the server call in taobaoInfo,
        // whose callbacks hide it; a failed login hides it here.
        showLoading(getResources().getString(R.string.tv_loading));
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // The SDK session is turned into JSON so that taobaoInfo can read it back as a
                // TaobaoInfoEntity by matching field names.
                final String user_session = new Gson().toJson(AlibcLogin.getInstance().getSession());
                LogUtils.i("====== 获取淘宝用户信息: ====== ");
                taobaoInfo(user_session);
            }

            @Override
            public void onFailure(int i, String s) {
                //如果登录失败，提示错误码
                hide(-1, "");
                ToastUtils.getInstanc(mActivity).showToast(s);
                LogUtils.e("授权登录失败" + " ====== " + s);
            }
        });
    }

    //提交淘宝用户数据到中间服务
    private void taobaoInfo(String userSession) {
        // Gson fills only the fields whose names match the session's JSON keys.
        TaobaoInfoEntity data = new Gson().fromJson(userSession, TaobaoInfoEntity.class);
        Map<String, String> info = new HashMap<>();
        info.put("avatarUrl", data.getAvatarUrl());//用户头像url
        info.put("nick", data.getNick());//用户昵称
        info.put("openId", data.getOpenId());//用户id
        info.put("openSid", data.getOpenSid());//用户token
        info.put("topAccessToken", data.getTopAccessToken());//用户top授权token
        info.put("topAuthCode", data.getTopAuthCode());//用户top授权code
        info.put("topExpireTime", data.getTopExpireTime());//上述 token 的过期时间
        info.put("userid", data.getUserid());//用户数字id
        // The local openid is sent with the Taobao account fields so the server can tie the two
        // together.
        info.put("localOpenid", SPUtils.getOpenid(mActivity));//本地Openid
        String requestContent = new Gson().toJson(info);
        // The action name is encrypted in the same way as "getiteminfo" in the detail request.
        String s = RequestUtils.dataEncryption("andoridordercallback");
        RxHttpUtils.getSInstance()
                .baseUrl("https://app.shop.example")
                .createSApi(ApiService.class).taobaoInfo(s, requestContent)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e(errorMsg);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        //请求成功后业务逻辑处理
                        if (!VerifyUtils.isEmpty(response)) {
                            // Code 200 opens the product page, -3 opens the app's login screen,
                            // and any other code shows the server message.
                            if (200 == response.getCode()) {
                                showUrl();
                                LogUtils.i(response.getMsg());
                            } else if (-3 == response.getCode()) {
                                intoActivity(LoginActivity.class, null);
                            } else {
                                LogUtils.e(response.getMsg());
                                ToastUtils.getInstanc(mActivity).showToast(response.getMsg());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    //退出登录
    public void logout() {
        // Logs out of the Alibaba login and shows a toast for success or failure.
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                ToastUtils.getInstanc(mActivity).showToast("退出登录成功");
            }

            @Override
            public void onFailure(int i, String s) {
                //如果退出登录失败，提示失败
                ToastUtils.getInstanc(mActivity).showToast("退出登录失败");
            }
        });

    }

    //传入参数唤起百川页面
    private void showUrl() {
        // linkUrl is empty when the loaded product has no short_url; the user sees a toast and no
        // page opens.
        if (VerifyUtils.isEmpty(linkUrl)) {
            ToastUtils.getInstanc(mActivity).showToast("URL为空");
            return;
        }
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams();
        //淘客商品链接
        AlibcPage page = new AlibcPage(linkUrl);
        // 展示参数
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Auto, false);

        // 其他参数
        Map<String, String> exParams = new HashMap<>();
        // These extra parameters go to AlibcTrade.show together with the page and taoke
        // parameters.
        exParams.put("isv_code", "appisvcode");
        exParams.put("openid", SPUtils.getOpenid(mActivity));
        exParams.put("app", "android");
        // The taoke identifiers come from Constants; subPid is given the same value as pid.
        alibcTaokeParams.adzoneid = Constants.adzoneid;//adzoneId
        alibcTaokeParams.pid = Constants.pid;//pid
        alibcTaokeParams.subPid = Constants.pid;//subPid
        alibcTaokeParams.extraParams = new HashMap<>();
        alibcTaokeParams.extraParams.put("taokeAppkey", Constants.taokeAppkey);//淘宝联盟appkey
        // OpenType.Auto lets the SDK choose how to open the page, and the outcome is delivered to
        // a new TaobaoCallback.
        AlibcTrade.show(mActivity, page, alibcShowParams, alibcTaokeParams, exParams
                , new TaobaoCallback());
    }

    public void doClick(View view) {
        // Behaves like the back key.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are passed to the Alibaba auth CallbackContext, which the login started
        // in taobaoLogin uses to deliver its outcome.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    //页面销毁时，销毁百川sdk
    @Override
    protected void onDestroy() {
        // The trade SDK and the status bar helper are released before the activity's own teardown.
        AlibcTradeSDK.destory();
        LogUtils.i("==== onDestroy");
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
