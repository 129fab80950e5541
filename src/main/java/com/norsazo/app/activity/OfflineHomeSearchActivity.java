/*
 * Lets the user search nearby offline stores: a location client keeps updating the coordinates,
 * two drop-down lists set a distance and a sort order, and the search box sets a one-off keyword,
 * all held in fields. Changing any of these, or coming back to the screen, calls autoRefresh on
 * the refresh layout, whose listener resets to page 1 and calls getOfflineMerchantStoreList, while
 * load-more asks for the next page. That method encrypts the current filters into one request
 * string and fills dataList, or shows an empty state or the login screen depending on the server's
 * error code. Tapping a store opens its details with its id and distance.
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
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.entity.SubmenuBean;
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
 * @describe 附近页面 === 搜索页面
 */

public class OfflineHomeSearchActivity extends XFBaseActivity {

    /**
     * Tab titles for the drop-down menu; popupViews gets one list per header, added in the same
     * order.
     */
    private String[] headers = { "附近", "智能排序" };
    private List<View> popupViews = new ArrayList<>();
    private NearbyDownAdapter nearbyDownAdapter;
    /**
     * Labels of the distance list; the position chosen here picks the distance value in the nearby
     * item listener, so the two must stay in step.
     */
    private String[] nearbyList = { "1千米", "3千米", "5千米", "10千米", "全城" };
    private IntelligentDownAdapter intelligentDownAdapter;
    /**
     * Labels of the sort list; positions 0 to 2 become sort codes "1" to "3".
     */
    private String[] intelligentList = { "离我最近", "人气最高", "好评优先" };

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.drop_down_menu)
    DropDownMenu dropDownMenu;
    private RecyclerView recyclerView;
    private OfflineStoreListAdapter adapter;
    private List<OfflineStoreListBean> dataList;

    private SmartRefreshLayout smartRefresh;
    private LoadingLayout loadingLayout;
    private MyDropDownAdapter myDropDownAdapter;
    private List<SubmenuBean.RateBean> allList;

    //    定位
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Coordinates sent with every store request; these starting values stay in use until the first
     * successful location fix overwrites them, so the first refresh may send them if no fix has
     * arrived yet.
     */
    private double mLat = 26.648805;
    private double mLon = 106.647242;

    /**
     * Distance filter, sent as "distance" only when not empty; while empty, no distance is sent at
     * all.
     */
    private String mDistance = "";
//    1-离我最近 2-人气最高 3-好评优先
    private String mSorts = "";

    private String mSelectId = "";

    /**
     * Keyword from the search box, sent with one request only; the response handlers reset it so
     * later refreshes search without it.
     */
    private String mKeywords = "";

//******************* 分页 ****************************************
    private int pageNo = 1;

    /**
     * Called on each location result, about every 3.5 s as set in getCurrentLocationLatLng; only
     * error code 0 updates mLat and mLon, failures just log, so the last good or starting
     * coordinates stay in use.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                    mLat = amapLocation.getLatitude();//获取纬度
                    mLon = amapLocation.getLongitude();//获取经度
                    LogUtils.i("经度 == Longitude ====== " + amapLocation.getLongitude());
                    LogUtils.i("纬度 == Latitude ====== " + amapLocation.getLatitude());
                    LogUtils.i("详细地址 == Address ====== " + amapLocation.getAddress());
                    amapLocation.getAccuracy();//获取精度信息

                } else {
                    //定位失败
                    LogUtils.e("location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 获取当前位置的经纬度
     */
    private void getCurrentLocationLatLng() {
        //初始化定位
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 获取搜索的文本输入框
     */
    private String getKeyWord() {
        // Trimmed, so input of only spaces counts as empty and the search action sends no request.
        return etSearch.getText().toString().trim();
    }

    /**
     * 获取二级菜单
     */
    private void getMerchantStoreFilterList() {
        Map<String, Object> map = new HashMap<>();
        map.put("is_all", 0);
        String str = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(str)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getSecondaryMenu(str)
                    .compose(Transformer.<BaseModel<SubmenuBean>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<SubmenuBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<SubmenuBean> model) {
                            LogUtils.i("====" + model);
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(model.getData())) {
                                        allList.clear();
                                        allList.add(new SubmenuBean.RateBean("0", "全部"));
                                        allList.addAll(model.getData().getRate());
                                        myDropDownAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.getInstanc(mActivity)
                                                .showToast(model.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity)
                                            .showToast(model.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity)
                                        .showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity)
                    .showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 获取商家店面列表数据
     */
    private void getOfflineMerchantStoreList(int i) {
        // Builds the request from the current filter fields; lng, lat and page are always sent,
        // sorts, keywords and distance only when set.
        Map<String, Object> map = new HashMap<>();
        // An empty sort code or "0" leaves "sorts" out of the request.
        if (!VerifyUtils.isEmpty(mSorts) && !"0".equals(mSorts)) {
            map.put("sorts", mSorts);
        }
        map.put("lng", mLon);
        map.put("lat", mLat);
        map.put("page", i);

        if (!VerifyUtils.isEmpty(mKeywords)) {
            map.put("keywords", mKeywords);
        }

        if (!VerifyUtils.isEmpty(mDistance)) {
            map.put("distance", mDistance);
        }
        // splicingEncryptionString turns the parameter map into one string; an empty result is
        // treated as an encryption failure, shown as a toast, and no request is sent.
        String str = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(str)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getOfflineMerchantStoreList(str)
                    .compose(Transformer.<XFBaseModel<OfflineStoreListBean>>switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<OfflineStoreListBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);

                            // The keyword is cleared on failure too, so a failed search is not
                            // repeated by the next refresh.
                            if (!VerifyUtils.isEmpty(etSearch)) {
                                mKeywords = "";
                                etSearch.setText("");
                            }
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<OfflineStoreListBean> model) {
                            LogUtils.i("====" + model);
                            // Clearing both the field and the box after every response makes a
                            // keyword search a one-off: the next pull-to-refresh or filter change
                            // lists stores without it.
                            if (!VerifyUtils.isEmpty(etSearch)) {
                                mKeywords = "";
                                etSearch.setText("");
                            }
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    // The list is replaced, or extended for later pages, only when
                                    // the server returns a non-empty page. An empty result shows
                                    // the empty state with the server's message instead.
                                    if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                                        // pageNo is read when the response arrives, so it reflects
                                        // the latest refresh or load-more. Example of the empty
                                        // case: after pages 1 and 2, load-more sends page 3 with
                                        // pageNo at 3; an empty reply puts pageNo back to 2, so
                                        // the next load-more asks for page 3 again.
                                        if (pageNo == 1) {
                                            dataList.clear();
                                        }
                                        dataList.addAll(model.getData());
                                        adapter.notifyDataSetChanged();
                                    } else if (pageNo > 1) {
                                        // Past the last page: the shown stores stay.
                                        pageNo--;
                                    } else {
                                        // Only an empty first page reaches this branch; it
                                        // replaces the list area with the server's message and a
                                        // no-data image, and onRefresh or a search shows the
                                        // content again.
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.showEmpty();
                                    }
                                } else {
                                    // Error -3 shows the server's message, or an empty toast if
                                    // there is none, and opens LoginActivity; the list is left as
                                    // it is.
                                    if (-3 == model.getError()) {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                        intoActivity(LoginActivity.class, null);
                                    } else {
                                        // Any other error code shows the server's message as the
                                        // empty state.
                                        loadingLayout.setEmptyText(model.getMessage());
                                        loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                                        loadingLayout.showEmpty();
                                    }
                                }
                            } else {
                                // A null model only gives a load-failed toast and leaves the list
                                // unchanged.
                                ToastUtils.getInstanc(mActivity)
                                        .showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity)
                    .showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 初始化View
     */
    private void initView() {

        //定位当前位置
        getCurrentLocationLatLng();

        // Created before the adapters and listeners that use them; dataList is the list handed to
        // the store adapter below.
        allList = new ArrayList<>();

        dataList = new ArrayList<>();

        // The two drop-down lists are built in code, one per header, with no dividers.
        ListView nearbyListView = new ListView(this);
        nearbyListView.setDividerHeight(0);
        nearbyDownAdapter = new NearbyDownAdapter(this, Arrays.asList(nearbyList));
        nearbyListView.setAdapter(nearbyDownAdapter);

        ListView intelligentListView = new ListView(this);
        intelligentListView.setDividerHeight(0);
        intelligentDownAdapter = new IntelligentDownAdapter(this, Arrays.asList(intelligentList));
        intelligentListView.setAdapter(intelligentDownAdapter);

        popupViews.add(nearbyListView);
        popupViews.add(intelligentListView);

        //附近
        nearbyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the chosen position to a distance in metres matching its label, for example
                // "3千米" at position 1 gives "3000", and "全城" at position 4 sends "50000"; the
                // refresh then reloads page 1 with it.
                nearbyDownAdapter.setCheckItem(i);
                dropDownMenu.setTabText(nearbyList[i]);
                switch (i) {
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
                    default:
                        break;
                }
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });

        //智能排序
        intelligentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i becomes sort code i + 1, the codes listed at mSorts, and the refresh
                // reloads page 1 in that order.
                intelligentDownAdapter.setCheckItem(i);
                dropDownMenu.setTabText(intelligentList[i]);
                switch (i) {
                    case 0:
                        mSorts = "1";
                        break;
                    case 1:
                        mSorts = "2";
                        break;
                    case 2:
                        mSorts = "3";
                        break;
                    default:
                        break;
                }
                smartRefresh.autoRefresh();
                dropDownMenu.closeMenu();
            }
        });

        // The refresh layout, list and loading layout live in one inflated view that becomes the
        // drop-down menu's content, so they are looked up in contentView, not in the activity.
        View contentView = View.inflate(mActivity, R.layout.item_refresh_recycler_view_layout, null);
//下拉刷新
        smartRefresh = ButterKnife.findById(contentView, R.id.smart_refresh);
        recyclerView = ButterKnife.findById(contentView, R.id.recycler_view);
        loadingLayout = ButterKnife.findById(contentView, R.id.loading_layout);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new OfflineStoreListAdapter(R.layout.item_map_search_merchant_layout, dataList);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The details screen gets the store's id and distance as strings under "mStoreId"
                // and "mDistance", read from dataList at the tapped position.
                bundle.putString("mStoreId", dataList.get(position).getId());
                bundle.putString("mDistance", dataList.get(position).getDistance());
                intoActivity(OfflineStoreDetailsActivity.class, bundle);
            }
        });

//        加载完成
        loadingLayout.showContent();
        // Headers, their popup lists and the content view are handed over together, so popupViews
        // must already hold both lists here.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        // Load-more fires only on an explicit pull-up, not on its own at the end of the list.
        smartRefresh.setEnableAutoLoadMore(false);
//刷新监听
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1 and empties the list before the request;
                // finishRefresh runs right away, so the indicator stops before the response
                // arrives, and showContent clears any earlier empty state.
                pageNo = 1;
                dataList.clear();
                adapter.notifyDataSetChanged();
                getOfflineMerchantStoreList(pageNo);
                refreshLayout.finishRefresh();
                loadingLayout.showContent();
            }

        });

        //加载更多监听
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is raised before the call, so the request asks for the next page; if that
                // page comes back empty, the success handler lowers it again.
                getOfflineMerchantStoreList(++pageNo);
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadmore();
            }

        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed; other actions return
                // false. Non-empty text is stored in mKeywords and a refresh runs, while empty
                // text reopens the keyboard and sends nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(getKeyWord())) {
                        KeyBordUtil.hideSoftKeyboard(etSearch);
                        mKeywords = getKeyWord();
                        loadingLayout.showContent();
                        smartRefresh.autoRefresh();
                    } else {
                        KeyBordUtil.showSoftKeyboard(etSearch);
                    }
                    return true;
                }
                return false;
            }
        });

        // Initial load of page 1, which can run before any location fix, so the starting
        // coordinates may be sent.
        smartRefresh.autoRefresh();

    }

    /**
     * Routes a view click through onBackPressed so an open drop-down closes before the screen
     * does.
     */
    public void doClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first; only a second back leaves the screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_home_search);
        // Binding must come before initView, which uses etSearch and dropDownMenu right away.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");

        setToolBarStyle(ToolBarStyle.TITLE_HIDE);

        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        initView();
    }

    @Override
    protected void onDestroy() {
        // The client polls every 3.5 s until stopped, so it is stopped and released here before
        // the activity goes away.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        super.onDestroy();
        //销毁状态栏
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.i("==== onRestart");
        // Coming back to this screen, for example from store details or login, reloads page 1 with
        // the current filters.
        smartRefresh.autoRefresh();
    }
}
