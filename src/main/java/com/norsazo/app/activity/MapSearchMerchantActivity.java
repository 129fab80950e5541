/*
 * Shows an AMap map with the user's location and a list of merchants below it. initView fills the
 * list with 20 identical entries from getMapsMBeanList and calls initLocation. initLocation
 * configures the map, styles the location marker and starts a location client. onLocationChanged
 * stores each successful fix in latLng and stops the client, so polling ends after the first one.
 * Touching the map collapses the list and shows an expand bar, and tapping that bar brings the
 * list back. The map view needs the activity's lifecycle calls forwarded to it, which onCreate,
 * onResume, onPause, onSaveInstanceState and onDestroy do.
 */
package com.norsazo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.norsazo.app.R;
import com.norsazo.app.adapter.MapSearchMerchantAdapter;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MapSearchMerchantBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapSearchMerchantActivity extends XFBaseActivity implements AMapLocationListener, AMap.OnMapTouchListener {
    @BindView(R.id.map_view)
    TextureMapView mapView;
    /**
     * Map controller taken from mapView in initLocation and used by changeCamera and the location
     * setup.
     */
    private AMap aMap;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.expand_more_layout)
    RelativeLayout expandMoreLayout;
    @BindView(R.id.merchant_list_layout)
    LinearLayout merchantListLayout;
    @BindView(R.id.tv_text)
    TextView tvText;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Created in initLocation, stopped after a successful fix and destroyed in onDestroy.
     */
    public AMapLocationClient mlocationClient;
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    private MyLocationStyle myLocationStyle;
    /**
     * Last successful location fix. It is null until onLocationChanged succeeds, and the locate
     * button only moves the camera once it is set.
     */
    private LatLng latLng;
    private int tag = 0;

    private List<MapSearchMerchantBean> mapsMBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search_merchant);
        ButterKnife.bind(this);
        // The map view must receive onCreate with the saved state before it is used, so this runs
        // before initView reaches getMap.
        mapView.onCreate(savedInstanceState);
        getIntent().getBundleExtra("bundle");
        // The shared title bar is hidden on this screen.
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initLocation has created the client.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mapView.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.iv_location, R.id.expand_more_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_location:
                if (!VerifyUtils.isEmpty(latLng)) {
                    // Animates to the stored fix at zoom 15, with a tilt of 30 and a bearing of
                    // 30.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                            new CameraPosition(latLng, 15, 30, 30));
                    changeCamera(
                            cameraUpdate,
                            null);
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("定位失败！请稍后重试");
                }
                break;
            case R.id.expand_more_layout:
                // Expanding shows the merchant list and hides the expand bar. hiddenViewAction
                // does the reverse.
                merchantListLayout.setVisibility(View.VISIBLE);
                expandMoreLayout.setVisibility(View.GONE);
                break;
            default:
        }
    }

    private void initView() {
        // The list must exist before getMapsMBeanList appends to it below.
        mapsMBeanList = new ArrayList<>();
        initLocation();
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the list filled by getMapsMBeanList and is not kept in a field.
        MapSearchMerchantAdapter mapSearchMerchantAdapter = new MapSearchMerchantAdapter(R.layout.item_map_search_merchant_layout, getMapsMBeanList());
        recyclerView.setAdapter(mapSearchMerchantAdapter);

    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // On the first call the map is fetched from the view. On a later call, overlays are
        // cleared before the map is fetched again.
        if (aMap == null) {
            aMap = mapView.getMap();
        } else {
            aMap.clear();
            aMap.setMyLocationEnabled(true);
            aMap = mapView.getMap();
        }
        // Once the map has loaded, the camera jumps to a fixed coordinate at zoom 15, independent
        // of any location fix.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {

                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                        new LatLng(26.646784, 106.617938), 15));
            }
        });
        // Touches on the map reach onTouch, which collapses the merchant list.
        aMap.setOnMapTouchListener(this);
        mlocationClient = new AMapLocationClient(mActivity);
        mLocationOption = new AMapLocationClientOption();
        // Location results arrive in onLocationChanged.
        mlocationClient.setLocationListener(this);
        //高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Fixes are requested every 2000 ms until onLocationChanged stops the client.
        mLocationOption.setInterval(2000);
        //隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //隐藏指南针
        aMap.getUiSettings().setCompassEnabled(false);
        //隐藏定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //显示当前定位
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setScaleControlsEnabled(true);

        // 初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_location_logo));
        // A zero stroke width and fully transparent stroke and fill colors leave only the custom
        // icon, with no accuracy circle drawn.
        myLocationStyle.strokeWidth(0f);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * 模拟数据
     */
    public List<MapSearchMerchantBean> getMapsMBeanList() {
        // Each call appends 20 identical entries, so two calls would yield 40. initView calls it
        // once.
        for (int i = 0; i < 20; i++) {
            mapsMBeanList.add(new MapSearchMerchantBean("https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1536908992&di=74991622ea319825fccb6ec216a37c90&src=http://img.china-ef.com/user/201408/01/2014080101572062.jpg",
                    "羊城西饼", "5", "贵州金融城", "0.8km", "蛋糕/西点"));
        }
        return mapsMBeanList;
    }

    /**
     * Closes the screen the same way as the back key.
     */
    public void doClick(View view) {
        onBackPressed();
    }

    /**
     * 操作地图
     */
    private void changeCamera(CameraUpdate update, AMap.CancelableCallback callback) {
        // Every camera move animates over 500 ms. callback may be null, as the locate button
        // passes it.
        aMap.animateCamera(update, 500, callback);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // 处理定位结果
        if (amapLocation != null) {
            // Error code 0 marks a valid fix. Any other code is logged with its info, and the
            // client keeps polling.
            if (amapLocation.getErrorCode() == 0) {
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(amapLocation.getTime()));//定位时间
                String.valueOf(amapLocation.getLongitude());//经度
                String.valueOf(amapLocation.getLatitude());//纬度
                // Of the fix, only latLng is kept, and it is what the locate button uses.
                latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                LogUtils.i("经度 == Longitude ====== " + amapLocation.getLongitude());
                LogUtils.i("纬度 == Latitude ====== " + amapLocation.getLatitude());
                LogUtils.i("详细地址 == Address ====== " + amapLocation.getAddress());
                amapLocation.getCity();//城市信息
                // 停止定位
                if (mlocationClient != null) {
                    // Stopping here limits each startLocation call to one successful fix.
                    mlocationClient.stopLocation();
                }
            } else {
                //定位失败
                LogUtils.e("location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map view is paused and resumed together with the activity.
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the map state lets mapView.onCreate restore it when the activity is recreated.
        super.onSaveInstanceState(outState);
        //实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // This runs for every motion event of a gesture. Repeating it does no harm, because it
        // only sets visibilities.
        hiddenViewAction();
    }

    /**
     * 隐藏列表进入展开状态
     */
    private void hiddenViewAction() {
        merchantListLayout.setVisibility(View.GONE);
        expandMoreLayout.setVisibility(View.VISIBLE);
    }
}
