/*
 * Shows a category page as a RecyclerView with a banner header, a subcategory row (type 1) and an
 * offline store row (type 2), all driven by one multi-type adapter over dataList. A refresh starts
 * a chain of requests: getBanner loads carousel images and, on any non-null reply, calls
 * getSubclass, which calls getOfflineMerchantStoreList whether it succeeds or fails. Each request
 * turns a parameter map into a signed string through RequestUtils; if that string is empty, a
 * toast is shown and nothing is sent. The location listener keeps mLat and mLon current for the
 * store request, and refreshData changes the filters and restarts the chain.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norsazo.app.R;
import com.norsazo.app.adapter.MenuDetailsMultiAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.HomeCarouselMapBean;
import com.norsazo.app.entity.MenuDetailsMultiEntity;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenuDetailsActivity extends XFBaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_title_right_icon)
    ImageView ivTitleRightIcon;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Reset to 1 on refresh and raised by load-more; the store request sends it as "page".
     * pageCount holds the page total from the last non-empty store reply.
     */
    private int pageNo = 1;//当前页码
    private int pageCount = 0;//总页码
    /**
     * Backing list the adapter keeps a reference to, so rows added or removed here appear after a
     * notify call; refresh empties it before the request chain runs again.
     */
    private List<MenuDetailsMultiEntity> dataList;
    /**
     * One shared list handed to every row entity, so refilling it in place also changes rows that
     * already hold it.
     */
    private List<MerchantClassEntity> dataList2;
    private List<OfflineStoreListBean> storeList;
    private MenuDetailsMultiAdapter adapter;
    /**
     * The type 2 row now in dataList, kept so the next store reply can remove it before adding its
     * own; before the first reply it is null and removing it changes nothing.
     */
    private MenuDetailsMultiEntity storeRow;
    //定位Start
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    //定位End
    //纬度
    private double mLat = 26.648805;

    //经度
    private double mLon = 106.647242;
    /**
     * Filter values: empty ones, and "0" for sort and category, are left out of the store request;
     * mCateId comes from the launching bundle and the other three come from refreshData.
     */
    private String mDistance = "";
    private String mSorts = "";
    private String mCateId = "";
    private String subclassId = "";
    private String mKeywords = "";
    /**
     * Taken from the header view in initView and filled by setBanner.
     */
    private Banner banner;

    /**
     * Requests carousel data with type 3. A non-null reply calls getSubclass before its error code
     * is checked, so the chain goes on even when the banner fails; onError and a null reply stop
     * it.
     */
    private void getBanner() {
        Map<String, Object> objectMap = new HashMap<>();
        //传类型
        objectMap.put("type", 3);
        // An empty sign means the parameters could not be encoded, so no request is sent.
        String sign = RequestUtils.splicingEncryptionString(mActivity, objectMap);
        if (!VerifyUtils.isEmpty(sign)) {
            RxHttpUtils.createApi(ApiService.class).getBanner(sign).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<HomeCarouselMapBean>>() {

                @Override
                protected void onError(String str) {
                    LogUtils.e("==== onError ====" + str);
                }

                @Override
                protected void onSuccess(XFBaseModel<HomeCarouselMapBean> t) {
                    LogUtils.i("====" + t);
                    if (!VerifyUtils.isEmpty(t)) {
                        getSubclass();//获取二级分类列表
                        if (t.getError() == 0) {
                            if (!VerifyUtils.isEmpty(t.getData())) {
                                setBanner(t.getData());
                            } else {
                                // Empty data with error 0 shows the server message, or an empty
                                // toast when there is none.
                                ToastUtils.getInstanc(mActivity).showToast((VerifyUtils.isEmpty(t.getMessage())) ? "" : t.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast((VerifyUtils.isEmpty(t.getMessage())) ? "" : t.getMessage());
                        }
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }
                }
            });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getResources().getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Makes a new high-accuracy client that reports every 3500 ms to mLocationListener until
     * onDestroy stops it; initView calls it once, before the first refresh.
     */
    private void getCurrentLocationLatLng() {
        //          初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //          设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //                  初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //          设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //                 设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);

        //          给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //                  启动定位
        mLocationClient.startLocation();
    }

    /**
     * 获取关键字
     */
    private String getKeyWord() {
        // Trimmed text of the search box; the store request reads it twice, once to test it and
        // once to send it.
        return etSearch.getText().toString().trim();
    }

    /**
     * 获取线下门店列表
     */
    private void getOfflineMerchantStoreList(int mPage) {
        // Builds the store query. Example: mSorts "0", mDistance "", empty search box and mCateId
        // "5" give lng, lat and page plus pcate=5 and ccate=subclassId; ccate is sent even when
        // subclassId is empty.
        Map<String, Object> objectMap = new HashMap<>();
        if (!VerifyUtils.isEmpty(mSorts) && !"0".equals(mSorts))
            objectMap.put("sorts", mSorts);
        objectMap.put("lng", mLon);
        objectMap.put("lat", mLat);
        objectMap.put("page", mPage);
        if (!VerifyUtils.isEmpty(mDistance))
            objectMap.put("distance", mDistance);
        if (!VerifyUtils.isEmpty(getKeyWord()))
            objectMap.put("keywords", getKeyWord());
        if (!VerifyUtils.isEmpty(mCateId) && !"0".equals(mCateId)) {
            objectMap.put("pcate", mCateId);
            objectMap.put("ccate", subclassId);
        }
        String sign = RequestUtils.splicingEncryptionString(mActivity, objectMap);
        if (!VerifyUtils.isEmpty(sign)) {
            RxHttpUtils.createApi(ApiService.class).getOfflineMerchantStoreList(sign).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<OfflineStoreListBean>>() {

                @Override
                protected void onError(String str) {
                    // The search box is cleared after an error and after any non-null reply, so a
                    // typed keyword applies to one request only.
                    etSearch.setText("");
                    LogUtils.e("==== onError ====" + str);
                }

                @Override
                protected void onSuccess(XFBaseModel<OfflineStoreListBean> t) {
                    LogUtils.i("====" + t);
                    if (!VerifyUtils.isEmpty(t)) {
                        etSearch.setText("");
                        if (t.getError() == 0) {
                            if (!VerifyUtils.isEmpty(t.getData()) && t.getData().size() > 0) {
                                // Only a non-empty reply with error 0 updates the page total and
                                // the store list; an empty one leaves the row as it was.
                                pageCount = t.getPages();
                                // The list is replaced only while it holds 15 or fewer stores.
                                // Example: 10 held and 8 arrive gives 8, but 20 held and 8 arrive
                                // gives 28.
                                if (storeList.size() <= 15)
                                    storeList.clear();
                                storeList.addAll(t.getData());
                                // A new type 2 row replaces the one added by the previous such
                                // response. Rows stay until refresh clears dataList.
                                dataList.remove(storeRow);
                                storeRow = new MenuDetailsMultiEntity(2, dataList2, storeList);
                                dataList.add(storeRow);
                                adapter.notifyDataSetChanged();
                            } else {
                                LogUtils.i(t.getMessage());
                            }
                        } else {
                            LogUtils.i(t.getMessage());
                            // A non-zero error empties the store list and swaps in a type 2 row
                            // with no stores.
                            storeList.clear();
                            dataList.remove(storeRow);
                            storeRow = new MenuDetailsMultiEntity(2, dataList2, storeList);
                            dataList.add(storeRow);
                            adapter.notifyDataSetChanged();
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
     * 获取二级分类列表
     */
    private void getSubclass() {
        // Sends mCateId as "id". The store request starts at the top of both callbacks, so stores
        // load whatever this reply holds, and it uses pageNo, which refresh has reset to 1.
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("id", mCateId);
        String sign = RequestUtils.splicingEncryptionString(mActivity, objectMap);
        if (!VerifyUtils.isEmpty(sign)) {
            RxHttpUtils.createApi(ApiService.class).getSubclass(sign).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<MerchantClassEntity>>() {

                @Override
                protected void onError(String str) {
                    LogUtils.e("==== onError ====" + str);
                    getOfflineMerchantStoreList(pageNo);//获取线下门店列表
                }

                @Override
                protected void onSuccess(XFBaseModel<MerchantClassEntity> t) {
                    LogUtils.i("====" + t);
                    getOfflineMerchantStoreList(pageNo);//获取线下门店列表
                    if (!VerifyUtils.isEmpty(t)) {
                        if (t.getError() == 0) {
                            if (!VerifyUtils.isEmpty(t.getData()) && t.getData().size() > 0) {
                                // Refilled in place rather than replaced, because row entities
                                // keep a reference to this list.
                                dataList2.clear();
                                dataList2.addAll(t.getData());
                                // Adds one type 1 row for each successful reply; refresh clears
                                // dataList first, so each refresh adds a single row.
                                dataList.add(new MenuDetailsMultiEntity(1, dataList2, null));
                                adapter.notifyDataSetChanged();
                            } else {
                                LogUtils.i(t.getMessage());
                            }
                        } else {
                            LogUtils.i(t.getMessage());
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
     * Location starts first so a fix can arrive before the store request. The lists are created
     * before the adapter, which keeps dataList by reference. The header is inflated with the
     * parent for layout params but not attached, then given to the adapter as its header.
     * autoRefresh at the end runs onRefresh, which loads the first data.
     */
    private void initView() {
        getCurrentLocationLatLng();
        dataList = new ArrayList<>();
        dataList2 = new ArrayList<>();
        storeList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MenuDetailsMultiAdapter(dataList);
        recyclerView.setAdapter(adapter);
        View headerView = getLayoutInflater().inflate(R.layout.item_online_head_layout, (ViewGroup) recyclerView.getParent(), false);
        banner = headerView.findViewById(R.id.banner);
        adapter.addHeaderView(headerView);
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs at once, not when the chained requests finish.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getBanner();
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Both branches only notify the adapter and send no request, so the raised pageNo
                // is used only by the next search.
                pageNo++;
                if (pageCount >= pageNo) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadmore();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search key with text hides the keyboard and reloads stores for the current
                // pageNo; with no text the keyboard stays up. Returning true consumes only the
                // search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        getOfflineMerchantStoreList(pageNo);//获取线下门店列表
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });
        smartRefresh.autoRefresh();
    }

    /**
     * 返回上一步
     *
     * @param view
     */
    public void doClick(View view) {
        onBackPressed();
    }

    public RecyclerView getRecyclerView() {
        // Returns null when VerifyUtils reports the bound view as empty.
        return (!VerifyUtils.isEmpty(recyclerView)) ? recyclerView : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_details);
        ButterKnife.bind(this);
        // The "mCateId" extra must be read before initView, because its autoRefresh sends that id
        // right away.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this)
                //使用该属性必须指定状态栏颜色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundle)) {
            mCateId = bundle.getString("mCateId");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Null if initView never ran; stopping and then destroying the client ends the periodic
        // location updates.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.iv_title_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right_icon:
                //打开地图搜索
                intoActivity(MapSearchMerchantActivity.class, null);
                break;
            default:
                break;
        }
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //0-GPS：卫星定位。1-FIX_CACHE：前次定位结果。2-WIFI：网络定位。4-CELL：基站定位。
                    amapLocation.getLocationType();

                    mLat = amapLocation.getLatitude();
                    mLon = amapLocation.getLongitude();
                    LogUtils.i("经度 == Longitude ====== " + amapLocation.getLongitude());
                    LogUtils.i("纬度 == Latitude ====== " + amapLocation.getLatitude());
                    LogUtils.i("详细地址 == Address ====== " + amapLocation.getAddress());
                    //精度信息
                    amapLocation.getAccuracy();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    LogUtils.e("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Stores the three filters and calls autoRefresh, which clears the rows and runs the whole
     * request chain again with them.
     */
    public void refreshData(String mDistance, String mSorts, String subclassId) {
        this.mDistance = mDistance;
        this.mSorts = mSorts;
        this.subclassId = subclassId;
        smartRefresh.autoRefresh();
    }

    /**
     * Maps each item to its thumb image, then sets delay, indicator, loader, images and style
     * before start; a null or empty list leaves the banner unchanged.
     */
    public void setBanner(List<HomeCarouselMapBean> dataList) {
        if (!VerifyUtils.isEmpty(dataList)) {
            List<String> strList = new ArrayList<>();
            for (HomeCarouselMapBean mapBean : dataList) {
                strList.add(mapBean.getThumb());
            }
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置图片加载器
            banner.setImageLoader(new BannerGlideImageLoader());
            //设置图片集合
            banner.setImages(strList);
            //设置banner样式
            banner.setBannerStyle(2);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }
}
