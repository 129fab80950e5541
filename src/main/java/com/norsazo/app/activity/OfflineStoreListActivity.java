/*
 * Shows a paged list of offline merchant stores under a three-tab drop-down menu (category,
 * distance, sort) with a search box. onCreate reads optional category ids from the intent, then
 * initView starts location updates, requests subcategories and wires the tabs, the refresh layout
 * and the search box. Each filter choice writes a shared field and calls autoRefresh. The refresh
 * callback resets pageNo to 1 and calls getOfflineMerchantStoreList, which builds its parameters
 * from those fields, the current coordinates and the search text. Responses fill dataList, which
 * the list adapter also holds.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norsazo.app.R;
import com.norsazo.app.adapter.IntelligentDownAdapter;
import com.norsazo.app.adapter.MyDropDownAdapter;
import com.norsazo.app.adapter.NearbyDownAdapter;
import com.norsazo.app.adapter.OfflineStoreListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.KeyBordUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.DropDownMenu;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mActivity, setToolBarStyle and intoActivity are not declared here and are used as provided by
 * XFBaseActivity.
 */
public class OfflineStoreListActivity extends XFBaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;

    /**
     * The order of these tab titles matches the order in which popupViews are added in initView;
     * headers[0] is also reused as the category tab text when the first entry is picked.
     */
    private String headers[] = {"全部", "附近", "智能排序"};
    /**
     * Filled in initView in the same order as headers and handed to dropDownMenu.setDropDownMenu
     * together with them.
     */
    private List<View> popupViews = new ArrayList<>();

    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;

    private OfflineStoreListAdapter adapter;
    /**
     * The same list instance is passed to OfflineStoreListAdapter, so it is only cleared and
     * appended to, never reassigned.
     */
    private List<OfflineStoreListBean> dataList;

    /**
     * Index 0 always holds a locally added entry with an empty id, so a clicked position indexes
     * this list directly.
     */
    private List<MerchantClassEntity> allList; // 分类列表

    private NearbyDownAdapter nearbyDownAdapter; // 附近适配器

    /**
     * Positions 0 to 4 map to the distance values "1000", "3000", "5000", "10000" and "50000" in
     * the nearby click listener.
     */
    private String nearbyList[] = {"1千米", "3千米", "5千米", "10千米", "全城"}; // 附近
    private IntelligentDownAdapter intelligentDownAdapter; // 智能排序适配器

    /**
     * Positions 0 to 2 map to the sort values "1", "2" and "3" in the sort click listener.
     */
    private String intelligentList[] = {"离我最近", "人气最高", "好评优先"}; // 智能排序
    private MyDropDownAdapter myDropDownAdapter; // 分类适配器


    /**
     * 声明 ：声明mLoctionClient对象
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * 声明 ：声明mLocationOption对象
     */
    private AMapLocationClientOption mLocationOption = null;

    /**
     * mLat:纬度
     * mLon:经度
     */
    private double mLat = 26.648805, mLon = 106.647242; // 坐标
    /**
     * Distance in metres as text; while empty, no distance parameter is sent.
     */
    private String mDistance = ""; // 距离
    /**
     * Omitted from the request while empty or "0".
     */
    private String mSorts = ""; // 排序
    /**
     * Sent as pcate and also as the id for getSubclass; it is only set from the intent bundle.
     */
    private String mCateId = ""; // 商家行业分类
    /**
     * Sent as ccate; reset to empty when the first category entry is picked.
     */
    private String mSelectId = ""; // 商家子分类
    private String mKeywords = ""; // 搜索关键词

    /**
     * Current page: reset to 1 on refresh and incremented on load-more.
     */
    private int pageNo = 1;


    /**
     * 声明 ：声明定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only error code 0 updates mLat and mLon; for any other code the error is logged and
            // the previous coordinates stay in use.
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMapLocation.getLocationType();
                    mLat = aMapLocation.getLatitude();
                    mLon = aMapLocation.getLongitude();
                    LogUtils.i("经度 == Longitude ====== " + aMapLocation.getLongitude());
                    LogUtils.i("纬度 == Latitude ====== " + aMapLocation.getLatitude());
                    LogUtils.i("详细地址 == Address ====== " + aMapLocation.getAddress());
                    aMapLocation.getAccuracy();
                } else {
                    LogUtils.e("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 获取当前经纬度坐标
     */
    private void getCurrentLocationLatLng() {
        // The client keeps delivering high-accuracy updates at an interval of 3500 until onDestroy
        // stops it, so each later request uses the latest fix.
        mLocationClient = new AMapLocationClient(mActivity);
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(3500);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }


    /**
     * 获取输入法框的值
     */
    private String getKeyWord() {
        // Trimmed, so a box holding only spaces counts as empty.
        return etSearch.getText().toString().trim();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_list);
        ButterKnife.bind(this);
        // The bundle may be missing, so it is checked before its values are read.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // 设置状态栏
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        if (!VerifyUtils.isEmpty(bundle)) {
            String selectId = bundle.getString("mSelectId");
            // mCateId takes the "mSort" value directly, while mSelectId only changes when
            // "mSelectId" is non-empty and otherwise keeps its empty default.
            mCateId = bundle.getString("mSort");
            if (!VerifyUtils.isEmpty(selectId)) {
                mSelectId = selectId;
            }
        }
        // Runs after the bundle is read, because getSubclass inside initView sends mCateId.
        initView();
    }

    /**
     * 加载数据列表
     */
    private void getOfflineMerchantStoreList(final int pageNo) {
        // Example: with sort "2", distance "3000", an empty search box and page 1, the map holds
        // sorts, lng, lat, page and distance, plus pcate and ccate only when they are set.
        Map<String, Object> params = new HashMap<>();
        if (!VerifyUtils.isEmpty(mSorts) && !"0".equals(mSorts))
            params.put("sorts", mSorts);
        params.put("lng", mLon);
        params.put("lat", mLat);
        params.put("page", pageNo);
        // The keyword is read from the search box each time a request is built.
        if (!VerifyUtils.isEmpty(getKeyWord()))
            params.put("keywords", getKeyWord());
        if (!VerifyUtils.isEmpty(mDistance))
            params.put("distance", mDistance);
        if (!VerifyUtils.isEmpty(mSelectId))
            params.put("ccate", mSelectId);
        if (!VerifyUtils.isEmpty(mCateId))
            params.put("pcate", mCateId);
        // When the encrypted string comes back empty, no request is sent and only a toast is
        // shown.
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(encryptionStr)) { // 网络请求
            RxHttpUtils.createApi(ApiService.class).getOfflineMerchantStoreList(encryptionStr).compose(Transformer.<XFBaseModel<OfflineStoreListBean>>switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<OfflineStoreListBean>>() {
                @Override
                protected void onError(String errorMsg) {
                    LogUtils.e("==== onError ====" + errorMsg);
                }

                @Override
                protected void onSuccess(XFBaseModel<OfflineStoreListBean> response) {
                    LogUtils.i("====" + response);
                    if (!VerifyUtils.isEmpty(response)) {
                        // Error 0 means success; -3 shows the message and opens LoginActivity; any
                        // other code shows the empty view with the server message.
                        if (response.getError() == 0) {
                            if (!VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                // Page 1 replaces the list contents in place, later pages append.
                                // The adapter holds this same list instance.
                                if (pageNo == 1)
                                    dataList.clear();
                                dataList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            } else if (pageNo == 1) { // 数据为空
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        } else {
                            if (-3 == response.getError()) { // 重新登录
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                intoActivity(LoginActivity.class, null);
                            } else { // 请求失败，显示空页面
                                loadingLayout.setEmptyText(response.getMessage());
                                loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                loadingLayout.showEmpty();
                            }
                        }
                    } else
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            });
        } else
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
    }

    /**
     * 加载分类数据
     */
    private void getSubclass() {
        Map<String, Object> params = new HashMap<>();
        // The category id from the intent selects which subcategories are returned.
        params.put("id", mCateId);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(encryptionStr)) { // 网络请求
            RxHttpUtils.createApi(ApiService.class).getSubclass(encryptionStr).compose(Transformer.<XFBaseModel<MerchantClassEntity>>switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<MerchantClassEntity>>() {
                @Override
                protected void onError(String errorMsg) {
                    LogUtils.e("==== onError ====" + errorMsg);
                }

                @Override
                protected void onSuccess(XFBaseModel<MerchantClassEntity> response) {
                    LogUtils.i("====" + response);
                    // The store list is requested on any successful response, before its error
                    // code is checked; onError does not request it.
                    getOfflineMerchantStoreList(pageNo); // 获取商家列表
                    if (!VerifyUtils.isEmpty(response)) {
                        if (response.getError() == 0) {
                            if (!VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                // Refilled in place because myDropDownAdapter holds this list; the
                                // "全部" entry at index 0 has an empty id, which clears the
                                // subcategory filter.
                                allList.clear();
                                allList.add(0, new MerchantClassEntity("", "全部"));
                                allList.addAll(response.getData());
                                myDropDownAdapter.notifyDataSetChanged();
                            } else { // 数据为空
                                LogUtils.i(response.getMessage());
                            }
                        } else { // 请求失败
                            LogUtils.i(response.getMessage());
                        }
                    } else
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            });
        } else
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
    }

    private void initView() {
        // Location starts before the first request, but until a fix arrives, requests carry the
        // initial mLat and mLon values.
        getCurrentLocationLatLng();
        allList = new ArrayList<>();
        dataList = new ArrayList<>();
        getSubclass();
        //init views
        ListView classListView = new ListView(this);
        myDropDownAdapter = new MyDropDownAdapter(mActivity, allList);
        classListView.setDividerHeight(0);
        classListView.setAdapter(myDropDownAdapter);

        //init views
        ListView nearbyListView = new ListView(this);
        nearbyListView.setDividerHeight(0);
        nearbyDownAdapter = new NearbyDownAdapter(this, Arrays.asList(nearbyList));
        nearbyListView.setAdapter(nearbyDownAdapter);

        //init views
        ListView intelligentListView = new ListView(this);
        intelligentListView.setDividerHeight(0);
        intelligentDownAdapter = new IntelligentDownAdapter(this, Arrays.asList(intelligentList));
        intelligentListView.setAdapter(intelligentDownAdapter);
        popupViews.add(classListView);
        popupViews.add(nearbyListView);
        popupViews.add(intelligentListView);
        // Position 0 is the local "全部" entry, so it shows the header text and clears mSelectId;
        // other positions take the name and id of that entry.
        classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myDropDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : allList.get(position).getCatename());
                if (position == 0) {
                    mSelectId = "";
                } else {
                    mSelectId = allList.get(position).getId();
                }
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });
        nearbyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                nearbyDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(nearbyList[position]);
                // For example, position 2 ("5千米") sets mDistance to "5000"; position 4 ("全城")
                // sends "50000".
                switch (position) {
                    case 0:
                        mDistance = "1000";
                        break;
                    case 1:
                        mDistance = "3000";
                        break;
                    case 2:
                        mDistance = "5000";
                        break;
                    case 3:
                        mDistance = "10000";
                        break;
                    case 4:
                        mDistance = "50000";
                        break;
                }
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });
        intelligentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intelligentDownAdapter.setCheckItem(position);
                dropDownMenu.setTabText(intelligentList[position]);
                // There is no entry for clearing the sort; once chosen, mSorts stays one of "1" to
                // "3".
                switch (position) {
                    case 0:
                        mSorts = "1";
                        break;
                    case 1:
                        mSorts = "2";
                        break;
                    case 2:
                        mSorts = "3";
                        break;
                }
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });

        // The list area is inflated as a separate view and given to dropDownMenu as the content
        // under the tabs, so its views are found on contentView rather than bound by ButterKnife.
        View contentView = View.inflate(mActivity, R.layout.item_refresh_recycler_view_layout, null);
        smartRefresh = ButterKnife.findById(contentView, R.id.smart_refresh);
        recyclerView = ButterKnife.findById(contentView, R.id.recycler_view);
        loadingLayout = ButterKnife.findById(contentView, R.id.loading_layout);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager1);
        adapter = new OfflineStoreListAdapter(R.layout.item_map_search_merchant_layout, dataList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The click position indexes dataList because the adapter shows that same list.
                bundle.putString("mStoreId", dataList.get(position).getId());
                bundle.putString("mDistance", dataList.get(position).getDistance());
                intoActivity(OfflineStoreDetailsActivity.class, bundle);
            }
        });

        loadingLayout.showContent();
        // headers and popupViews must have the same length and order, so each tab opens its
        // matching list.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        //下拉刷新 加载
        smartRefresh.setEnableAutoLoadMore(true);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 and empties the list before requesting;
                // finishRefresh runs without waiting for the response, and showContent leaves any
                // earlier empty view.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getOfflineMerchantStoreList(pageNo);
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advances pageNo, issues the request and ends the load-more state at once,
                // without waiting for the asynchronous response.
                pageNo++;
                getOfflineMerchantStoreList(pageNo);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }
        });
        // Triggers the first load through the refresh listener above.
        smartRefresh.autoRefresh();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed; an empty keyword reopens the
                // keyboard instead of refreshing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        mKeywords = getKeyWord();
                        loadingLayout.showContent();
                        smartRefresh.autoRefresh(); // 加载列表
                    } else
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 点击事件
     */
    public void doClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drop-down menu and leaves the activity only when none is
        // showing.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i("==== onRestart");
        // Reloads page 1 whenever the activity comes back to the foreground, for example after
        // returning from the store detail or login screen.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Stops the repeating location updates started in getCurrentLocationLatLng.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }
}
