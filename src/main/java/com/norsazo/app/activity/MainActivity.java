/*
 * Runs the app's home screen, a tab container holding four fragments, plus background work started
 * from onCreate. initView starts and binds DownloadService, whose binder arrives later through the
 * ServiceConnection and is used by the update dialog to download a new package. It also starts
 * repeated location fixes, which are posted to the server while an openid is stored, requests
 * permissions and asks the server for the latest version. onActivityResult turns a scanned code
 * carrying an spid into a payment screen, and a double back press exits the app.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.norsazo.app.adapter.MainViewAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.VersionUpdatesEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.fragment.MineFragment;
import com.norsazo.app.fragment.OfflineFragment;
import com.norsazo.app.fragment.OnLineFragment;
import com.norsazo.app.fragment.PromotionCenterFragment;
import com.norsazo.app.service.DownloadService;
import com.norsazo.app.utils.AppManager;
import com.norsazo.app.utils.AppUtils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.ParseRequestURL;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.TabContainerView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends XFBaseActivity {

    private MainViewAdapter mainViewAdapter;

    @BindView(R.id.tab_container_view) TabContainerView tabContainerView;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Null until onServiceConnected runs; the update dialog's download button calls through it.
     */
    private DownloadService.DownBinder downBinder;
    /**
     * Read from the intent's bundle in onCreate; the value promote opens the tabs on page 2.
     */
    private String mType;

    /**
     * Shows a loading indicator, asks the server for the latest version and hides the indicator on
     * either outcome. The update dialog appears only when the reply has error 0 and non-empty
     * data, and AppUtils.compareVersion returns a positive number for the server version against
     * the installed version name. A null or empty server version is compared as an empty string.
     * Any other reply logs the server message and shows it as a toast, or an empty string if there
     * is none.
     */
    private void getAppVersionUpdates(){
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getVersionUpdates()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<VersionUpdatesEntity>>() {
                    @Override
                    protected void onError(String errorMessage) {
                        hide(-1,"");
                        LogUtils.e("==== onError ===="+errorMessage);
                    }

                    @Override
                    protected void onSuccess(BaseModel<VersionUpdatesEntity> basResponse) {
                        LogUtils.i("===="+basResponse);
                        hide(-1,"");
                        if (!VerifyUtils.isEmpty(basResponse)){
                            if (0==basResponse.getError()){
                                if (!VerifyUtils.isEmpty(basResponse.getData())){
                                    if (0<AppUtils.compareVersion(VerifyUtils.isEmpty(basResponse.getData().getVersions())?"":basResponse.getData().getVersions(), AppUtils.getVersionName(mActivity))){
                                        String appName = getResources().getString(R.string.app_name);
                                        showUpdtaeDialog(basResponse.getData(),appName);
                                    }
                                }else {
                                    LogUtils.e(VerifyUtils.isEmpty(basResponse.getMessage())?"":basResponse.getMessage());
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(basResponse.getMessage())?"":basResponse.getMessage());
                                }
                            }else {
                                LogUtils.e(VerifyUtils.isEmpty(basResponse.getMessage())?"":basResponse.getMessage());
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(basResponse.getMessage())?"":basResponse.getMessage());
                            }
                        }else {
                            LogUtils.e(VerifyUtils.isEmpty(basResponse.getMessage())?"":basResponse.getMessage());
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(basResponse.getMessage())?"":basResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Creates the location client with the shared listener in high-accuracy mode and starts it;
     * the client is kept in a field so that onDestroy can release it.
     */
    private void getTargeting() {
        mLocationClient = new AMapLocationClient(mActivity);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a new fix every 60000 ms, so the listener, and any server update it triggers,
        // runs about once a minute.
        mLocationOption.setInterval(60000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // Error code 0 marks a usable fix, and any other code is only logged. A fix is posted
            // with updateTargeting only when SPUtils holds a non-empty openid, so no location is
            // sent without one.
            if (null != loc) {
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    int locationType = loc.getLocationType();
                    double latitude = loc.getLatitude();
                    double longitude = loc.getLongitude();
                    LogUtils.i("经度 == Longitude ===首页=== " + loc.getLongitude() );//获取经度
                    LogUtils.i("纬度 == Latitude ===首页=== " + loc.getLatitude());//获取纬度
                    LogUtils.i("详细地址 == Address ==首页==== " + loc.getAddress());//地址，如果option中设置isNeedAddress为false，则没有此结果
                    float accuracy = loc.getAccuracy();
                    String openid = SPUtils.getOpenid(mActivity);
                    if (!VerifyUtils.isEmpty(openid)){
                        updateTargeting(loc.getLongitude(), loc.getLatitude());
                    }

                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    LogUtils.e("location Error, ErrCode:"
                            + loc.getErrorCode() + ", errInfo:"
                            + loc.getErrorInfo());
                }
            }
        }
    };

    /**
     * The library keeps asking after a denial. A partial grant shows a hint toast. A denial,
     * whether permanent or not, shows a toast and opens the app's permission settings page.
     */
    private void initPermissions() {
        // 申请存储空间和定位权限
        XXPermissions.with(this)
                .constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (!isAll) {
                            // 部分权限未正常授予
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        if (quick) {
                            // 权限被永久拒绝了（一般指不再询问选项）
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }

    /**
     * The service is both started and bound, so unbindService in onDestroy does not stop it. The
     * adapter must be set before goToPage selects a page, and the permission request and version
     * check run last.
     */
    private void initView() {
        Intent intent = new Intent(mActivity, DownloadService.class);
        startService(intent);
        bindService(intent,connection, Context.BIND_AUTO_CREATE);
        getTargeting();
        mainViewAdapter = new MainViewAdapter(
            getSupportFragmentManager(),
            new Fragment[] {
                new OnLineFragment(), new OfflineFragment(), new PromotionCenterFragment(),
                new MineFragment()
            });
        tabContainerView.setAdapter((mainViewAdapter));
        if (!VerifyUtils.isEmpty(mType)&&"promote".equals(mType)){
            goToPage(2);
        }
        initPermissions();
        getAppVersionUpdates();
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on DownloadService returning a DownBinder from onBind;
            // onServiceDisconnected does not clear it.
            downBinder = (DownloadService.DownBinder) service;
        }

        @Override public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Builds a centred, full-width dialog from dialog_app_update_layout showing the server version
     * and description. Tapping the update text either starts a download of the package URL through
     * downBinder with a toast, or toasts that the URL is empty. The dialog closes either way, and
     * a tap outside it also dismisses it.
     */
    private void showUpdtaeDialog(VersionUpdatesEntity data,String appName) {
        final Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_app_update_layout);
        TextView tvUpdate = dialog.findViewById(R.id.tv_update);
        TextView tvVersionNumber = dialog.findViewById(R.id.tv_version_number);
        TextView tvUpdateDesc = dialog.findViewById(R.id.tv_update_desc);
        // With an empty version the label stops at V with no number; a version of 1.2.0 gives V
        // 1.2.0.
        tvVersionNumber.setText(VerifyUtils.isEmpty(data.getVersions())?"最新版本号：V ":"最新版本号：V "+data.getVersions());
        tvUpdateDesc.setText(VerifyUtils.isEmpty(data.getDesc())?"":data.getDesc());
        String appUrl = VerifyUtils.isEmpty(data.getApp_package())?"":data.getApp_package();
        //设置点击事件
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (!VerifyUtils.isEmpty(appUrl)) {
                    downBinder.startDownload(mActivity,appUrl);
                    ToastUtils.getInstanc(mActivity).showToast("开始下载...");
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("app下载地址为空");
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);//设置点击弹框外部使弹框消失
        dialog.show();
        //设置宽度
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);//显示居中
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0,0,0,0);
        // Width and height are applied through the window attributes after show(): MATCH_PARENT
        // across and WRAP_CONTENT down.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width= WindowManager.LayoutParams.MATCH_PARENT;//宽度最大全屏
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度自适应
        window.setAttributes(params);
    }

    /**
     * Sends the coordinates with the stored openid. RequestUtils turns the map into the request
     * string, and if that comes back empty the request is skipped and an encryption-error toast is
     * shown. On a reply, error 0 logs the result, error -3 opens LoginActivity and any other error
     * logs the message.
     */
    private void updateTargeting(double lng, double lat) {
        Map<String,Object> retrunMap = new HashMap<>();
        retrunMap.put("openid",SPUtils.getOpenid(mActivity));
        retrunMap.put("lng",lng);
        retrunMap.put("lat",lat);
        String postJson = RequestUtils.splicingEncryptionString(mActivity,retrunMap);
        if (!VerifyUtils.isEmpty(postJson)){
            RxHttpUtils.createApi(ApiService.class)
                    .updateTargeting(postJson)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMessage) {
                            hide(-1,"");
                            LogUtils.e("==== onError ===="+errorMessage);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> basResponse) {
                            LogUtils.i("===="+basResponse);
                            hide(-1,"");
                            if(!VerifyUtils.isEmpty(basResponse)){
                                if (0==basResponse.getError()){
                                    LogUtils.i( basResponse.getResult());
                                }else {
                                    if (-3 == basResponse.getError()){ //重新登录
                                        ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class,null);
                                    }else{
                                        LogUtils.i( basResponse.getMessage());
                                    }
                                }
                            }else {
                                LogUtils.i( basResponse.getMessage());
                            }
                        }
                    });
        }else{
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * Index 0, or any value that VerifyUtils.isEmpty treats as empty, selects page 0. Other values
     * go straight to the tab container, so goToPage(2) selects page 2.
     */
    public void goToPage(int index) {
        if (VerifyUtils.isEmpty(index) || index == 0) {
            tabContainerView.setCurrentPage(0);
        } else {
            tabContainerView.setCurrentPage(index);
        }
    }

    /**
     * Handles only RESULT_OK with request code 0x00bc, and cancellations and other codes do
     * nothing. A non-empty SCAN_RESULT containing spid has its spid parameter extracted and passed
     * as mSpid to AccountBalancePayActivity, with a titled bundle. An empty result shows a toast,
     * and a non-empty one without spid is ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String result = "";

        if (resultCode == RESULT_CANCELED) {
        } else if (resultCode == RESULT_OK) {
            Bundle resultBundle;
            switch (requestCode) {
                case 0x00bc:
                    if (data != null) {
                        result = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(result)) {
                            if (result.indexOf("spid") != -1) {
                                String mSpid = ParseRequestURL.URLRequest(result).get("spid");
                                //扫码付款
                                resultBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                                                                                  .setTitleText("向商家付款")
                                                                                  .setPreviousName(mActivity.getString(R.string.tv_return))
                                                                                  .build();
                                resultBundle.putString("mSpid",mSpid);
                                intoActivity(AccountBalancePayActivity.class, resultBundle);
                            }
                        }else{
                            ToastUtils.getInstanc(mActivity).showToast("此二维码无可用内容");
                        }
                    }
                    break;
            }
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        if (!VerifyUtils.isEmpty(bundle)){
            mType = bundle.getString("mType");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the bindService in initView; because the service was also started, unbinding
        // alone does not stop it.
        unbindService(connection);
        // Releases the location client created in getTargeting, which initView always calls from
        // onCreate, so the field is set by this point.
        mLocationClient.onDestroy();
    }

    /**
     * True for 2000 ms after a first back press.
     */
    private boolean mIsExit;

    /**
     * Back is always consumed. The first press shows a hint and sets mIsExit, which a delayed
     * runnable clears 2000 ms later, and a second press inside that window calls
     * AppManager.appExit. Presses 1.5 s apart exit the app, while presses 3 s apart just show the
     * hint twice. Other keys fall through to the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (mIsExit) {
                    AppManager.getInstance().appExit();
                } else {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_exit_app_hint));
                    mIsExit = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIsExit = false;
                        }
                    },2000);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
