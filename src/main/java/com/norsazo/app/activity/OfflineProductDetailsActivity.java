/*
 * Shows the details of one offline store product and lets the user save it to their collection,
 * navigate to the store, call it, see reviews, or go on to order it. onCreate reads the product
 * id, and initView starts a chain of requests: the product details response calls setGoodsDetails,
 * which asks for the merchant store info. The store info response calls setStoreInfos, which then
 * requests the store's reviews. Each request puts its parameters in a map, turns them into one
 * string with RequestUtils, and gives up with a toast if that string is empty. The collection
 * state lives in isSelected, which only the collection-check response sets, and the collection
 * click reads it.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.norsazo.app.adapter.ProductDetailsEvaluationAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.GoodsDetailsEntity;
import com.norsazo.app.entity.OfflineStoreInfoEntity;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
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
 * Handles click and navigation inside the product details screen; mActivity, hide, intoActivity
 * and setToolBarStyle come from XFBaseActivity.
 */
public class OfflineProductDetailsActivity extends XFBaseActivity {

    @BindView(R.id.iv_title_collection_image)
    ImageView ivTitleCollectionImage;
    @BindView(R.id.iv_title_share_image)
    ImageView ivTitleShareImage;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;
    @BindView(R.id.tv_overall_rating)
    TextView tvOverallRating;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_evaluation_layout)
    RelativeLayout allEvaluationLayout;
    @BindView(R.id.wb_web_view)
    WebView wbWebView;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_address_layout)
    LinearLayout tvAddressLayout;
    @BindView(R.id.call_phone_layout)
    RelativeLayout callPhoneLayout;
    @BindView(R.id.btn_snatch)
    Button btnSnatch;
    /**
     * Adapter and its backing list are created together in setEvaluationList.
     * getStoreEvaluationList changes the list in place and then notifies this same adapter, so
     * neither may be replaced by a new instance.
     */
    private ProductDetailsEvaluationAdapter adapter;
    private List<StoreEvaluationBean> productDetailsBeans;
    /**
     * Store info from the last successful store query. It stays null until then, which is why the
     * address click checks it before offering navigation.
     */
    private OfflineStoreInfoEntity dataList;
    /**
     * Product details kept for the order button; null until the details request succeeds.
     */
    private GoodsDetailsEntity goodsDetails;
    /**
     * True when the last collection check answered "1". It decides whether a collection click
     * cancels or submits.
     */
    private boolean isSelected = false;
    /**
     * mProductId comes from the launch bundle. mIds and mPhone are set from the store info and
     * fall back to an empty string when the server leaves them empty.
     */
    private String mProductId, mIds, mPhone;

    /**
     * Opens turn-by-turn navigation to the store's coordinates in the map app named by the package
     * id, or offers to open its app-market page when that app is missing.
     */
    private void baiduNavigation() {
        try {
            // Intent.getIntent parses the whole URI string, coordinates included, and throws
            // URISyntaxException when it is malformed; the catch below only prints the trace, so
            // the click then does nothing visible.
            Intent intent = Intent.getIntent("intent://map/navi?location="
                    + dataList.getLat() + "," + dataList.getLng() +
                    "&type=TIME&src=thirdapp.navi.hndist.sydt" +
                    "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Checks that the package is installed first, because starting an intent that no app
            // can handle would throw instead of showing the download prompt.
            if (isInstallByread("com.baidu.BaiduMap")){
                startActivity(intent);
            } else {
                // The dialog's listeners capture mDialog so that each button can dismiss it after
                // acting.
                CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                    @Override
                    public void OnClick() {
                        mDialog.dismiss();
                    }
                });
                mDialog.setBakButton("确认", new CustomDialog.RightListener() {
                    @Override
                    public void OnClick() {
                        Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                        mDialog.dismiss();
                    }
                });
                // The false flag is passed to CustomDialog.showDialog along with the prompt text.
                mDialog.showDialog("您还未安装百度地图是否前往应用市场下载", false);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打电话授权判断
     */
    private void callPhone() {
        // Asks for CALL_PHONE and dials mPhone only when the permission is fully granted.
        // constantRequest makes XXPermissions keep asking while the user refuses.
        XXPermissions.with(mActivity)
                .constantRequest()
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // Only one permission is requested, so isAll false means it was not
                        // actually granted. The user just gets a toast and no call is placed.
                        if (!isAll) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        } else {
                            // mPhone may still be an empty string if the store info has not
                            // arrived or had no mobile number.
                            VerifyUtils.callPhone(mActivity, mPhone);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick is true when the refusal is permanent. Both branches open the
                        // app's permission settings and differ only in the toast text.
                        if (quick) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }

    /**
     * 取消收藏POST接口
     */
    private void cancelCollectionStore() {
        // Uses the same openid, type and goodsid parameters as collectionStores, so the two
        // requests name the same item.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("type", "1");
        map.put("goodsid", mProductId);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .removeCollection(encryptionString)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            // On success the state is queried again through isCollectionStores
                            // rather than flipped locally, so the icon and isSelected follow the
                            // server.
                            if (model.getError() == 0) {
                                isCollectionStores();
                                ToastUtils.getInstanc(mActivity).showToast("取消成功");
                            } else if (-3 == model.getError()) {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                            }
                        } else {
                            // Reached only when the model is empty, so model.getMessage() is
                            // called on that empty model.
                            ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * 收藏POST接口
     */
    private void collectionStores() {
        // Same parameter set as cancelCollectionStore; only the API method differs.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("type", "1");
        map.put("goodsid", mProductId);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .submitCollection(encryptionString)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            // As with cancelling, success re-reads the collection state so the
                            // icon is refreshed from the server's answer.
                            if (model.getError() == 0) {
                                isCollectionStores();
                                ToastUtils.getInstanc(mActivity).showToast("收藏成功");
                            } else if (-3 == model.getError()) {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * 线下商店-商品详情POST接口
     */
    private void getOfflineStoreProductDetails() {
        // First request of the page chain. Everything else on the page, apart from the collection
        // check, waits for its success.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mProductId);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getOfflineStoreProductDetails(encryptionString)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<GoodsDetailsEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // hide(-1, "") runs on both outcomes so the base activity's loading state
                        // is cleared whether or not the details arrive.
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                        ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<GoodsDetailsEntity> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                if (!VerifyUtils.isEmpty(model.getData())) {
                                    // Success with data goes on to setGoodsDetails, which starts
                                    // the store-info request. Success with empty data shows the
                                    // server message, or an empty toast when there is none.
                                    setGoodsDetails(model.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 查询商店评论POST接口
     */
    private void getStoreEvaluationList(String storeId) {
        // merchid is the store id passed in from setStoreInfos.
        Map<String, Object> map = new HashMap<>();
        map.put("merchid", storeId);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getStoreEvaluationList(encryptionString)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<StoreEvaluationBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<StoreEvaluationBean> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                // A non-empty list replaces the current entries through clear and
                                // addAll. An empty list only logs, so earlier entries stay on
                                // screen.
                                if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                    productDetailsBeans.clear();
                                    productDetailsBeans.addAll(model.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    LogUtils.i(model.getMessage());
                                }
                            } else if (-3 == model.getError()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {
                                LogUtils.i(model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 高德地图导航
     */
    private void highMoralNavigation() {
        // Same flow as baiduNavigation but with the other map app's URI scheme and package.
        // Latitude and longitude again come from dataList, which the address click has already
        // checked.
        try {
            Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=appname" +
                    "&poiname=fangheng&lat=" + dataList.getLat() + "&lon=" + dataList.getLng()
                    + "&dev=1&style=2");
            // Falls back to the market-page dialog when this package is not installed.
            if (isInstallByread("com.autonavi.minimap")){
                startActivity(intent);
            } else {
                CustomDialog mDialog = CustomDialog.getInstance(mActivity);
                mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
                    @Override
                    public void OnClick() {
                        mDialog.dismiss();
                    }
                });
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
     * Order matters: the details request starts first, the evaluation adapter is built next, and
     * the collection check starts last. The adapter exists before the store-review response can
     * touch it, because that response waits for two earlier requests.
     */
    private void initView() {
        tvProductTitle.setText("商品订购详情");
        getOfflineStoreProductDetails();
        setEvaluationList();
        isCollectionStores();
    }

    /**
     * 查询是否已收藏
     */
    private void isCollectionStores() {
        // The check sends the product id under "value", while the submit and cancel requests send
        // it under "goodsid".
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("type", "1");
        map.put("value", mProductId);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .checkCollection(encryptionString)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                // getResult carries the "1"/"0" flag that setStar turns into the
                                // icon and isSelected.
                                setStar(model.getResult());
                            } else if (-3 == model.getError()) {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                        }
                    }
                });
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isInstallByread(String packageName) {
        // Returns whatever VerifyUtils.isApplicationAvilible reports for the package name, checked
        // against this activity.
        return VerifyUtils.isApplicationAvilible(this, packageName);
    }

    /**
     *  Banner轮播图
     */
    private void setBannerList(List<String> list) {
        // A null or empty list leaves the banner unconfigured and not started.
        if (!VerifyUtils.isEmpty(list) && list.size() > 0) {
            // Slides change every 3000 ms. Setup must happen before banner.start(), which begins
            // the loading and rotation.
            banner.setDelayTime(3000);
            banner.setIndicatorGravity(6);
            banner.setImageLoader(new BannerGlideImageLoader());
            banner.setImages(list);
            // Banner clicks are accepted but do nothing.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {

                }

            });
            banner.start();
        }
    }

    /**
     * Sets up a vertical list whose adapter reads productDetailsBeans directly, so later changes
     * to that list only need notifyDataSetChanged.
     */
    private void setEvaluationList() {
        productDetailsBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ProductDetailsEvaluationAdapter(R.layout.item_product_details_evaluation_list_layout, productDetailsBeans);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the details for the order button, starts the store-info request with the merchant id,
     * and fills the product views, using empty text for missing fields.
     */
    private void setGoodsDetails(GoodsDetailsEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            goodsDetails = data;
            getOfflineMerchantStoreInfo(data.getMerchid());
            setBannerList(data.getThumbs());
            tvShopName.setText(VerifyUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
            // tvPrice shows getMarketprice, while tvMarketPrice shows getProductprice after a
            // label prefix; an empty productprice leaves that view blank with no label.
            tvPrice.setText(VerifyUtils.isEmpty(data.getMarketprice()) ? "" : data.getMarketprice());
            tvMarketPrice.setText(VerifyUtils.isEmpty(data.getProductprice()) ? "" : "门市价：" + data.getProductprice());
            // The product content is HTML loaded with a null base URL, as UTF-8 text/html.
            wbWebView.loadDataWithBaseURL(null, data.getContent(), "text/html", "UTF-8", null);
        }
    }

    /**
     * For example, "1" shows the selected icon and sets isSelected to true, and "0" or any other
     * non-empty value shows the unselected icon and clears it. An empty or null value changes
     * nothing.
     */
    private void setStar(String isStar) {
        if (!VerifyUtils.isEmpty(isStar)) {
            if ("1".equals(isStar)) {
                ivTitleCollectionImage.setImageResource(R.mipmap.icon_offline_shop_collection_s);
                isSelected = true;
            } else if ("0".equals(isStar)) {
                ivTitleCollectionImage.setImageResource(R.mipmap.icon_offline_shop_collection_u);
                isSelected = false;
            } else {
                ivTitleCollectionImage.setImageResource(R.mipmap.icon_offline_shop_collection_u);
                isSelected = false;
            }
        }
    }

    /**
     * Requests the store's reviews first, then keeps the entity in dataList for navigation and
     * stores the id and phone for the review-list and call clicks.
     */
    private void setStoreInfos(OfflineStoreInfoEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            getStoreEvaluationList(data.getId());
            dataList = data;
            mIds = VerifyUtils.isEmpty(data.getId()) ? "" : data.getId();
            mPhone = VerifyUtils.isEmpty(data.getMobile()) ? "" : data.getMobile();
            tvStoreType.setText(VerifyUtils.isEmpty(data.getMerchname()) ? "" : data.getMerchname());
            tvAddress.setText(VerifyUtils.isEmpty(data.getAddress()) ? "" : data.getAddress());
            tvDiscount.setText(VerifyUtils.isEmpty(data.getDistance()) ? "" : data.getDistance());
            tvDesc.setText(VerifyUtils.isEmpty(data.getSalecate()) ? "" : data.getSalecate());
            // strToInt turns the score text into the star count. tvOverallRating shows the same
            // score as raw text, or nothing when it is empty.
            ratingBar.setStar(VerifyUtils.strToInt(data.getScore()));
            tvOverallRating.setText(VerifyUtils.isEmpty(data.getScore()) ? "" : data.getScore());
        }
    }

    /**
     * 启动网络导航
     * @param stringArray 导航列表
     */
    private void showServiceDialog(String[] stringArray) {
        // Item positions must match the order of the string array built in onViewClicked: position
        // 0 goes to highMoralNavigation, position 1 to baiduNavigation.
        final ActionSheetDialog  dialog = new ActionSheetDialog(mActivity, stringArray, null);
        dialog.isTitleShow(true);
        dialog.title(getString(R.string.tv_please_choose));
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        // 高德地图
                        highMoralNavigation();
                        break;
                    case 1:
                        // 百度地图
                        baiduNavigation();
                        break;
                    default:
                        break;
                }
                // The sheet closes after any item, including a position with no matching case.
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_title_collection_image, R.id.tv_address_layout, R.id.call_phone_layout,
            R.id.all_evaluation_layout, R.id.btn_snatch, R.id.iv_title_share_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_collection_image:
                // 收藏
                if (isSelected) {
                    cancelCollectionStore();
                } else {
                    collectionStores();
                }
                break;
            case R.id.tv_address_layout:
                String[] stringArray = new String[] {"高德地图", "百度地图"};
                // Navigation needs both coordinates. Before the store info has arrived, or when
                // either coordinate is empty, only a toast is shown.
                if (dataList != null && !VerifyUtils.isEmpty(dataList.getLng()) && !VerifyUtils.isEmpty(dataList.getLat())) {
                    showServiceDialog(stringArray);
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("获取位置信息失败");
                }
                break;
            case R.id.call_phone_layout:
                // 电话
                callPhone();
                break;
            case R.id.all_evaluation_layout:
                // 全部评论
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_user_evaluation))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // mIds is empty until setStoreInfos runs, so an early click opens the review list
                // with an empty store id.
                bundle.putString("mStoreId", mIds);
                intoActivity(StoreEvaluationListActivity.class, bundle);
                break;
            case R.id.btn_snatch:
                // 参与抢购
                Bundle build = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_submit_order))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // goodsDetails is put into the bundle as a Serializable and is null if the details
                // request has not succeeded yet.
                build.putSerializable("goodsDetails", goodsDetails);
                intoActivity(OfflineSubmitOrderActivity.class, build);
                break;
            default:
                break;
        }
    }

    /**
     * 查询线下商户门店POST接口
     */
    public void getOfflineMerchantStoreInfo(String storeId) {
        // Called from setGoodsDetails with the product's merchant id. Its success is the only
        // place that sets dataList, mIds and mPhone.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("id", storeId);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(encryptionString)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        RxHttpUtils
                .createApi(ApiService.class)
                .getOfflineMerchantStoreInfo(encryptionString)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<OfflineStoreInfoEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<OfflineStoreInfoEntity> model) {
                        LogUtils.i("====" + model);
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                if (!VerifyUtils.isEmpty(model.getData())) {
                                    // Empty data on a success code shows the server message and
                                    // leaves the store fields unset.
                                    setStoreInfos(model.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                                }
                            } else if (-3 == model.getError()) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initView writes to bound views right away.
        setContentView(R.layout.activity_offline_product_details);
        ButterKnife.bind(this);
        // The product id is read from the nested bundle stored under the "bundle" extra. Without
        // that bundle mProductId stays null, and every request is still sent with it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        // Gives a white status bar with dark icons, and fitsSystemWindows keeps the content below
        // it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            mProductId = bundle.getString("mProductId");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar set up in onCreate, after the base class has run its own
        // teardown.
        ImmersionBar.with(this).destroy();
    }

    /**
     * 回退
     */
    public void doClick(View view) {
        // Hands the back action to onBackPressed, so it behaves exactly like the system back key.
        onBackPressed();
    }
}
