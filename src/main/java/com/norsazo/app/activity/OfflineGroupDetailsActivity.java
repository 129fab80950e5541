/*
 * Shows one group-buy product and starts buying it. onCreate sets the title bar and a white status
 * bar and reads "goodsId" from the caller's bundle. It then calls initView, which calls
 * getFightGroup to fetch the product. setDatas fills the banner, the texts, the leader-discount
 * block and the HTML description, and keeps the goods object in dataList. The buy-now button
 * passes that object to InitiateGroupActivity when an openid is stored, and otherwise goes to
 * LoginActivity; the play layout opens FightingGroupPlayActivity.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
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
import com.norsazo.app.entity.GroupProductDetailsEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 参团详情
 */
public class OfflineGroupDetailsActivity extends XFBaseActivity {
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.fight_group_play_layout)
    RelativeLayout fightGroupPlayLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.head_offer_layout)
    RelativeLayout headOfferLayout;
    @BindView(R.id.tv_head_offer)
    TextView tvHeadOffer;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_spike_price)
    TextView tvSpikePrice;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    /**
     * Read from the caller's bundle under "goodsId"; it stays null when no bundle arrives.
     */
    private String goodsId;
    /**
     * Goods object from the last successful reply; it stays null until setDatas runs, and buy-now
     * passes it on as "dataList".
     */
    private GroupProductDetailsEntity.GoodsBean dataList;

    /**
     * 获取拼团详情
     */
    private void getFightGroup() {
        Map<String, Object> map = new HashMap<>();
        // Only the product id is sent, encrypted by RequestUtils like the other requests.
        map.put("id", goodsId);
        String randomCode = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(randomCode)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getFightGroup(randomCode)
                    .compose(Transformer.<BaseModel<GroupProductDetailsEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<GroupProductDetailsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<GroupProductDetailsEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    // Both the payload and its goods object must be non-empty
                                    // before anything is shown; otherwise the server message
                                    // appears in a toast.
                                    if (!VerifyUtils.isEmpty(baseModel.getData())
                                            && !VerifyUtils.isEmpty(baseModel.getData().getGoods())) {
                                        setDatas(baseModel.getData().getGoods());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                // A null reply has no message to show, so the generic load-failed
                                // string is used.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 初始化
     */
    private void initView() {
        // Only starts the request; the views are filled when the reply arrives in setDatas.
        getFightGroup();
    }

    /**
     * 设置Banner
     */
    private void setBanner(List<String> urls) {
        //设置轮播间隔与指示器位置
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        //设置图片加载器
        banner.setImageLoader(new BannerGlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(urls);
        // Tapping a slide only shows its position in a toast.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ToastUtils.getInstanc(mActivity).showToast("点击轮播图" + position);
            }
        });
        // start is called last, after the loader, images and listener are set.
        banner.start();
    }

    /**
     * 设置数据展示
     */
    private void setDatas(GroupProductDetailsEntity.GoodsBean dataBean) {
        // A null goods object leaves every view as the layout defined it, and dataList keeps its
        // old value.
        if (!VerifyUtils.isEmpty(dataBean)) {
            setBanner(dataBean.getThumb_url());
            dataList = dataBean;
            // Each text falls back to an empty string when its source value is empty; for example,
            // groupnum 3 shows "3人团".
            tvGroupType.setText(VerifyUtils.isEmpty(dataBean.getGroupnum()) ?
                    "" : dataBean.getGroupnum() + "人团");
            tvProductName.setText(VerifyUtils.isEmpty(dataBean.getTitle()) ?
                    "" : dataBean.getTitle());
            tvDesc.setText(VerifyUtils.isEmpty(dataBean.getDescription()) ?
                    "" : dataBean.getDescription());
            tvSalesVolume.setText(VerifyUtils.isEmpty(dataBean.getTeamnum()) ?
                    "" : "已有" + dataBean.getTeamnum() + "人参团");
            // The unit is appended without its own check; for example, groupsprice 99 with units 件
            // gives "¥ 99/件".
            tvSpikePrice.setText(VerifyUtils.isEmpty(dataBean.getGroupsprice()) ?
                    "" : "¥ " + dataBean.getGroupsprice() + "/" + dataBean.getUnits());
            tvOriginalPrice.setText(VerifyUtils.isEmpty(dataBean.getSingleprice()) ?
                    "" : "原价 ¥ " + dataBean.getSingleprice());
            // The leader block shows only when discount is the string "1". A headstype of "1"
            // shows a rate, for example 8 gives "8折", and any other value shows an amount, for
            // example 5 gives "¥ 5元".
            if ("1".equals(dataBean.getDiscount())) {
                headOfferLayout.setVisibility(View.VISIBLE);
                //团长折扣
                if ("1".equals(dataBean.getHeadstype())) {
                    tvHeadOffer.setText(VerifyUtils.isEmpty(dataBean.getHeadsdiscount()) ?
                            "" : dataBean.getHeadsdiscount() + "折");
                } else {
                    tvHeadOffer.setText(VerifyUtils.isEmpty(dataBean.getHeadsmoney()) ?
                            "" : "¥ " + dataBean.getHeadsmoney() + "元");
                }
            } else {
                headOfferLayout.setVisibility(View.GONE);
            }
            // The description is loaded as HTML text with no base URL, in UTF-8.
            webView.loadDataWithBaseURL(null, dataBean.getContent(), "text/html", "UTF-8", null);
        }
    }

    /**
     * Leaves the screen the same way the system Back key does.
     */
    public void doClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置根布局并绑定
        setContentView(R.layout.activity_offline_group_details);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // As in the news screen, a caller's bundle replaces the default fight-group title
        // configuration.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_fight_group))
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        //沉浸式状态栏
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            goodsId = bundle.getString("goodsId");
        }
        initView();
    }

    @OnClick({R.id.fight_group_play_layout, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The play screen gets only a fresh title bundle and no product data.
            case R.id.fight_group_play_layout:
                //拼团玩法
                intoActivity(FightingGroupPlayActivity.class,
                        new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(mActivity.getString(R.string.tv_fighting_group_play))
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build());
                break;
            case R.id.tv_buy_now:
                // A stored openid is the login test: with one the purchase screen opens, without
                // one the login screen opens.
                if (!VerifyUtils.isEmpty(SPUtils.getOpenid(mActivity))) {
                    Bundle bundle = new TitleResourceBuilder(mActivity)
                            .setBackIconRes(R.mipmap.icon_black_back)
                            .setTitleText(mActivity.getString(R.string.tv_fight_group))
                            .setPreviousName(mActivity.getString(R.string.tv_return))
                            .build();
                    // The goods object goes along as a Serializable; if tapped before the reply
                    // arrives it is still null.
                    bundle.putSerializable("dataList", dataList);
                    intoActivity(InitiateGroupActivity.class, bundle);
                } else {
                    // The login screen is opened with no bundle.
                    intoActivity(LoginActivity.class, null);
                }
                break;
        }
    }
}
