/*
 * Builds the offline home screen, a RecyclerView whose list is filled by a chain of network calls,
 * and tracks the device location to pick which nearby results to fetch. A pull-to-refresh runs the
 * chain in order: banner, categories, flash sale, group buy, then the first page of
 * guess-you-like. Each step starts the next from its callbacks, and each step appends one section
 * entity to a shared list that the adapter renders. Load-more fetches only further guess-you-like
 * pages. A location client started when the view is created, and paused and resumed with the
 * fragment, keeps the coordinates and city fields current. Choosing a city in the picker switches
 * the guess-you-like query from coordinates to that city and refreshes the screen.
 */
package com.norsazo.app.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.norsazo.app.R;
import com.norsazo.app.activity.BrowseUrlPathActivity;
import com.norsazo.app.activity.OfflineHomeSearchActivity;
import com.norsazo.app.activity.ScannerActivity;
import com.norsazo.app.adapter.OfflineMultiAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.entity.GuessYouLikeBean;
import com.norsazo.app.entity.HomeCarouselMapBean;
import com.norsazo.app.entity.LimitTimeSpikeBean;
import com.norsazo.app.entity.OfflineMultiItemEntity;
import com.norsazo.app.entity.RecommendBean;
import com.norsazo.app.entity.SubmenuBean;
import com.norsazo.app.utils.BannerGlideImageLoader;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomPopWindow;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the city picker's listener, so picker results come back through onPick and
 * onLocate.
 */
public class OfflineFragment extends XFBaseFragment implements OnPickListener {

    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_title_city)
    TextView tvTitleCity;
    @BindView(R.id.iv_title_right_add)
    ImageView ivTitleRightAdd;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Holds the ButterKnife binding made in onCreateView so that onDestroyView can release it.
     */
    Unbinder unbinder;
    private Banner mBanner;//首页轮播
    private OfflineMultiAdapter mOfflineMultiAdapter;//适配器
    private List<SubmenuBean.MainBean> mOfflineMenuBeanList;//前四个分类
    private List<SubmenuBean.RateBean> mSubmenuBeanList;//其余分类
    private List<LimitTimeSpikeBean> mLimitTimeSpikeBeanList;//限时秒杀
    private List<FightGroupSpikeBean> mFightGroupSpikeBeanList;//拼团
    private List<RecommendBean> mRecommendBeanList;
    private List<GuessYouLikeBean> mGuessYouLikeBeanList;//猜你喜欢列表
    /**
     * 第一步 :声明一个单利用来获取LocationClient对象
     */
    private AMapLocationClient mLocationClient = null;
    /**
     * 第二步:声明mLocationOption对象
     */
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Default province, city and code, used by the city picker's located-city entry until the
     * first successful location fix replaces them.
     */
    private String mProvince = "贵州省";//当前定位的省份
    private String mCity = "贵阳市";//当前定位的城市
    private String mCityCode = "520115";// 当前定位的城市代码
    /**
     * Gate for the title text: while it is 1, the next successful fix writes its city into the
     * title and then increments it. onStart sets it back to 1.
     */
    private int tag = 1;
    /**
     * The most recently shown drop-down popup, kept so that a click inside it can dismiss it.
     */
    private CustomPopWindow mCustomPopWindow;
    private List<HotCity> hotCityList;
    private int tags = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent. The fragment passes its own views to ButterKnife on the next
        // line.
        View view = View.inflate(getActivity(), R.layout.fragment_offline, null);
        // Fills every @BindView field and wires the @OnClick handler. The views are not usable
        // before this runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location is started before initView, whose auto-refresh sends the first requests. The
        // fix arrives asynchronously, so the first guess-you-like page may still be requested with
        // the default coordinates.
        getCurrentLocationLatLng();
        initView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer point at this view, so view callbacks
        // should not arrive after this point.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 视图绑定已在onDestroyView中解除
        if (mLocationClient != null) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            mLocationClient.onDestroy();
        }
    }

    /**
     * Default latitude and longitude, sent with guess-you-like requests until a successful fix
     * overwrites them.
     */
    private double currentLat = 26.648805;
    private double currentLon = 106.647242;
    /**
     * Rebuilt on every successful fix from the same coordinates.
     */
    private LatLonPoint latLonPoint;
    /**
     * Current guess-you-like page, 1-based. Refresh resets it to 1 and each load-more increments
     * it.
     */
    private int pageNo = 1;
    /**
     * Total pages reported by the last successful guess-you-like response. It stays 0 until then,
     * so load-more makes no request before the first page has loaded.
     */
    private int pageCount = 0;
    /**
     * Name of the city chosen in the picker. While it is non-empty, guess-you-like queries by city
     * instead of by coordinates.
     */
    private String filterCity = "";//筛选城市的值

    private void initView() {
        // The section list must exist before the adapter is built from it below, because the
        // adapter and the request callbacks share this same list.
        mOfflineMultiItemEntityList = new ArrayList<>();
        mOfflineMenuBeanList = new ArrayList<>();
        mSubmenuBeanList = new ArrayList<>();
        mLimitTimeSpikeBeanList = new ArrayList<>();
        mFightGroupSpikeBeanList = new ArrayList<>();
        mRecommendBeanList = new ArrayList<>();
        mGuessYouLikeBeanList = new ArrayList<>();
        hotCityList = new ArrayList<>();
        //线性布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        //设置布局管理器
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置Adapter
        mOfflineMultiAdapter = new OfflineMultiAdapter(mOfflineMultiItemEntityList);
        // The adapter reads mOfflineMultiItemEntityList directly. Callbacks change that list and
        // then call notifyDataSetChanged rather than handing the adapter new data.
        recyclerView.setAdapter(mOfflineMultiAdapter);
        // Inflated against the RecyclerView's parent for layout params only (attach is false). The
        // adapter then owns it as a header above all sections.
        View headerView = getLayoutInflater().inflate(R.layout.item_offline_head_layout, (ViewGroup) recyclerView.getParent(), false);
        mBanner = headerView.findViewById(R.id.banner);
        mOfflineMultiAdapter.addHeaderView(headerView);

        // Load-more starts automatically when the list is scrolled to its end.
        smartRefresh.setEnableAutoLoadMore(true);
        //下拉刷新
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh throws away every section and every guess-you-like item, because the
                // request chain rebuilds the sections by appending.
                pageNo = 1;
                mOfflineMultiItemEntityList.clear();
                mGuessYouLikeBeanList.clear();
                mOfflineMultiAdapter.notifyDataSetChanged();
                // Marks the coming guess-you-like response as a first page, so it is appended as a
                // new section rather than replacing the last one.
                mType = 100;
                getBanner();//轮播
                // Ends the refresh animation at once. The chain started by getBanner fills the
                // list later, from its callbacks.
                refreshlayout.finishRefresh();
                loadingLayout.showContent();
            }
        });
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: with pageCount 3, successive load-mores request pages 2 and 3. At the
                // next one pageNo becomes 4, the check fails, and no request is sent.
                pageNo++;
                // pageNo is incremented even when the check fails, so it keeps growing past
                // pageCount until the next refresh sets it back to 1.
                if (pageCount >= pageNo) {
                    mType = 200;
                    youMayAlsoLike(pageNo);
                    mOfflineMultiAdapter.notifyDataSetChanged();
                } else {//已没有更多数据
                    mOfflineMultiAdapter.notifyDataSetChanged();
                }
                // Ends the load-more animation without waiting for the response.
                refreshlayout.finishLoadmore();
            }
        });
        // Triggers onRefresh on first display, which starts the whole request chain.
        smartRefresh.autoRefresh();//自动刷新加载

    }

    /**
     * 100 for a refresh, 200 for a load-more. It is read in the guess-you-like success callback to
     * choose between appending the section and replacing it. Only onRefresh sets it back to 100.
     */
    private int mType = 100;//请求类型

    /**
     * Receives every fix delivered by the location client. It stores the coordinates and the city
     * data used by later requests and by the city picker.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // A non-zero error code only logs. The previous coordinates and city stay in use.
                if (location.getErrorCode() == 0) {
                    int mLocationType = location.getLocationType();
                    //获取经纬度
                    currentLat = location.getLatitude();
                    currentLon = location.getLongitude();
                    latLonPoint = new LatLonPoint(currentLat, currentLon);
                    // Only the first successful fix after each onStart writes its city into the
                    // title, so a city chosen in the picker is overwritten when the fragment
                    // starts again.
                    if (1 == tag) {
                        tvTitleCity.setText(VerifyUtils.isEmpty(location.getCity()) ? "" : location.getCity());
                        tag++;
                    }
                    // Province, city and area code are refreshed on every fix, so the picker
                    // always shows the latest located city.
                    mProvince = location.getProvince();//当前定位的省份
                    mCity = location.getCity();//当前定位的城市
                    mCityCode = location.getAdCode();// 当前定位的城市代码
                    LogUtils.i("经度 == Longitude ====== " + location.getLongitude());
                    LogUtils.i("纬度 == Latitude ====== " + location.getLatitude());
                    LogUtils.i("详细地址 == Address ====== " + location.getAddress());
                    LogUtils.i("currentLat : " + currentLat + " currentLon : " + currentLon);
                    //获取定位精度
                    float accuracy = location.getAccuracy();
                } else {
                    LogUtils.e("location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    /**
     * 此方法在在当前Activity中实例化AMapLocationClient，声明为全局变量
     */
    private void getCurrentLocationLatLng() {

        // A new client is created each time the view is created. onResume and onPause start and
        // stop it, and onDestroy releases it.
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        //声明mLocationOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(3500);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        /**
         * 获取当前位置
         * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
         */
        // 此方法为每隔固定时间会发起一次定位请求，在合适时间调用stopLocation()方法来取消定位请求
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Wires both popup entries to one listener that first dismisses the popup and then acts by the
     * clicked view's id.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Null until showPopDialog has run once.
                if (null != mCustomPopWindow) {
                    mCustomPopWindow.dissmiss();
                }

                switch (v.getId()) {
                    case R.id.scan_layout:

                        initPermissions();
                        break;
                    // The payment-code entry only dismisses the popup.
                    case R.id.pay_code_layout:
                        break;
                }
            }
        };

        contentView.findViewById(R.id.scan_layout).setOnClickListener(listener);
        contentView.findViewById(R.id.pay_code_layout).setOnClickListener(listener);
    }

    /**
     * 申请权限
     */
    public void initPermissions() {
        // Requests the camera permission. The scanner opens only when every requested permission
        // is granted. A partial grant only shows a toast, and a denial shows a toast and opens the
        // permission settings screen.
        XXPermissions.with(mActivity)
                .constantRequest()
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> grantedList, boolean isAll) {
                        // isAll is false when some, but not all, of the requested permissions were
                        // granted.
                        if (!isAll) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        } else {
                            ScannerActivity.gotoActivity(mActivity);
                        }
                    }

                    @Override
                    public void noPermission(List<String> deniedList, boolean quick) {
                        // Both branches open the settings screen. Only the toast message depends
                        // on quick.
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
     * Each call inflates a new popup view and replaces mCustomPopWindow with a new window.
     */
    private void showPopDialog() {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_pop_layout, null);

        handleLogic(contentView);

        // Shows the popup under the title's add icon and dims the background to 0.70 alpha. The
        // same contentView is set twice on the builder.
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(mActivity).setView(contentView).enableBackgroundDark(true).setBgDarkAlpha(0.70f).setView(contentView).create().showAsDropDown(ivTitleRightAdd, 0, 0);
    }

    /**
     * The city title opens the picker, the search field opens the search screen, and the add icon
     * opens the popup.
     */
    @OnClick({R.id.tv_search, R.id.tv_title_city, R.id.iv_title_right_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                ((XFBaseActivity) mActivity).intoActivity(OfflineHomeSearchActivity.class, null);
                break;
            case R.id.tv_title_city://选择城市列表
                //设置新的地址
                StartPositioning();
                break;
            case R.id.iv_title_right_add://打开下拉弹窗
                showPopDialog();
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the next successful fix update the title city again after the fragment returns to
        // the foreground.
        tag = 1;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the periodic requests stopped in onPause. The client is null only before
        // onViewCreated has run.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the periodic location requests while the fragment is not in the foreground.
        if (mLocationClient != null) {
            // 停止定位
            mLocationClient.stopLocation();
        }
    }

    /**
     * 开始定位
     */
    private void StartPositioning() {
        // Opens the city picker seeded with the last located city and the fixed hot-city list. The
        // result comes back through onPick, and a re-locate request through onLocate.
        CityPicker.getInstance()
                .setFragmentManager(getFragmentManager())    //此方法必须调用
                .enableAnimation(false)    //关闭动画效果
                .setAnimationStyle(0)     //设置自定义动画
                .setLocatedCity(new LocatedCity(mCity, mProvince, mCityCode))  //APP自身已定位的城市
                .setHotCities(getHotCityList())     //指定热门城市
                .setOnPickListener(this)
                .show();
    }

    /**
     * 获取热门城市列表
     *
     * @return
     */
    public List<HotCity> getHotCityList() {
        // The field list is cleared and refilled on each call, so opening the picker repeatedly
        // never duplicates the entries.
        hotCityList.clear();
        hotCityList.add(new HotCity("北京市", "北京", "110000"));
        hotCityList.add(new HotCity("上海市", "上海", "310000"));
        hotCityList.add(new HotCity("广州市", "广东", "440100"));
        hotCityList.add(new HotCity("深圳市", "广东", "440300"));
        hotCityList.add(new HotCity("贵阳市", "贵州", "520100"));
        return hotCityList;
    }

    @Override
    public void onPick(int position, City data) {
        // A pick sets the title and the filter city. An empty name gives an empty filter, and
        // guess-you-like then goes back to querying by coordinates.
        if (!VerifyUtils.isEmpty(data)) {
            tvTitleCity.setText(VerifyUtils.isEmpty(data.getName()) ? "" : data.getName());
            filterCity = VerifyUtils.isEmpty(data.getName()) ? "" : data.getName();
            // Runs onRefresh, which rebuilds every section and fetches guess-you-like again for
            // the new filter city.
            smartRefresh.autoRefresh();
        }
    }

    /**
     * Answers the picker's re-locate request with the city stored from the most recent fix,
     * without starting a new location request.
     */
    @Override
    public void onLocate() {
        // 132：定位成功
        CityPicker.getInstance().locateComplete(new LocatedCity(mCity, mProvince, mCityCode), 132);
    }

    /**
     * 说明：查询所有二级菜单
     */
    private void getSecondaryMenu() {
        // Fetches the submenu with is_all set to 0. On success it appends a FIRST_TYPE section
        // built from the response's main entries.
        Map<String, Object> map = new HashMap<>();
        map.put("is_all", 0);
        // The parameters are packed into one encrypted string. When that string is empty, no
        // request is sent and a toast is shown instead.
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            RxHttpUtils.createApi(ApiService.class).getSecondaryMenu(encryptionString).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<SubmenuBean>>() {
                @Override
                protected void onError(String errorMsg) {
                    LogUtils.e("==== onError ====" + errorMsg);
                }

                @Override
                protected void onSuccess(BaseModel<SubmenuBean> data) {
                    LogUtils.i("====" + data);
                    if (!VerifyUtils.isEmpty(data)) {
                        if (0 == data.getError()) {
                            if (!VerifyUtils.isEmpty(data.getData())) {
                                mOfflineMenuBeanList.clear();
                                mOfflineMenuBeanList.addAll(data.getData().getMain());
                                // This appends a section and does not replace one, so each
                                // successful call adds another FIRST_TYPE entry to the list.
                                mOfflineMultiItemEntityList.add(new OfflineMultiItemEntity(OfflineMultiItemEntity.FIRST_TYPE, mOfflineMenuBeanList, null, null, null, null, null));
                                mOfflineMultiAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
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
     * The ordered sections the adapter renders. One refresh appends them in chain order: FIRST and
     * SECOND categories, NORMAL flash sale, FOURTH group buy, then SIXTH guess-you-like.
     */
    private List<OfflineMultiItemEntity> mOfflineMultiItemEntityList;

    public void setBanner(final List<HomeCarouselMapBean> slide) {
        // A null or empty slide list leaves the banner untouched.
        if (!VerifyUtils.isEmpty(slide)) {
            List<String> list = new ArrayList<>();
            for (HomeCarouselMapBean data : slide) {
                // The banner gets only the thumbnail URLs. Positions in this list match positions
                // in slide, and the click handler relies on that.
                list.add(data.getThumb());
            }
            // Each slide stays for 3000 ms.
            mBanner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            mBanner.setIndicatorGravity(6);
            //设置图片加载器
            mBanner.setImageLoader(new BannerGlideImageLoader());
            //设置图片集合
            mBanner.setImages(list);
            //设置点击事件
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Bundle bundle = new Bundle();
                    // Opens the clicked slide's link in the browse activity, under the key "path".
                    bundle.putString("path", slide.get(position).getLink());
                    ((XFBaseActivity) getActivity()).intoActivity(BrowseUrlPathActivity.class, bundle);
                }
            });
            //banner设置方法全部调用完毕时最后调用
            mBanner.start();
        }
    }

    /**
     * 获取轮播图
     */
    private void getBanner() {

        // First step of the refresh chain. Requests carousel type 2 and, on any non-null response,
        // starts the category request.
        Map<String, Object> map = new HashMap<>();
        map.put("type", 2);//轮播类型
        String encryption = RequestUtils.splicingEncryptionString(mActivity, map);//封装
        if (!VerifyUtils.isEmpty(encryption)) {
            RxHttpUtils.createApi(ApiService.class).getBanner(encryption).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<HomeCarouselMapBean>>() {
                @Override
                protected void onError(String errorMsg) {
                    LogUtils.e("==== onError ====" + errorMsg);
                }

                @Override
                protected void onSuccess(XFBaseModel<HomeCarouselMapBean> data) {
                    LogUtils.i("====" + data);
                    if (!VerifyUtils.isEmpty(data)) {
                        // Called before the error code is checked, so the rest of the chain runs
                        // even when the banner response reports an error. A request failure or a
                        // null response ends the chain here.
                        getCateMerchMenu();//得到分类
                        if (0 == data.getError()) {
                            if (!VerifyUtils.isEmpty(data.getData())) {
                                setBanner(data.getData());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                            }
                            // The category request was already issued above. Its success callback
                            // clears this list again before filling it.
                            mOfflineMenuBeanList.clear();
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                        }
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }
                }

            });
        } else {
            // With no encrypted string, nothing is requested, so the chain stops here and the list
            // stays empty.
            ToastUtils.getInstanc(mActivity).showToast(getResources().getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 一级菜单分类
     */
    private void getCateMerchMenu() {
        // Second step. Splits the category list into the first-four grid and the rest, appends
        // both sections, then calls the flash-sale request. A request failure also moves on, but a
        // null response stops the chain.
        RxHttpUtils.createApi(ApiService.class).getCateMerchMenu().compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<SubmenuBean.RateBean>>() {
            @Override
            protected void onError(String errorMsg) {
                // Called before any branch, so it runs on both failure and success.
                hide(-1, "");
                LogUtils.e("==== onError ====" + errorMsg);
                //请求秒杀列表
                getHomeSeckillList();
            }

            @Override
            protected void onSuccess(XFBaseModel<SubmenuBean.RateBean> data) {
                LogUtils.i("====" + data);
                hide(-1, "");
                if (!VerifyUtils.isEmpty(data)) {
                    if (0 == data.getError()) {
                        if (!VerifyUtils.isEmpty(data.getData())) {
                            mSubmenuBeanList.clear();
                            mOfflineMenuBeanList.clear();
                            if (data.getData().size() > 0) {//获取前面的四个
                                // Example: 6 categories give 4 grid items and 2 remaining, plus
                                // the extra entry added below, so 3 remaining. With 3 categories
                                // there are 3 grid items and only the extra entry remains.
                                for (int i = 0; i < 4 && i < data.getData().size(); i++) {
                                    mOfflineMenuBeanList.add(new SubmenuBean.MainBean(data.getData().get(i).getId(), data.getData().get(i).getCatename(), data.getData().get(i).getThumb()));
                                }
                                //其余的分类
                                for (int i = 4; i < data.getData().size(); i++) {
                                    mSubmenuBeanList.add(new SubmenuBean.RateBean(data.getData().get(i).getId(), data.getData().get(i).getCatename(), data.getData().get(i).getThumb()));
                                }
                                //除去之后再添加一个
                                String imagePath = "images/1/2018/11/OlyNQA4outZ4s3OQ43g53yyOLuPQPA.png";
                                // An extra entry with id "0" is always appended to the remaining
                                // categories whenever the response had at least one category.
                                mSubmenuBeanList.add(new SubmenuBean.RateBean("0", "更多", imagePath));
                            }
                            // Both sections are appended even when the response list was empty, in
                            // which case the FIRST section is empty and the SECOND section has no
                            // entries.
                            mOfflineMultiItemEntityList.add(new OfflineMultiItemEntity(OfflineMultiItemEntity.FIRST_TYPE, mOfflineMenuBeanList, null, null, null, null, null));
                            mOfflineMultiItemEntityList.add(new OfflineMultiItemEntity(OfflineMultiItemEntity.SECOND_TYPE, null, mSubmenuBeanList, null, null, null, null));
                            mOfflineMultiAdapter.notifyDataSetChanged();
                            //请求秒杀列表
                            getHomeSeckillList();
                        } else {
                            //请求秒杀列表
                            getHomeSeckillList();
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                        }
                    } else {
                        //请求秒杀列表
                        getHomeSeckillList();
                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });
    }

    /**
     * 限时秒杀列表
     */
    private void getHomeSeckillList() {
        // Third step. Wraps the single flash-sale object in a list. Every outcome, including
        // failure and a null response, goes on to the group-buy request.
        RxHttpUtils.createApi(ApiService.class).getHomeSeckillList().compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<BaseModel<LimitTimeSpikeBean>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                //拼团
                getFightGroup();
            }

            @Override
            protected void onSuccess(BaseModel<LimitTimeSpikeBean> data) {
                LogUtils.i("====" + data);
                if (!VerifyUtils.isEmpty(data)) {
                    if (0 == data.getError()) {
                        if (!VerifyUtils.isEmpty(data.getData())) {
                            mLimitTimeSpikeBeanList.clear();
                            mLimitTimeSpikeBeanList.add(data.getData());
                            // The section is added only when the sale has at least one goods item.
                            // An empty sale adds nothing but still continues the chain.
                            if (mLimitTimeSpikeBeanList.get(0).getGoods().size() > 0) {
                                mOfflineMultiItemEntityList.add(new OfflineMultiItemEntity(OfflineMultiItemEntity.NORMAL_TYPE, null, null, mLimitTimeSpikeBeanList, null, null, null));
                            }
                            mOfflineMultiAdapter.notifyDataSetChanged();
                            getFightGroup();
                        } else {
                            getFightGroup();
                            ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                        }
                    } else {
                        getFightGroup();
                        ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                    }
                } else {
                    getFightGroup();
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                }
            }
        });
    }

    /**
     * 拼团列表
     */
    private void getFightGroup() {
        // Fourth step. Keeps at most three group-buy items in a FOURTH section. Every outcome goes
        // on to guess-you-like with the current page.
        RxHttpUtils.createApi(ApiService.class).getFightGroup().compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<FightGroupSpikeBean>>() {
            @Override
            protected void onError(String errorMsg) {
                LogUtils.e("==== onError ====" + errorMsg);
                youMayAlsoLike(pageNo);
            }

            @Override
            protected void onSuccess(XFBaseModel<FightGroupSpikeBean> data) {
                LogUtils.i("====" + data);
                if (!VerifyUtils.isEmpty(data)) {
                    if (0 == data.getError()) {
                        if (!VerifyUtils.isEmpty(data.getData()) && data.getData().size() > 0) {
                            mFightGroupSpikeBeanList.clear();
                            // Example: 5 items keep the first 3, and 2 items keep both.
                            if (data.getData().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    mFightGroupSpikeBeanList.add(data.getData().get(i));
                                }
                            } else {
                                mFightGroupSpikeBeanList.addAll(data.getData());
                            }
                            mOfflineMultiItemEntityList.add(new OfflineMultiItemEntity(OfflineMultiItemEntity.FOURTH_TYPE, null, null, null, mFightGroupSpikeBeanList, null, null));
                            mOfflineMultiAdapter.notifyDataSetChanged();
                            youMayAlsoLike(pageNo);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                            youMayAlsoLike(pageNo);
                        }
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(data.getMessage());
                        youMayAlsoLike(pageNo);
                    }
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    youMayAlsoLike(pageNo);
                }

            }
        });

    }

    /**
     * 请求猜你喜欢
     */
    private void youMayAlsoLike(int pageNo) {
        //请求猜你喜欢
        Map<String, Object> map = new HashMap<>();
        // The parameter shadows the field. Refresh passes page 1 through the chain, and load-more
        // passes the incremented page.
        map.put("page", pageNo);
        // Filtering is by city or by location, never both. The openid and coordinates are sent
        // only when no city is chosen.
        if (!VerifyUtils.isEmpty(filterCity)) {
            map.put("city", filterCity);
        } else {
            map.put("openid", SPUtils.getOpenid(mActivity));
            map.put("lat", currentLat);
            map.put("lng", currentLon);
        }

        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encryptionString)) {
            RxHttpUtils.createApi(ApiService.class).getGuessYouLikeList(encryptionString).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<XFBaseModel<GuessYouLikeBean>>() {
                @Override
                protected void onError(String errorMsg) {
                    LogUtils.e("==== onError ====" + errorMsg);
                }

                @Override
                protected void onSuccess(XFBaseModel<GuessYouLikeBean> data) {
                    LogUtils.i("====" + data);
                    if (!VerifyUtils.isEmpty(data)) {
                        if (0 == data.getError()) {
                            if (!VerifyUtils.isEmpty(data.getData()) && data.getData().size() > 0) {
                                // Updated only by a non-empty response, so an empty page leaves
                                // the previous page count in place.
                                pageCount = data.getPages();//分页
                                // Clears stale items only for a single-page result with fewer than
                                // 9 items held. Example: 5 items held and a 1-page response:
                                // cleared, then the new items are added. With more pages, results
                                // accumulate.
                                if (mGuessYouLikeBeanList.size() < 9 && pageCount == 1) {
                                    mGuessYouLikeBeanList.clear();
                                }
                                mGuessYouLikeBeanList.addAll(data.getData());
                                // A refresh (100) appends the section after the earlier ones. A
                                // load-more (200) replaces the last section when it is the
                                // guess-you-like one, so the section appears once, with the grown
                                // list.
                                if (200 == mType) {
                                    // On load-more (mType 200) the last entity is taken to be the
                                    // earlier guess-you-like entity, so it is removed and re-added
                                    // below with the grown list instead of stacking a second copy.
                                    // The type check keeps the removal from touching the earlier
                                    // sections.
                                    if (mOfflineMultiItemEntityList.size() > 0 && mOfflineMultiItemEntityList.get(mOfflineMultiItemEntityList.size() - 1).getItemType() == OfflineMultiItemEntity.SIXTH_TYPE) {//先移除最后一个猜你喜欢，以方便刷新
                                        mOfflineMultiItemEntityList.remove(mOfflineMultiItemEntityList.size() - 1);
                                    }
                                }
                                // Each section instance wraps the same growing
                                // mGuessYouLikeBeanList, so the re-added entry already contains
                                // every page loaded so far.
                                mOfflineMultiItemEntityList.add(new OfflineMultiItemEntity(OfflineMultiItemEntity.SIXTH_TYPE, null, null, null, null, null, mGuessYouLikeBeanList));
                                mOfflineMultiAdapter.notifyDataSetChanged();
                            } else {
                                LogUtils.i(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                            }
                        } else {
                            LogUtils.i(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                        }
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                    }
                }
            });
        } else {
            // With no encrypted string, no page is requested, and pageCount and the list stay
            // unchanged.
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }

    }
}
