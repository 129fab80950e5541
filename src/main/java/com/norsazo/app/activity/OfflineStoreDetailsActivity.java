/*
 * Shows one offline merchant's store page. The page has a banner header with name, rating,
 * address, distance and opening hours, then a list of sections for goods, reviews and nearby
 * stores, plus favourite, phone, navigation, licence and coupon actions. onCreate reads the store
 * id, distance and an optional advertising id from the intent, and initView then sends the info,
 * coupon, favourite and advertising requests. A successful info response clears the section list
 * and starts a chain where each response sends the next request: goods, then reviews, then nearby
 * stores, each adding its section in that order. mInfoGeneration is bumped by every info request
 * and captured by each link of the chain, so responses that belong to an older chain are dropped.
 * Every request first turns its parameter map into one encrypted string, and every success handler
 * treats error -3 as a lost login and opens LoginActivity.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.OfflineStoreDetailsMultiAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.AdPushDetailsEntity;
import com.norsazo.app.entity.OfflineStoreDetailsMultiItemEntity;
import com.norsazo.app.entity.OfflineStoreInfoEntity;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.entity.ShopCouponsBean;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.entity.StoreGoodsBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.listener.AppBarStateChangeListener;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomDialog;
import com.norsazo.app.widget.RatingBarView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家店铺详情
 **/
public class OfflineStoreDetailsActivity extends XFBaseActivity {
    /**
     * ButterKnife fills these view fields during the bind call in onCreate, so none of them may be
     * read before that call has run.
     */
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_store_title)
    TextView tvStoreTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Entry point to the coupon dialog, wired through onViewClicked. The coupon-list response
     * hides it when the store has no coupons, and the dialog load makes it visible again.
     */
    @BindView(R.id.coupon_layout)
    RelativeLayout couponLayout;


    /**
     * Sections of the main list, added in the order their responses arrive along the chain: goods,
     * reviews, nearby stores. The adapter holds this same list object, so it is cleared and added
     * to in place, except when initView runs again and replaces both the list and the adapter.
     */
    private List<OfflineStoreDetailsMultiItemEntity> datasList;
    /**
     * Multi-type adapter over datasList. It is notified after each section is added and after the
     * list is cleared.
     */
    private OfflineStoreDetailsMultiAdapter adapter;
    /**
     * Rows of the coupon dialog, refilled from the response list every time a dialog is built.
     */
    private List<ShopCouponsBean> recycleViewData;
    private XFBaseRecyclerViewAdapter<ShopCouponsBean> recyclerViewAdapter;
    /**
     * RecyclerView inside the most recently built coupon dialog. It is replaced each time
     * showCouponDialog runs.
     */
    private RecyclerView couponRecycler;
    /**
     * storeGoodsBeans, offlineStoreListBeans and storeEvaluationBeans are reused across loads.
     * Each section entity keeps a reference to one of them, so clearing one of these lists also
     * alters an entity already added. This stays consistent because datasList itself is cleared
     * whenever a new info response arrives.
     */
    private List<StoreGoodsBean> storeGoodsBeans;
    private List<OfflineStoreListBean> offlineStoreListBeans;
    private List<StoreEvaluationBean> storeEvaluationBeans;
    /**
     * Latest store info. It is null until the first successful info response. The phone call,
     * navigation, licence page and nearby-store request all read it.
     */
    private OfflineStoreInfoEntity dataList;
    /**
     * Store whose data is loaded. It comes from the intent, is overwritten by refreshPage, and is
     * replaced by the merchant id of an advertising push.
     */
    private String mStoreId;
    /**
     * Display text only. It is shown after a label in tvDistance and is never parsed as a number.
     */
    private String mDistance;
    private String mAdvertisingId;
    /**
     * Mirrors the star shown on screen. Only setStar writes it, from the server's favourite check,
     * and it decides whether a tap adds or removes the favourite.
     */
    private boolean isSelected = false;
    /**
     * dialog holds the coupon-list dialog and mDialog holds the advertising push dialog. A coupon
     * row tap dismisses dialog, and the three push claim handlers dismiss mDialog on success.
     */
    private Dialog dialog;
    private Dialog mDialog;
    /**
     * Kept so the next setStoreInfos can remove it before adding a new one. Without that removal,
     * each reload would attach another listener to the app bar.
     */
    private AppBarStateChangeListener offsetListener;
    /**
     * Counter bumped by each getOfflineMerchantStoreInfo call. Chained requests capture it when
     * they are sent and ignore their response if it has moved on. For example, with info request 1
     * still pending and a refresh sending request 2, a goods response of chain 1 sees gen 1
     * against current 2 and returns without adding anything.
     */
    private int mInfoGeneration;

    /**
     * Sets up the app bar and main list, then sends the first-load requests, which do not wait on
     * each other. refreshPage runs it again, which creates new lists and a new adapter.
     */
    private void initView() {
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        // The header height is 180dp plus the status bar height, so the header also covers the
        // status bar area. For example, 180dp at density 3 is 540px, and with a 72px status bar
        // the total is 612px.
        layoutParams.height = DisplayUtil.dip2px(180) + VerifyUtils.getStateBar(mActivity);
        appBarLayout.setLayoutParams(layoutParams);
        datasList = new ArrayList<>();
        storeGoodsBeans = new ArrayList<>();
        storeEvaluationBeans = new ArrayList<>();
        offlineStoreListBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new OfflineStoreDetailsMultiAdapter(datasList);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, this list does not pass its scroll events on to a nested
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        datasList.clear();
        // Starts the info chain. Goods, reviews and nearby stores load only after this request
        // succeeds.
        getOfflineMerchantStoreInfo(mStoreId);
        // 88 marks the first load. The coupon response then only hides the coupon entry when there
        // are no coupons, and it never opens the dialog.
        getMerchantStoreList(88);
        // 是否收藏店铺
        isCollectionStores();
        // Only a launch that carries an advertising id loads push details, and those details can
        // later switch the page to another store.
        if (!VerifyUtils.isEmpty(mAdvertisingId)) {
            getAdvertisingDetails();
        }

    }

    /**
     * 设置商家店铺信息展示
     */
    private void setStoreInfos(final OfflineStoreInfoEntity storeInfos) {
        // Called from the info response to fill the header and store dataList. An empty entity
        // leaves both untouched.
        if (VerifyUtils.isEmpty(storeInfos)) return;
        dataList = storeInfos;
        // 设置轮播图
        setBanner(storeInfos.getSliders());

        tvShopName.setText(VerifyUtils.isEmpty(storeInfos.getMerchname()) ? "" : storeInfos.getMerchname());
        ratingBar.setmClickable(false);
        // The score string is turned into a whole number of stars through strToInt. The bar is
        // made read-only first, so a tap cannot change it.
        ratingBar.setStar(VerifyUtils.strToInt(storeInfos.getScore()));
        String province = VerifyUtils.isEmpty(storeInfos.getProvince()) ? "" : storeInfos.getProvince();
        String city = VerifyUtils.isEmpty(storeInfos.getCity()) ? "" : storeInfos.getCity();
        String district = VerifyUtils.isEmpty(storeInfos.getDistrict()) ? "" : storeInfos.getDistrict();
        // The region prefix is joined only when a street address exists. Province A, city B,
        // district C and address D give ABCD, while an empty address blanks the whole line even if
        // the region parts are set.
        tvShopAddress.setText(VerifyUtils.isEmpty(storeInfos.getAddress()) ? "" : (province + city + district + storeInfos.getAddress()));
        // Distance shows with its label only when the intent or refreshPage supplied one.
        tvDistance.setText(VerifyUtils.isEmpty(mDistance) ? "" : ("距离 " + mDistance));
        tvBusinessHours.setText(VerifyUtils.isEmpty(storeInfos.getSaletime()) ? "" : ("营业时间：" + storeInfos.getSaletime()));
        setSupportActionBar(toolBar);
        // Dropping the previous listener first keeps exactly one listener attached after repeated
        // loads such as onRestart, refreshPage or an advertising push.
        if (offsetListener != null) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
        }
        // The title shows the store name only when the bar is fully collapsed; the expanded and
        // intermediate states clear it. The listener captures this call's storeInfos, so the title
        // follows the latest load.
        offsetListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

                LogUtils.i("STATE" + state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    LogUtils.i("展开状态" + state.name());
                    tvStoreTitle.setText("");
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    LogUtils.i("折叠状态" + state.name());
                    tvStoreTitle.setText(VerifyUtils.isEmpty(storeInfos.getMerchname()) ? "" : storeInfos.getMerchname());
                } else {
                    //中间状态
                    LogUtils.i("中间状态" + state.name());
                    tvStoreTitle.setText("");
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(offsetListener);
    }

    /**
     * 判断该商家的店铺是否被收藏
     */
    private void isCollectionStores() {
        // Asks the server whether the current store is a favourite, sending type 2 and the store
        // id under value, and passes the result string to setStar. It runs on first load and again
        // after each successful add or remove, so the star follows the server instead of a local
        // toggle.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("type", "2");
        params.put("value", mStoreId);
        // splicingEncryptionString turns the map into the single encrypted argument these
        // endpoints take. An empty result means no request is sent and an encryption error toast
        // is shown instead.
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .checkCollection(enStr)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed check only logs, so the star and isSelected keep their
                            // previous state.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // Error 0 means success. -3 is handled as a lost login: the
                                // message is shown and LoginActivity opens. Any other code only
                                // shows the message.
                                if (baseModel.getError() == 0) {
                                    setStar(baseModel.getResult());
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 广告推送的详情
     */
    private void getAdvertisingDetails() {
        // Loads the push identified by mAdvertisingId. A success with data goes to
        // setAdvertisingDetails, which switches the store and opens the push dialog. A success
        // without data only shows the server message.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("id", mAdvertisingId);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getAdvertisingDetails(enStr)
                    .compose(Transformer.<BaseModel<AdPushDetailsEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<AdPushDetailsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<AdPushDetailsEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData())) {
                                        setAdvertisingDetails(baseModel.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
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

    /**
     * 获取商家的优惠券
     * mType 88         首次加载
     * mType 0          领取优惠券
     */
    private void getMerchantStoreList(final int mType) {
        // Fetches the coupons for mStoreId. With mType 88, a non-empty list leaves couponLayout
        // unchanged, and an empty list or a nonzero error other than -3 hides it. Any other mType,
        // such as 0 from the coupon entry, also opens the coupon dialog and shows the entry when
        // coupons exist.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("merchid", mStoreId);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            // The loading view appears only once the request is actually going to be sent, and
            // both callbacks hide it again.
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMerchantStoreCouponList(enStr)
                    .compose(Transformer.<XFBaseModel<ShopCouponsBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<ShopCouponsBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Hiding on error as well means the loading view does not stay up
                            // after a failed coupon load.
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<ShopCouponsBean> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData()) && baseModel.getData().size() > 0) {
                                        // For example, mType 0 with 3 coupons opens the dialog
                                        // with 3 rows, while mType 88 with 3 coupons changes
                                        // nothing on screen.
                                        if (88 != mType) {
                                            // 显示优惠券
                                            showCouponDialog(baseModel.getData());
                                            couponLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        couponLayout.setVisibility(View.GONE);
                                        LogUtils.i("暂无优惠券！");
                                    }
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    couponLayout.setVisibility(View.GONE);
                                    LogUtils.i("暂无优惠券！");
                                }
                            } else {
                                LogUtils.i(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 优惠券dialog
     */
    private void showCouponDialog(final List<ShopCouponsBean> data) {
        // Builds a new bottom dialog on each call and stores it in dialog, so the close button and
        // row taps act on the latest one. An empty list only shows a toast, and no dialog is
        // created.
        if (VerifyUtils.isEmpty(data)) {
            ToastUtils.getInstanc(mActivity).showToast("暂无优惠券！");
            return;
        }
        dialog = new Dialog(mActivity, R.style.loading_dialog);//创建dialog对象
        //设置内容
        dialog.setContentView(R.layout.dialog_coupon_layout);
        LinearLayout dialogLayout = dialog.findViewById(R.id.dialog_layout);
        ViewGroup.LayoutParams layoutParams = dialogLayout.getLayoutParams();
        // The content height is half the screen, for example 960px on a screen 1920px tall, and
        // the list scrolls inside it.
        layoutParams.height = DisplayUtil.getScreenHeight(mActivity) / 2;
        dialogLayout.setLayoutParams(layoutParams);
        TextView tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText("店铺优惠券");
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // couponRecycler must be assigned before setRecyclerDataList, which sets up this view.
        couponRecycler = dialog.findViewById(R.id.coupon_recycler_view);
        setRecyclerDataList(data);
        dialog.show();//显示
        // With outside touches ignored and keyListener consuming Back, the dialog closes only
        // through iv_close or a coupon claim.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(keyListener);
        //将属性设置给窗体
        Window window = dialog.getWindow();
        // Window settings are applied after show: the window sits at the bottom, full width and
        // content height, with the decor padding removed so it reaches the screen edges.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 优惠券
     *
     * @param datas
     */
    private void setRecyclerDataList(final List<ShopCouponsBean> datas) {
        // Fills the dialog list with a copy of datas and attaches a new adapter. Each row binds
        // inside a try block, so a row whose data throws stops being filled at that point without
        // affecting other rows.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        couponRecycler.setLayoutManager(linearLayoutManager);
        recycleViewData = new ArrayList<>();
        recycleViewData.clear();
        recycleViewData.addAll(datas);
        recyclerViewAdapter = new XFBaseRecyclerViewAdapter<ShopCouponsBean>(mActivity,
                null, couponRecycler, recycleViewData, R.layout.item_shop_coupons_item_layout) {
            @Override
            public void convertItem(Context mContext, RecyclerView.ViewHolder holder, final int position, ShopCouponsBean item) {
                if (holder instanceof BaseViewHolder) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                    try {
                        // Coupon type 1 shows a fixed amount taken from benefit and its
                        // minimum-spend line. Any other type shows the discount value and hides
                        // that line.
                        if ("1".equals(item.getType())) {
                            baseViewHolder.getView(R.id.tv_text).setVisibility(View.VISIBLE);
                            baseViewHolder.getView(R.id.tv_fold).setVisibility(View.GONE);
                            baseViewHolder.setText(R.id.tv_coupons_amount, VerifyUtils.isEmpty(item.getBenefit()) ? "" : VerifyUtils.subZeroAndDot(item.getBenefit()));
                            baseViewHolder.getView(R.id.tv_use_desc).setVisibility(View.VISIBLE);
                        } else {
                            baseViewHolder.getView(R.id.tv_text).setVisibility(View.GONE);
                            baseViewHolder.getView(R.id.tv_fold).setVisibility(View.VISIBLE);
                            baseViewHolder.setText(R.id.tv_coupons_amount, VerifyUtils.isEmpty(item.getDiscount()) ? "" : VerifyUtils.subZeroAndDot(item.getDiscount()));
                            baseViewHolder.getView(R.id.tv_use_desc).setVisibility(View.GONE);
                        }

                        // condition is trimmed by subZeroAndDot and also gates the claim button
                        // below, so a coupon without a condition cannot be claimed from this row.
                        final String condition = VerifyUtils.isEmpty(item.getCondition()) ? "" : VerifyUtils.subZeroAndDot(item.getCondition());
                        baseViewHolder.setText(R.id.tv_use_desc, "满" + condition + "可用");
                        baseViewHolder.setText(R.id.tv_voucher_type, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
                        // time_type 1 means a validity counted in days from claiming, so
                        // limit_days 7 reads as valid for 7 days after claiming. Otherwise
                        // start_at and end_at are parsed as longs and formatted by
                        // DateUtils.secondToDate2, joined with a dash.
                        if ("1".equals(item.getTime_type())) {
                            // 领取后的天数有效期
                            baseViewHolder.setText(R.id.tv_validity_period, VerifyUtils.isEmpty(item.getLimit_days()) ? "" : ("领取后" + item.getLimit_days() + "天内有效"));
                        } else {
                            // 自定义日期有效期
                            String startAt = VerifyUtils.isEmpty(item.getStart_at()) ? "" : item.getStart_at();
                            // An empty start or end becomes an empty string, so Long.parseLong
                            // throws NumberFormatException. The catch below logs it, and that
                            // row's validity text and claim listener stay unset.
                            String endAt = VerifyUtils.isEmpty(item.getEnd_at()) ? "" : item.getEnd_at();

                            baseViewHolder.setText(R.id.tv_validity_period, DateUtils.secondToDate2(Long.parseLong(startAt)) + "-" + DateUtils.secondToDate2(Long.parseLong(endAt)));
                        }
                        // A tap claims the coupon and closes the dialog at once, before the server
                        // answers. The result appears as a toast from receiveCoupon.
                        baseViewHolder.getView(R.id.tv_receive).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The id is looked up in recycleViewData at the position bound,
                                // which matches item as long as the list is not changed while the
                                // dialog is open.
                                String couponId = recycleViewData.get(position).getId();
                                if (!VerifyUtils.isEmpty(condition)) {
                                    receiveCoupon(couponId);
                                    dialog.dismiss();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.e("========" + e);
                    }
                }
            }
        };
        // 设置间隔
        couponRecycler.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(10)));
        couponRecycler.setAdapter(recyclerViewAdapter);
        recyclerViewAdapter.autoRefresh();
    }

    /**
     * Shared by both dialogs. Returning true for Back with a repeat count of 0 consumes the key,
     * so Back does not close them. Held-down repeats return false and get the default handling.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };

    /**
     * 领取店铺优惠券
     *
     * @param id
     */
    private void receiveCoupon(final String id) {
        // Claims one coupon from the dialog for the user identified by openid. On success the
        // server's result string is shown as a toast.
        showLoading("加载中...");
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("coupon_id", id);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .receiveCoupon(enStr)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getResult());
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_details);
        ButterKnife.bind(this);

        // Reads two sources. The nested extra named bundle carries the store id and distance. The
        // top-level extras carry an advertising id and may carry a store id that overrides the
        // nested one when it is not empty: nested 5 and top-level 9 load store 9, and nested 5
        // with no top-level id keeps 5.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle extras = getIntent().getExtras();
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        // ImmersionBar styles the status bar for this screen, and its destroy call in onDestroy
        // releases it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(toolbar, false)
                .transparentBar()
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            mStoreId = bundle.getString("mStoreId");
            mDistance = bundle.getString("mDistance");
        }
        if (!VerifyUtils.isEmpty(extras)) {
            mAdvertisingId = extras.getString("advertisingId");
            String storeId = extras.getString("mStoreId");
            mStoreId = VerifyUtils.isEmpty(storeId) ? mStoreId : storeId;
        }
        // Runs last because initView reads mStoreId and mAdvertisingId.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ImmersionBar init in onCreate.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i("==== onRestart");
        // On return from another screen only the info chain reloads; coupons, favourite state and
        // push details do not. The adapter hears about this clear only when the new info response
        // notifies it.
        datasList.clear();
        getOfflineMerchantStoreInfo(mStoreId);
    }

    @OnClick({R.id.iv_collection, R.id.iv_share, R.id.call_phone_layout, R.id.navigation_layout, R.id.store_license_layout, R.id.coupon_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:         // 收藏
                // isSelected decides between adding and removing. It reflects the server only once
                // the favourite check has answered; before that it is false and a tap adds.
                if (isSelected) {
                    // 取消收藏店铺
                    cancelCollectionStore();
                } else {
                    // 收藏店铺
                    collectionStores();
                }
                break;
            case R.id.iv_share:             // 分享
                ToastUtils.getInstanc(mActivity).showToast("分享");
                break;
            case R.id.call_phone_layout:    // 联系电话
                this.callPhone();
                break;
            case R.id.navigation_layout:    // 导航
                // The order matters: showServiceDialog maps action sheet positions 0 and 1 to
                // these two entries.
                String[] services = {"高德地图", "百度地图"};
                // Navigation needs coordinates, so the sheet does not open until store info with
                // both lat and lng has loaded.
                if (VerifyUtils.isEmpty(dataList) || VerifyUtils.isEmpty(dataList.getLng()) || VerifyUtils.isEmpty(dataList.getLat())) {
                    ToastUtils.getInstanc(mActivity).showToast("获取位置信息失败");
                    return;
                }
                showServiceDialog(services);
                break;
            case R.id.store_license_layout:       // 营业执照
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_store_license))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // The licence page receives thumbs under the key urls, or an empty string before
                // info has loaded.
                bundle.putString("urls", VerifyUtils.isEmpty(dataList) ? "" : dataList.getThumbs());
                intoActivity(StoreLicenseActivity.class, bundle);
                break;
            case R.id.coupon_layout:       // 优惠券列表
                // Any value other than 88 makes the coupon response open the dialog.
                getMerchantStoreList(0);
                break;
        }
    }

    /**
     * 收藏店铺
     */
    private void collectionStores() {

        // Adds the store to favourites with type 2 and the id under merchid. On success the check
        // runs again to redraw the star rather than flipping it locally.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("type", "2");            // 店铺
        params.put("merchid", mStoreId);      // 店铺ID
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .submitCollection(enStr)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed add only logs; the star and isSelected stay as they were.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    // 成功，判断是否收藏
                                    isCollectionStores();
                                    ToastUtils.getInstanc(mActivity).showToast("收藏成功");
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 取消收藏店铺
     */
    private void cancelCollectionStore() {
        // Removes the favourite with the same parameters as collectionStores and, on success,
        // checks again so the star turns empty through setStar.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("type", "2");            // 店铺
        params.put("merchid", mStoreId);      // 店铺ID
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .removeCollection(enStr)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    isCollectionStores();
                                    ToastUtils.getInstanc(mActivity).showToast("取消成功");
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }

    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Requests CALL_PHONE through XXPermissions. The call starts only when every requested
        // permission is granted and store info has loaded. A partial grant shows a hint, and with
        // no info nothing happens.
        XXPermissions.with(mActivity)
                .constantRequest()
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (!isAll) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                            return;
                        }
                        if (!VerifyUtils.isEmpty(dataList)) {
                            VerifyUtils.callPhone(mActivity, dataList.getMobile());
                        }

                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick true is the permanent-denial case. The two branches differ only in
                        // their toast, and both open the app's permission settings.
                        if (quick) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);

                        }
                    }
                });
    }

    /**
     * 返回按钮
     *
     * @param v
     */
    public void doClick(View v) {
        // Delegates to onBackPressed, so the activity's normal back handling applies.
        onBackPressed();
    }

    /**
     * Returns the current store id, which can differ from the launching one after refreshPage or
     * an advertising push.
     */
    public String getmStoreId() {
        return mStoreId;
    }

    /**
     * 刷新页面
     */
    public void refreshPage(String storeId, String distance) {
        // An empty distance keeps the old text, while storeId is taken as given. initView then
        // rebuilds the lists and adapter and repeats every first-load request, including push
        // details when an advertising id is set.
        mDistance = !VerifyUtils.isEmpty(distance) ? distance : mDistance;
        mStoreId = storeId;
        initView();
    }

    /**
     * 获取附近的商家的列表
     */
    private void getOfflineMerchantStoreList() {
        // Last link of the chain. It asks for page 1 of stores near the store's coordinates. gen
        // is read without incrementing, so it matches the info request that started this chain.
        if (VerifyUtils.isEmpty(dataList)) return;
        final int gen = mInfoGeneration;
        Map<String, Object> params = new HashMap<>();
        params.put("lng", dataList.getLng());
        params.put("lat", dataList.getLat());
        params.put("page", 1);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getOfflineMerchantStoreList(enStr)
                    .compose(Transformer.<XFBaseModel<OfflineStoreListBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<OfflineStoreListBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed nearby request only logs, and the goods and review sections
                            // stay as they are.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<OfflineStoreListBean> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (gen != mInfoGeneration) return;
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData()) && baseModel.getData().size() > 0) {
                                        offlineStoreListBeans.clear();
                                        // 大于2个筛选出2个
                                        if (baseModel.getData().size() > 2) {
                                            for (int i = 0; i < 2; i++) {
                                                offlineStoreListBeans.add(baseModel.getData().get(i));
                                            }
                                        } else {
                                            offlineStoreListBeans.addAll(baseModel.getData());
                                        }
                                        // The nearby section is added with NORMAL_TYPE after goods
                                        // and reviews, passing only the store list.
                                        datasList.add(new OfflineStoreDetailsMultiItemEntity(OfflineStoreDetailsMultiItemEntity.NORMAL_TYPE, null, null, offlineStoreListBeans));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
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

    /**
     * 获取门户商家店铺评价列表
     */
    private void getStoreEvaluationList() {
        // Middle link of the chain: loads reviews for mStoreId. Any non-empty response sends the
        // nearby-store request before its own result is checked, so an error code here does not
        // stop the chain.
        final int gen = mInfoGeneration;
        Map<String, Object> params = new HashMap<>();
        params.put("merchid", mStoreId);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getStoreEvaluationList(enStr)
                    .compose(Transformer.<XFBaseModel<StoreEvaluationBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<StoreEvaluationBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed review request ends the chain before nearby stores are
                            // asked for.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<StoreEvaluationBean> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (gen != mInfoGeneration) return;
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // Last link of the chain. The nearby-store request reads lat/lng
                                // from dataList and is skipped while dataList is still null.
                                getOfflineMerchantStoreList();
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData()) && baseModel.getData().size() > 0) {
                                        storeEvaluationBeans.clear();
                                        storeEvaluationBeans.addAll(baseModel.getData());
                                        // Every review returned is added, with no cap, as a
                                        // SECOND_TYPE section.
                                        datasList.add(new OfflineStoreDetailsMultiItemEntity(OfflineStoreDetailsMultiItemEntity.SECOND_TYPE, null, storeEvaluationBeans, null));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.i(baseModel.getMessage());
                                    }
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    LogUtils.i(baseModel.getMessage());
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


    /**
     * 获取商品的列表
     */
    private void getStoreGoodsList() {
        // First link of the chain, sent from the info response. Any non-empty response, whatever
        // its error code, sends the review request before adding goods. Sections therefore arrive
        // as goods, reviews, nearby, even when one of them is missing.
        final int gen = mInfoGeneration;
        Map<String, Object> params = new HashMap<>();
        params.put("merchid", mStoreId);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getStoreGoodsList(enStr)
                    .compose(Transformer.<XFBaseModel<StoreGoodsBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<StoreGoodsBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // A failed goods request ends the chain here, so reviews and nearby
                            // stores are not requested.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<StoreGoodsBean> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (gen != mInfoGeneration) return;
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                getStoreEvaluationList();
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData()) && baseModel.getData().size() > 0) {
                                        storeGoodsBeans.clear();
                                        // Fewer than 4 goods are kept whole; 4 or more keep only
                                        // the first 3. So 3 returned stay 3, and 4 or 10 returned
                                        // give 3.
                                        if (4 > baseModel.getData().size()) {
                                            storeGoodsBeans.addAll(baseModel.getData());
                                        } else {
                                            for (int i = 0; i < 3; i++) {
                                                storeGoodsBeans.add(baseModel.getData().get(i));
                                            }
                                        }
                                        datasList.add(new OfflineStoreDetailsMultiItemEntity(OfflineStoreDetailsMultiItemEntity.FIRST_TYPE, storeGoodsBeans, null, null));
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        LogUtils.i(baseModel.getMessage());
                                    }
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    LogUtils.i(baseModel.getMessage());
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

    /**
     * 设置轮播图
     *
     * @param sliders
     */
    public void setBanner(List<String> sliders) {
        // An empty slider list returns early and leaves whatever the banner already shows. Images
        // load through BannerGlideImageLoader, and slides change every 3000 ms.
        if (VerifyUtils.isEmpty(sliders)) return;
        //设置轮播间隔
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // 设置图片加载器
        banner.setImageLoader(new BannerGlideImageLoader());
        // 设置图片集合
        banner.setImages(sliders);
        // 设置banner样式
        banner.setBannerStyle(2);
        /**
         * 监听，页面点击
         */
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();

    }


    /**
     * 设置星的显示状态
     */
    private void setStar(String result) {
        // Only 1 marks the store as a favourite. Any other non-empty result shows the empty star
        // and clears isSelected, and an empty result changes nothing.
        if (!VerifyUtils.isEmpty(result)) {
            if ("1".equals(result)) {
                ivCollection.setImageResource(R.mipmap.icon_offline_shop_collection_s);
                isSelected = true;
            } else if ("0".equals(result)) {
                ivCollection.setImageResource(R.mipmap.icon_offline_shop_collection_u);
                isSelected = false;
            } else {
                ivCollection.setImageResource(R.mipmap.icon_offline_shop_collection_u);
                isSelected = false;
            }
        }
    }

    /**
     * 会员广告推送
     */
    private void setAdvertisingDetails(AdPushDetailsEntity data) {
        // Switches the page to the pushed merchant, turning a missing merchid into an empty
        // string. The info request bumps mInfoGeneration, so any chain still pending for the
        // previous id is dropped. The coupon and favourite requests from initView keep the id they
        // were sent with.
        if (VerifyUtils.isEmpty(data)) return;
        mStoreId = VerifyUtils.isEmpty(data.getMerchid()) ? "" : data.getMerchid();
        // 获取该店铺的详情和设置广告推送的Dialog
        getOfflineMerchantStoreInfo(mStoreId);
        // The push dialog opens at once, whether or not the store info request succeeds.
        showDialog(data);

    }

    /**
     * 广告推送dialog
     * type  1：优惠券  2：现金红包  其他：赠品
     */
    private void showDialog(final AdPushDetailsEntity data) {
        // Builds the push dialog in mDialog and fills it before show. It then applies the same
        // window setup as the coupon dialog, but centered.
        mDialog = new Dialog(mActivity, R.style.loading_dialog);//创建dialog对象
        //设置内容
        mDialog.setContentView(R.layout.dialog_merchant_ad_layout);
        setDialogData(mDialog, data);
        mDialog.show();//显示
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnKeyListener(keyListener);
        //将属性设置给窗体
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 设置dialog的内容
     *
     * @param dialog
     * @param data
     */
    private void setDialogData(final Dialog dialog, final AdPushDetailsEntity data) {
        // Picks one of three panels by data type: coupon for 1, cash for 2 and gift for anything
        // else. It also fills the shared title and content lines and wires the close and claim
        // buttons.
        ImageView ivShutDown = dialog.findViewById(R.id.iv_shut_down);
        TextView tvTitleType = dialog.findViewById(R.id.tv_title_types);
        TextView tvContentType = dialog.findViewById(R.id.tv_content_types);
        RelativeLayout couponLayout = dialog.findViewById(R.id.coupon_layout);
        TextView tvCouponTitle = dialog.findViewById(R.id.tv_coupon_title);
        TextView tvCoupon = dialog.findViewById(R.id.tv_coupon);
        TextView tvText = dialog.findViewById(R.id.tv_text);
        TextView tvText2 = dialog.findViewById(R.id.tv_text2);
        TextView tvCouponAmount = dialog.findViewById(R.id.tv_coupon_amount);
        TextView tvCouponType = dialog.findViewById(R.id.tv_coupon_type);
        RelativeLayout redPackage = dialog.findViewById(R.id.red_package_layout);
        TextView tvRedAmount = dialog.findViewById(R.id.tv_red_amount);
        RelativeLayout realThing = dialog.findViewById(R.id.real_thing_layout);
        ImageView ivProductThumbnail = dialog.findViewById(R.id.iv_product_thumbnail);
        TextView tvProductName = dialog.findViewById(R.id.tv_product_name);
        TextView tvCommodityPrice = dialog.findViewById(R.id.tv_commodity_price);
        TextView tvConditionsUse = dialog.findViewById(R.id.tv_conditions_use);
        TextView tvReceive = dialog.findViewById(R.id.tv_receive);
        if ("1".equals(data.getType())) {
            couponLayout.setVisibility(View.VISIBLE);
            redPackage.setVisibility(View.GONE);
            realThing.setVisibility(View.GONE);
            // Within the coupon panel, sub-type 1 shows a fixed amount with tv_text and sub-type 2
            // a discount with tv_text2. Any other sub-type, or a missing type_value, leaves the
            // panel's texts as the layout has them.
            if (!VerifyUtils.isEmpty(data.getType_value()) && "1".equals(data.getType_value().getType())) {
                tvTitleType.setText("优惠券");
                tvContentType.setText(VerifyUtils.isEmpty(data.getMerch_name()) ? "" : (data.getMerch_name() + "给你发送一张优惠券"));
                tvCouponTitle.setText(VerifyUtils.isEmpty(data.getType_value().getTitle()) ? "" : data.getType_value().getTitle());
                // Strips the zeros after the dot and a dangling dot: "100.00" → "100", "12.50" →
                // "12.5" and "100" stays. An empty condition gives "".
                String condition = VerifyUtils.isEmpty(data.getType_value().getCondition()) ? "" : VerifyUtils.subZeroAndDot(data.getType_value().getCondition());
                tvCoupon.setText(VerifyUtils.isEmpty(data.getType_value().getCondition()) ? "" : ("(满减) 满" + condition + "元可用"));
                // Same trim as the condition.
                String benefit = VerifyUtils.isEmpty(data.getType_value().getBenefit()) ? "" : VerifyUtils.subZeroAndDot(data.getType_value().getBenefit());
                tvCouponAmount.setText(VerifyUtils.isEmpty(data.getType_value().getBenefit()) ? "" : benefit);
                // A null or empty goods_id list means the coupon applies to all goods; any ids
                // mean it is limited to those goods.
                if (VerifyUtils.isEmpty(data.getGoods_id()) || !(data.getGoods_id().size() > 0)) {
                    tvCouponType.setText("全部商品可用");
                } else {
                    tvCouponType.setText("指定商品可用");
                }
                tvText.setVisibility(View.VISIBLE);
                tvText2.setVisibility(View.GONE);
            } else if (!VerifyUtils.isEmpty(data.getType_value()) && "2".equals(data.getType_value().getType())) {
                tvTitleType.setText("折扣券");
                tvContentType.setText(VerifyUtils.isEmpty(data.getMerch_name()) ? "" : (data.getMerch_name() + "给你发送一张折扣券"));
                tvCouponTitle.setText(VerifyUtils.isEmpty(data.getType_value().getTitle()) ? "" : data.getType_value().getTitle());
                String condition = VerifyUtils.isEmpty(data.getType_value().getCondition()) ? "" : VerifyUtils.subZeroAndDot(data.getType_value().getCondition());
                tvCoupon.setText(VerifyUtils.isEmpty(data.getType_value().getCondition()) ? "" : ("(满减) 满" + condition + "元可用"));
                String discount = VerifyUtils.isEmpty(data.getType_value().getDiscount()) ? "" : VerifyUtils.subZeroAndDot(data.getType_value().getDiscount());
                tvCouponAmount.setText(VerifyUtils.isEmpty(data.getType_value().getDiscount()) ? "" : discount);
                if (VerifyUtils.isEmpty(data.getGoods_id()) || !(data.getGoods_id().size() > 0)) {
                    tvCouponType.setText("全部商品可用");
                } else {
                    tvCouponType.setText("指定商品可用");
                }
                tvText.setVisibility(View.GONE);
                tvText2.setVisibility(View.VISIBLE);

            }

        } else if ("2".equals(data.getType())) {
            couponLayout.setVisibility(View.GONE);
            redPackage.setVisibility(View.VISIBLE);
            realThing.setVisibility(View.GONE);
            tvTitleType.setText("现金红包");
            tvContentType.setText(VerifyUtils.isEmpty(data.getMerch_name()) ? "" : (data.getMerch_name() + "给你发送一个现金红包"));
            if (!VerifyUtils.isEmpty(data.getType_value())) {
                // The cash amount is shown exactly as the server sent it, without the zero
                // trimming used for coupons.
                tvRedAmount.setText(VerifyUtils.isEmpty(data.getType_value().getAmount()) ? "" : data.getType_value().getAmount());
            }

        } else {
            couponLayout.setVisibility(View.GONE);
            redPackage.setVisibility(View.GONE);
            realThing.setVisibility(View.VISIBLE);
            tvTitleType.setText("赠品");
            tvContentType.setText(VerifyUtils.isEmpty(data.getMerch_name()) ? "" : (data.getMerch_name() + "给你发送一个赠品"));
            if (!VerifyUtils.isEmpty(data.getType_value())) {
                // The thumbnail path is appended to a fixed attachment base URL, and the default
                // image serves as the placeholder.
                PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + data.getType_value().getThumb(), R.mipmap.icon_default_image, ivProductThumbnail);
                tvProductName.setText(VerifyUtils.isEmpty(data.getType_value().getTitle()) ? "" : data.getType_value().getTitle());
                tvCommodityPrice.setText(VerifyUtils.isEmpty(data.getType_value().getMarketprice()) ? "" : data.getType_value().getMarketprice());
                // setFlags replaces all paint flags, so the price is drawn struck through and
                // anti-aliased and keeps no other flag.
                tvCommodityPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tvConditionsUse.setText("进店消费即送");
            }

        }

        ivShutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dispatches the claim by the same type that chose the panel. A coupon sends value and the
        // push id, cash sends value, and a gift needs type_value for its id, so a gift push
        // without it does nothing on tap.
        tvReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 优惠券 领取，调接口，将优惠券领取给该用户
                if ("1".equals(data.getType())) {
                    collectCoupons(data.getValue(), data.getId());
                } else if ("2".equals(data.getType())) {
                    // 现金红包
                    receivingRedEnvelope(data.getValue());
                } else if (!VerifyUtils.isEmpty(data.getType_value())) {
                    // 赠品
                    receivingGifts(data.getType_value().getId(), data.getId());
                }
            }
        });
    }

    /**
     * 广告推送相关信息领取赠品收到的消息（商品）
     *
     * @param appId 推送ID
     * @param adId  广告的ID
     */
    private void receivingGifts(String appId, String adId) {
        // Claims the gift item: id is the gift's own id from type_value and ad_id is the push id.
        // Success shows the result and closes the push dialog; any failure keeps it open so the
        // user can tap again.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("id", appId);
        params.put("ad_id", adId);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .receivingGifts(enStr)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getResult());
                                    mDialog.dismiss();
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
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

    /**
     * 广告推送相关信息领取现金红包收到的消息
     *
     * @param id 推送ID
     */
    private void receivingRedEnvelope(String id) {
        // Claims the cash envelope using only the push's value field. Success and failure are
        // handled the same way as in receivingGifts.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("id", id);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .receivingRedEnvelope(enStr)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getResult());
                                    mDialog.dismiss();
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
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

    /**
     * 将优惠券采集到会员中心 优惠券
     *
     * @param value  优惠券ID
     * @param adid   广告ID
     */
    private void collectCoupons(String value, String adid) {
        // Claims the pushed coupon for the user's openid. It marks the source as advertising and
        // sends the push id as from_id, so the claim is tied to that push.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("coupon_id", value);
        params.put("from", "advertising");
        params.put("from_id", adid);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .collectCoupons(enStr)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getResult());
                                    mDialog.dismiss();
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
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


    private void showServiceDialog(String[] services) {
        // Lists the navigation apps in an action sheet with a title. Both handlers read lat and
        // lng from dataList, which onViewClicked checked before opening this sheet; any position
        // other than 0 or 1 only dismisses.
        final ActionSheetDialog dialog = new ActionSheetDialog(mActivity, services, null);
        dialog.isTitleShow(true);
        dialog.title(getString(R.string.tv_please_choose));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {

            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:         //高德地图
                        highMoralNavigation();
                        break;
                    case 1:         //百度地图
                        baiduNavigation();
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 百度地图
     */
    private void baiduNavigation() {
        // Builds a navigation intent for Baidu Maps from lat,lng. If the package is missing, a
        // confirm dialog offers its market page instead. Intent.getIntent parses the URI string,
        // and a parse failure is only printed.
        try {
            Intent intent = Intent.getIntent("intent://map/navi?location=" + dataList.getLat() + "," + dataList.getLng() + "&type=TIME&src=thirdapp.navi.hndist.sydt#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent); // 启动调用
            } else {
                // 未安装百度地图，提示前往应用市场下载
                final CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                    @Override
                    public void OnClick() {
                        mDialog.dismiss();
                    }
                });
                //确定
                mDialog.setBakButton("确认", new CustomDialog.RightListener() {
                    @Override
                    public void OnClick() {
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        mDialog.dismiss();
                    }
                });
                mDialog.showDialog("您还未安装百度地图是否前往应用市场下载", false);

            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 高德地图
     */
    private void highMoralNavigation() {
        // Same flow for Amap, passing lat and lon: it launches the app if installed and otherwise
        // offers the market page through a confirm dialog.
        try {
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=appname&poiname=fangheng&lat=" + dataList.getLat() + "&lon=" + dataList.getLng() + "&dev=1&style=2");
            if (isInstallByread("com.autonavi.minimap")) {
                startActivity(intent); // 启动调用
            } else {
                // 未安装高德地图，提示前往应用市场下载
                final CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                    @Override
                    public void OnClick() {
                        mDialog.dismiss();
                    }
                });
                //确定
                mDialog.setBakButton("确认", new CustomDialog.RightListener() {
                    @Override
                    public void OnClick() {
                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        mDialog.dismiss();
                    }
                });
                mDialog.showDialog("您还未安装高德地图是否前往应用市场下载", false);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    /**
     * 判断应用是否安装
     *
     * @param packageName
     * @return
     */
    private boolean isInstallByread(String packageName) {
        // Presence is judged by a package manager lookup of the package name.
        return VerifyUtils.isApplicationAvilible(this, packageName);
    }

    /**
     * 获取单个商家的详情
     */
    public void getOfflineMerchantStoreInfo(String storeId) {
        // The pre-increment gives this request a new generation, for example 2, then 3 after a
        // refresh. A response whose gen no longer matches returns before touching the list.
        final int gen = ++mInfoGeneration;
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("id", storeId);
        String enStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(enStr)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getOfflineMerchantStoreInfo(enStr)
                    .compose(Transformer.<BaseModel<OfflineStoreInfoEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<OfflineStoreInfoEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Errors only log. dataList and the existing sections keep their
                            // content, and no chain starts.
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<OfflineStoreInfoEntity> baseModel) {
                            LogUtils.i("====" + baseModel);
                            if (gen != mInfoGeneration) return;
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    // Clears all sections on every successful response to the
                                    // latest info request, so onRestart, refreshPage and the
                                    // advertising flow each rebuild the list from scratch instead
                                    // of adding to it.
                                    datasList.clear();
                                    adapter.notifyDataSetChanged();
                                    // The goods request is sent before setStoreInfos runs in this
                                    // same callback. setStoreInfos then stores dataList, which the
                                    // last link of the chain reads for its coordinates.
                                    getStoreGoodsList();
                                    if (!VerifyUtils.isEmpty(baseModel.getData())) {
                                        setStoreInfos(baseModel.getData());
                                    } else {
                                        // With error 0 but no data, the sections stay cleared
                                        // while the goods chain still runs, and the header keeps
                                        // its previous values.
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else if (-3 == baseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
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


}
