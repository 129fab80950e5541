/*
 * Lets the user pick a delivery address from points of interest near the map centre. On creation
 * the map is set up and a location client is started. The first successful fix records the
 * position and city, pins a marker at the screen centre, animates the camera there and runs a
 * nearby POI search. Each finished camera move searches again around the new centre, and each
 * result list replaces the RecyclerView's adapter. Tapping a row posts a SelectAddressEvents on
 * EventBus and leaves the screen. The city and the last fix are shared state between these steps,
 * and no search runs until a fix has set the city.
 */
package com.norsazo.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norsazo.app.R;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.NearbyAddressBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.SelectAddressEvents;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择收货地址
 */

public class SelectAddressActivity extends XFBaseActivity implements AMap.OnCameraChangeListener
        , AMapLocationListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    /**
     * Hosts the AMap instance; the activity's onCreate, onResume, onPause, onSaveInstanceState and
     * onDestroy calls are each forwarded to it.
     */
    @BindView(R.id.map_view)
    TextureMapView mapView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created and started in initLocation, stopped after the first successful fix, and stopped and
     * destroyed again in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    /**
     * Last successful fix; null until onLocationChanged succeeds, which the re-locate button
     * checks before moving the camera.
     */
    private LatLng latLng;
    /**
     * City of the last fix; actionAroundSearch returns at once while it is empty, so searches
     * start only after a fix.
     */
    private String city;
    private XFBaseRecyclerViewAdapter<NearbyAddressBean> recyclerViewAdapter;
    /**
     * Rows currently listed, rebuilt from scratch on every accepted search result.
     */
    private List<NearbyAddressBean> stringList;
    private Marker screenMarker = null;
    private int itemNum = 20;//每页条目数
    /**
     * Page size and page index for every POI query; pageItem is never changed here, so each search
     * asks for page 0 with at most 20 items.
     */
    private int pageItem = 0;
    /**
     * Result code that onPoiSearched treats as a successful search.
     */
    private final int SEARCHCONFIM = 1000;//常量
    private List<LatLng> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        mapView.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // When the caller passes a "bundle" extra it supplies the toolbar contents; otherwise a
        // default back icon, title and return text are built here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText(getString(R.string.tv_address_select))
                .setPreviousName(getString(R.string.tv_return)).build()
                : bundle, ToolBarStyle.TITLE_B_T));
        //设置底部线条
        setTitleBottomLineVisibility(View.VISIBLE);
        // White status bar with dark icons; the ImmersionBar set up here is destroyed in
        // onDestroy.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        initView();
    }

    private void initView() {

        initLocation();

    }

    private void initLocation() {
        // On a first call aMap is null and is fetched from the view; on a later call the map is
        // cleared and my-location is re-enabled before it is fetched again.
        if (aMap == null) {
            aMap = mapView.getMap();
        } else {
            aMap.clear();
            aMap.setMyLocationEnabled(true);
            aMap = mapView.getMap();
        }
        //地图加载完毕回调
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Starts the map at a fixed point at zoom 15, then addMarkersToMap pins the centre
                // marker and, if a fix has already arrived, animates to it.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(26.646784, 106.617938), 15));
                addMarkersToMap(latLng);//标记显示
            }
        });

        //监听地图视角变化
        aMap.setOnCameraChangeListener(this);
        //初始化定位
        mlocationClient = new AMapLocationClient(mActivity);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //设置地图控件
        aMap.getUiSettings().setZoomControlsEnabled(false);// 不显示缩放按钮
        aMap.getUiSettings().setCompassEnabled(false);// 指南针不可用
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 不显示定位按钮
        //显示定位到自己位置
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        //自定义定位小图标
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_logo));
        // Zero stroke width with fully transparent stroke and fill colours hides the accuracy
        // circle, leaving only the custom icon.
        myLocationStyle.strokeWidth(0f);//设置圆形的边框粗细
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        //将给定的AMapLocationClientOption对象设置到定位客户端中
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位。定位结果通过异步方式返回
        mlocationClient.startLocation();
    }


    /**
     * Left empty; searching is done in onCameraChangeFinish so it runs once per completed move
     * instead of on every intermediate camera change.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 回调此方法，获取移动地图后得到中心点的位置
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Searches around the new camera target, which is where the pinned centre marker sits;
        // this also runs when the animations started by addMarkersToMap and the re-locate button
        // end.
        actionAroundSearch(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
    }

    /**
     * 定位更新
     *
     * @param aMapLocation 地图定位更新数据
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is success; any other code is only logged and the client is not stopped
            // here, so a later update can still succeed.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();//获取定位类型
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//定位时间
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间

                // Kept for the re-locate button and passed to addMarkersToMap to move the camera.
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                LogUtils.i("Address ==== " + aMapLocation.getAddress());
                LogUtils.i("Longitude ==== " + aMapLocation.getLongitude());
                LogUtils.i("Latitude ==== " + aMapLocation.getLatitude());

                addMarkersToMap(latLng);

                // city must be set before the actionAroundSearch call below, which does nothing
                // while city is empty.
                this.city = aMapLocation.getCity();

                actionAroundSearch(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));

                // Stopping here turns the 2000 ms periodic request into a single successful fix;
                // later searches come only from camera moves.
                if (mlocationClient != null) {
                    //停止定位后，本地定位服务并不会被销毁
                    mlocationClient.stopLocation();
                }
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                LogUtils.e("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * POI信息查询回调方法
     *
     * @param poiItem
     * @param i
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * POI查询结果回调方法
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Called first on every outcome, pairing with showLoading in actionAroundSearch.
        hide(-1, "");
        if (rCode == SEARCHCONFIM) {// 搜索成功
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Results are used only when their query equals the query field last set by
                // actionAroundSearch.
                if (result.getQuery().equals(query)) {
                    List<PoiItem> mPoiItemList = result.getPois();
                    // A missing or empty POI list leaves the previously shown rows on screen.
                    if (mPoiItemList != null && mPoiItemList.size() > 0) {
                        execution(mPoiItemList, true);
                    }
                }
            }
        } else if (rCode == 27) {
            // Code 27 shows the network-error string; any other failure code has no further effect
            // here.
            ToastUtils.getInstanc(mActivity).showToast(getResources().getString(R.string.error_network));
        }
    }

    /**
     * Latest query built by actionAroundSearch, compared against each incoming result.
     */
    PoiSearch.Query query;

    private void actionAroundSearch(LatLonPoint latLonPoint) {
        // An empty city means no fix yet, so camera moves that finish before the first fix start
        // no search.
        if (TextUtils.isEmpty(city)) {
            return;
        }
        //去除地图点击监听
        aMap.setOnMapClickListener(null);
        // Empty keyword and type within the fix's city match any POI; the bound set below limits
        // results to a radius of 1000 around the given point.
        query = new PoiSearch.Query("", "", city);
        // Example: with itemNum 20 and pageItem 0, one request returns at most 20 POIs from the
        // first page.
        query.setPageSize(itemNum);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageItem);// 设置查第一页
        PoiSearch search = new PoiSearch(this, query);
        //设置回调数据
        search.setOnPoiSearchListener(this);
        //设置周边搜索的中心点以及区域
        search.setBound(new PoiSearch.SearchBound(latLonPoint, 1000, true));
        //异步搜索
        search.searchPOIAsyn();
        showLoading("加载中...");
    }


    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap(LatLng latLng) {
        // The camera target's screen pixel is the view centre, so pinning the marker there keeps
        // it in the middle while the map moves under it.
        LatLng mapTargetLatLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(mapTargetLatLng);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_select_address_location)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // The parameter, not the field, decides whether to move; from onMapLoaded it is null if no
        // fix has arrived yet, and then the camera stays put.
        if (latLng != null) {
            // Zoom 15, tilt 30, bearing 30, animated by changeCamera; when the animation ends
            // onCameraChangeFinish searches around the fix.
            changeCamera(
                    CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 30, 30)), null);
        }
    }

    /**
     * 改变相机位置
     *
     * @param update
     * @param callback
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // The 1000 is the animation length in milliseconds; callers here pass a null callback.
        aMap.animateCamera(update, 1000, callback);
    }

    /**
     * Copies each POI's title, snippet, coordinates and province, city and district names into a
     * NearbyAddressBean, then hands the list to setDataList.
     */
    private void execution(List<PoiItem> pois, boolean b) {
        stringList = new ArrayList<>();
        stringList.clear();
        // The search result's order is kept, so the first POI becomes the highlighted top row.
        for (int i = 0; i < pois.size(); i++) {
            NearbyAddressBean nearlyAddress = new NearbyAddressBean();
            nearlyAddress.setAddress(pois.get(i).getTitle());
            nearlyAddress.setAddress_hint(pois.get(i).getSnippet());
            nearlyAddress.setLng(pois.get(i).getLatLonPoint().getLongitude());
            nearlyAddress.setLat(pois.get(i).getLatLonPoint().getLatitude());

            nearlyAddress.setProvince(pois.get(i).getProvinceName());
            nearlyAddress.setCity(pois.get(i).getCityName());
            nearlyAddress.setArea(pois.get(i).getAdName());
            stringList.add(nearlyAddress);
        }
        setDataList(stringList);
    }

    private void setDataList(List<NearbyAddressBean> stringList) {
        // Empty or null input leaves the current adapter and rows untouched.
        if (stringList != null && stringList.size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            recyclerView.setLayoutManager(linearLayoutManager);
            // A new layout manager and adapter are created on each result rather than updating the
            // existing adapter.
            recyclerViewAdapter = new XFBaseRecyclerViewAdapter<NearbyAddressBean>(mActivity, null, recyclerView,
                    stringList, R.layout.item_delivery_address_layout) {
                @Override
                public void convertItem(Context context, RecyclerView.ViewHolder holder,
                                        int position, NearbyAddressBean data) {
                    if (holder instanceof BaseViewHolder) {
                        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                        try {
                            // Row 0 is marked as the current place: icon visible, red title
                            // prefixed with [当前], e.g. title "A" is shown as "[当前]A", while an
                            // empty title stays empty.
                            if (position == 0) {
                                baseViewHolder.getView(R.id.iv_location_item_select).setVisibility(View.VISIBLE);
                                String address = TextUtils.isEmpty(data.getAddress()) ? "" : "[当前]" + data.getAddress();
                                baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(mActivity, R.color.red));
                                baseViewHolder.setText(R.id.tv_title, address);
                            } else {
                                baseViewHolder.getView(R.id.iv_location_item_select).setVisibility(View.GONE);
                                String address = TextUtils.isEmpty(data.getAddress()) ? "" : data.getAddress();
                                baseViewHolder.setTextColor(R.id.tv_title, ContextCompat.getColor(mActivity, R.color.black10));
                                baseViewHolder.setText(R.id.tv_title, address);
                            }

                            String address_hint =
                                    TextUtils.isEmpty(data.getAddress_hint()) ? "" : data.getAddress_hint();
                            baseViewHolder.setText(R.id.tv_address, address_hint);

                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("===========" + e);
                        }
                    }
                }
            };
            recyclerView.setAdapter(recyclerViewAdapter);
            recyclerViewAdapter.autoRefresh();

            // The listener reads from the list passed to this call, which shadows the field of the
            // same name.
            recyclerViewAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {

                    String province = stringList.get(position).getProvince();
                    String city = stringList.get(position).getCity();
                    String area = stringList.get(position).getArea();
                    String address = stringList.get(position).getAddress();
                    String address_hint = stringList.get(position).getAddress_hint();

                    double lng = stringList.get(position).getLng();
                    double lat = stringList.get(position).getLat();

                    // Latitude is passed before longitude in this argument list.
                    EventBus.getDefault().post(new SelectAddressEvents(province, city, area, address, address_hint
                            , lat, lng));

                    // Leaves the screen right after posting, so only subscribers already
                    // registered with EventBus receive the address.
                    onBackPressed();
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The map view must receive each activity lifecycle call to keep rendering correctly.
        mapView.onResume();
        LogUtils.i(" ======= onResume =======");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        LogUtils.i(" ======= onPause =======");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
        LogUtils.i(" ======= onSaveInstanceState =======");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops then destroys the location client; the null check covers the case where
        // initLocation never created it.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        ImmersionBar.with(this).destroy();
        LogUtils.i(" ======= onDestroy =======");
    }

    @OnClick({R.id.tv_search, R.id.iv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                // Opens KeywordSearchActivity with a toolbar like this screen's default but with a
                // different back icon.
                intoActivity(KeywordSearchActivity.class, new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_address_select))
                        .setPreviousName(mActivity.getString(R.string.tv_return)).build());
                break;
            case R.id.iv_location://重新定位
                // Re-centres on the last stored fix without requesting a new one; before any fix a
                // toast is shown instead.
                if (!VerifyUtils.isEmpty(latLng)) {
                    changeCamera(
                            CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 30, 30)), null);
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("定位失败！请稍后重试");
                }
                break;
        }
    }
}
