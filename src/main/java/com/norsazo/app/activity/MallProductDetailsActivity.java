/*
 * Shows one mall product. It takes a goods id from the launching intent's "bundle" extra, requests
 * the product details through ApiService, and fills the banner, name, prices and HTML description
 * from the reply. The loaded entity is kept in dataList, and both buttons depend on it: adding to
 * the cart needs its id, and buying passes the whole entity to MallGoodsOrderSubmissActivity. Each
 * request builds a parameter map and turns it into one encrypted string through RequestUtils. It
 * shows a loading indicator and hides it again in both the success and the error callback.
 */
package com.norsazo.app.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import com.norsazo.app.entity.MallGoodsDetailsEneity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallProductDetailsActivity extends XFBaseActivity {
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_add_shopping_cart)
    TextView tvAddShoppingCart;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;


    /**
     * Goods id read from the incoming bundle. It stays null when the bundle or the "goodsId" key
     * is missing, and then no details request is sent.
     */
    private String mGoodsId;
    /**
     * Holds the last successfully loaded product. It is null until setGoodsDetails runs, and the
     * cart button refuses to act while it is null or has no id.
     */
    private MallGoodsDetailsEneity dataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_product_details);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        // The launching bundle doubles as the title configuration. Only when it is missing is a
        // default title built, with a back icon and a return label.
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(("商品详情"))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        ChangeTitleEvent event = new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T);
        changeTitle(event);
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The same bundle carries the goods id. It is read before initView because initView
        // decides from it whether to fetch anything.
        if (!VerifyUtils.isEmpty(bundle)) {
            mGoodsId = bundle.getString("goodsId");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar setup that ImmersionBar made in onCreate.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.tv_add_shopping_cart, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_shopping_cart:
                // Guarding on both the entity and its id means that a tap before the details reply
                // arrives, or after a failed load, only shows a toast.
                if (dataList != null && !VerifyUtils.isEmpty(dataList.getId())) {
                    addShoppingCart(dataList.getId());
                    return;
                }
                ToastUtils.getInstanc(mActivity).showToast("商品id不能为空");
                break;
            case R.id.tv_buy_now:
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_submit_order))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // dataList is passed as it stands, so it is null until setGoodsDetails has run.
                // The order screen reads it under the key "goodsDetails".
                bundle.putSerializable("goodsDetails", dataList);
                intoActivity(MallGoodsOrderSubmissActivity.class, bundle);
                break;
            default:
        }
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // With no id there is nothing to load, so the page stays empty and only a toast appears.
        if (!VerifyUtils.isEmpty(mGoodsId)) {
            getMallGoodsDetails(mGoodsId);
        } else {
            ToastUtils.getInstanc(mActivity).showToast("商品id为空");
        }
    }


    /**
     * 设置轮播图数据
     */
    private void setBanner(List<String> images) {
        // Slides change every 3000 ms. Images are fetched through the Glide-based loader, and
        // start() runs the banner with the settings given above it.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new BannerGlideImageLoader());
        banner.setImages(images);
        banner.start();
    }

    /**
     * 获取商品详情
     */
    private void getMallGoodsDetails(String id) {
        Map<String, Object> params = new HashMap<>();
        // The details request sends the id under "goodid", while the cart request below uses
        // "goodsid".
        params.put("goodid", id);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, params);
        // An empty string means the parameters could not be encoded. In that case no request is
        // made and only an error toast is shown.
        if (!VerifyUtils.isEmpty(encryptionString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .getMallGoodsDetails(encryptionString)
                    .compose(Transformer.<BaseModel<MallGoodsDetailsEneity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<MallGoodsDetailsEneity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // The loading indicator is hidden on failure too. The error is only
                            // logged, so the page stays blank with no toast.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<MallGoodsDetailsEneity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // Error code 0 means success. Any other code, or a success without
                                // data, toasts the server message, or an empty string when there
                                // is none.
                                if (response.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(response.getData())) {
                                        //获取成功
                                        setGoodsDetails(response.getData());
                                    } else {
                                        LogUtils.e(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                    }
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }

                        }

                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }

    }

    /**
     * 设置商品数据
     */
    private void setGoodsDetails(MallGoodsDetailsEneity data) {
        if (!VerifyUtils.isEmpty(data)) {
            // The entity is stored first, so the cart and buy buttons work even when some of the
            // fields below are empty.
            dataList = data;
            //设置轮播图
            if (!VerifyUtils.isEmpty(data.getThumbs()) && data.getThumbs().size() > 0) {
                setBanner(data.getThumbs());
            }
            //设置商品名称
            String title = data.getTitle();
            tvGoodsName.setText(VerifyUtils.isEmpty(title) ? "" : title);

            //设置现价
            String marketprice = data.getMarketprice();
            // The currency sign is always shown. For example, "12.50" becomes "¥ 12.50", and an
            // empty price shows just "¥ ".
            tvCurrentPrice.setText(VerifyUtils.isEmpty(marketprice) ? "¥ " : "¥ " + marketprice);

            //设置原价
            String productprice = data.getProductprice();
            // Uses the same pattern with the original-price label, so an empty value still shows
            // the label and the sign.
            tvOriginalPrice.setText(VerifyUtils.isEmpty(productprice) ? "原价：¥ " : "原价：¥ " + productprice);
            //添加删除线
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            //加载网页数据
            String content = data.getContent();
            // The description is loaded as UTF-8 HTML with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    }

    /**
     * 添加到购物车
     */
    private void addShoppingCart(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsid", id);
        // The cart entry is tied to the openid stored through SPUtils.
        params.put("openid", SPUtils.getOpenid(mActivity));
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .addShoppingCart(encryptionString)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                if (response.getError() == 0) {
                                    //添加成功
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "添加购物车成功" : response.getMessage());
                                } else {
                                    LogUtils.e(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                LogUtils.e(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                            }

                        }

                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}
