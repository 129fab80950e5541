/*
 * Shows the security settings screen, which displays the installed version name and the size of
 * the cache directory. Each row tap goes through onViewClicked to a password screen, a version
 * check, a cache wipe or sign-out. On start the screen both starts and binds DownloadService,
 * keeping the returned binder in downBinder, which only the update dialog's confirm button uses.
 * The version check asks ApiService for the latest version and compares it with the installed
 * version name, then either opens the update dialog or shows a toast. Clearing the cache and
 * signing out each wait for a CustomDialog confirm before acting.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.VersionUpdatesEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.service.DownloadService;
import com.norsazo.app.utils.AppUtils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SizeConverter;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * 安全设置
 */
public class SecuritySettingsActivity extends XFBaseActivity {

    @BindView(R.id.monitoring_version_layout)
    RelativeLayout monitoringVersionLayout;
    @BindView(R.id.btn_sign_out)
    Button btnSignOut;
    @BindView(R.id.tv_clear_local_cache)
    TextView tvClearLocalCache;
    @BindView(R.id.clear_local_cache_layout)
    RelativeLayout clearLocalCacheLayout;
    @BindView(R.id.set_pay_pwd_layout)
    RelativeLayout setPayPwdLayout;
    @BindView(R.id.modify_pay_pwd_layout)
    RelativeLayout modifyPayPwdLayout;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.modify_login_pwd_layout)
    RelativeLayout modifyLoginPwdLayout;
    @BindView(R.id.forgot_pay_pwd)
    RelativeLayout forgotPayPwd;

    /**
     * Set asynchronously by the connection callback below, so it stays null until the service has
     * connected after bindService in initView.
     */
    private DownloadService.DownBinder downBinder;

    /**
     * Passed to bindService in initView and to unbindService in onDestroy; the same instance must
     * be used for both calls.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // 获取下载服务的Binder
            downBinder = (DownloadService.DownBinder) service;
        }

        // Nothing is reset here, so downBinder keeps pointing at the old binder after a
        // disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the annotated
        // views inside the content view.
        setContentView(R.layout.activity_security_settings);
        ButterKnife.bind(this);
        // A caller may pass its own title settings under the "bundle" extra; without one, a
        // default title with back icon, the "安全设置" text and the return label is built here.
        Bundle mBundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(mBundle == null ? new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).setTitleText("安全设置").setPreviousName(getString(R.string.tv_return)).build() : mBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Runs after bind because initView writes to tvVersionCode and tvClearLocalCache.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding made in initView; the service was also started with startService,
        // so unbinding alone does not stop it.
        unbindService(connection);
    }

    /**
     * 初始化布局
     */
    private void initView() {
        Intent intent = new Intent(mActivity, DownloadService.class);
        // Starting the service as well as binding it keeps it alive after this screen unbinds, so
        // a download begun here can keep running.
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
        tvVersionCode.setText("当前版本号V " + AppUtils.getVersionName(mActivity));
        // The byte total from getFileLen is turned into a string and parsed as a float before
        // SizeConverter formats it for display.
        tvClearLocalCache.setText(SizeConverter.BTrim.convert(Float.parseFloat(getFileLen() + "")));
    }

    /**
     * 清除缓存的时候显示dialog提示
     */
    private void clearCache() {
        // Cancel only closes the dialog; every clearing step happens in the confirm listener.
        final CustomDialog mDialog = CustomDialog.getInstance(mActivity);
        mDialog.setPonButton("取消", new CustomDialog.LeftListener() {
            @Override
            public void OnClick() {
                mDialog.dismiss();
            }
        });
        mDialog.setBakButton("确认", new CustomDialog.RightListener() {
            @Override
            public void OnClick() {
                // The image loader's memory and disk caches are cleared first, then the app cache
                // directory is deleted recursively.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                deleteFolderFile(mActivity.getApplicationContext().getCacheDir());
                // The label is set to a fixed "0KB" rather than measured again with getFileLen.
                tvClearLocalCache.setText("0KB");
                ToastUtils.getInstanc(mActivity).showToast("本地缓存已清除");
                mDialog.dismiss();
            }
        });
        mDialog.showDialog("确认清除本地缓存？", false);
    }

    /**
     * 判断是否为文件夹，是文件夹就递归，不是则删除
     */
    private void deleteFolderFile(File file) {
        // Any exception during the walk is caught and printed, so a failed delete stops that
        // branch quietly and the caller is not told.
        try {
            // Children are handled first, so a directory is only empty by the time of the check
            // below if all its contents were removed.
            if (file.isDirectory()) {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    deleteFolderFile(f);
                }
            }
            // Files are always deleted; a directory is deleted only when nothing is left in it.
            // The root passed in is also removed once empty, so clearing the cache dir can delete
            // the directory itself.
            if (!file.isDirectory()) {
                file.delete();
            } else {
                if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取缓存目录下文件的大小
     */
    private long getFileLen() {
        // 获取缓存目录
        File cache = mActivity.getCacheDir();
        long rootSize = 0;
        //当前目录下的所有文件
        File[] fileList = cache.listFiles();
        // Only the length() of each direct entry is added; the walk does not go into
        // subdirectories, so their contents are not counted.
        for (int i = 0; i < fileList.length; i++) {
            rootSize += fileList[i].length();
        }
        return rootSize;
    }

    /**
     * 升级
     */
    private void getAppVersionUpdates() {
        // The loading view shown here is closed with hide(-1, "") at the start of both onError and
        // onSuccess.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .getVersionUpdates()
                .compose(Transformer.<BaseModel<VersionUpdatesEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<VersionUpdatesEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<VersionUpdatesEntity> versionUpdatesEntityBaseModel) {
                        LogUtils.i("====" + versionUpdatesEntityBaseModel);
                        hide(-1, "");
                        // Three layers are checked in order: a non-empty response, an error code
                        // of 0, then non-empty data. Each failing layer logs and toasts the server
                        // message, or an empty string if there is none.
                        if (!VerifyUtils.isEmpty(versionUpdatesEntityBaseModel)) {
                            if (0 == versionUpdatesEntityBaseModel.getError()) {
                                if (!VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getData())) {
                                    // A missing version string becomes "" before the comparison
                                    // below.
                                    String versionCode = VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getData().getVersions()) ? "" : versionUpdatesEntityBaseModel.getData().getVersions();
                                    // Version names are compared part by part as numbers. An
                                    // empty or missing server version counts as 0 and gives the
                                    // up-to-date toast.
                                    if (AppUtils.compareVersion(versionCode, AppUtils.getVersionName(mActivity)) > 0) {
                                        String string = getResources().getString(R.string.app_name);
                                        showUpdtaeDialog(versionUpdatesEntityBaseModel.getData(), string);
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast("当前应用已经是最新版本");
                                    }
                                } else {
                                    String message = VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getMessage()) ? "" : versionUpdatesEntityBaseModel.getMessage();
                                    LogUtils.e(message);
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getMessage()) ? "" : versionUpdatesEntityBaseModel.getMessage());
                                }
                            } else {
                                String message = VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getMessage()) ? "" : versionUpdatesEntityBaseModel.getMessage();
                                LogUtils.e(message);
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getMessage()) ? "" : versionUpdatesEntityBaseModel.getMessage());
                            }
                        } else {
                            String message = VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getMessage()) ? "" : versionUpdatesEntityBaseModel.getMessage();
                            LogUtils.e(message);
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(versionUpdatesEntityBaseModel.getMessage()) ? "" : versionUpdatesEntityBaseModel.getMessage());
                        }
                    }
                });
    }

    /**
     * @param name   名字
     */
    private void showUpdtaeDialog(VersionUpdatesEntity entity, String name) {
        String downloadDir;
        // Built by hand rather than with CustomDialog, so that the app_update layout shows the new
        // version number and its description.
        final Dialog dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_app_update_layout);
        TextView tv_update = dialog.findViewById(R.id.tv_update);
        TextView tv_version_number = dialog.findViewById(R.id.tv_version_number);
        TextView tv_update_desc = dialog.findViewById(R.id.tv_update_desc);
        tv_version_number.setText(VerifyUtils.isEmpty(entity.getVersions()) ? "最新版本号：V " : ("最新版本号：V " + entity.getVersions()));
        tv_update_desc.setText(VerifyUtils.isEmpty(entity.getDesc()) ? "" : entity.getDesc());
        String app_package = VerifyUtils.isEmpty(entity.getApp_package()) ? "" : entity.getApp_package();
        final int versionCode = AppUtils.getVersionCode(mActivity);
        downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/blws";
        // The package URL is copied into a final local so the click listener can use it; an empty
        // value makes the button toast instead of downloading.
        final String appUrl = app_package;
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!VerifyUtils.isEmpty(appUrl)) {
                    // Relies on the service having connected already; downBinder is set only in
                    // onServiceConnected.
                    downBinder.startDownload(mActivity, appUrl);
                    ToastUtils.getInstanc(mActivity).showToast("开始下载...");
                } else {
                    ToastUtils.getInstanc(mActivity).showToast("app下载地址为空");
                }
                // The dialog closes after either branch, so the user has to run the version check
                // again to retry.
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is adjusted after show(); the layout params stretch the dialog to full screen
        // width with its height fitted to the content, centred, with the decor padding removed.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @OnClick({R.id.modify_login_pwd_layout, R.id.set_pay_pwd_layout,
            R.id.modify_pay_pwd_layout, R.id.forgot_pay_pwd, R.id.monitoring_version_layout,
            R.id.clear_local_cache_layout, R.id.btn_sign_out})
    public void onViewClicked(View view) {
        Bundle bundle;
        // The four password rows share one pattern: build a title bundle, add a "type" string,
        // then open a screen. ModifyPasswordActivity receives MODIFY_LOGIN_PWD and MODIFY_PAY_PWD,
        // and ForgotPayPwdActivity receives SET_PAY_PWD and FORGOT_PAY_PWD.
        switch (view.getId()) {
            case R.id.modify_login_pwd_layout:
                //修改登录密码
                bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("修改登录密码")
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                // The receiving activity reads this "type" value to tell the modes apart, so these
                // strings must match what it expects.
                bundle.putString("type", "MODIFY_LOGIN_PWD");
                ((XFBaseActivity) mActivity).intoActivity(ModifyPasswordActivity.class, bundle);
                break;
            case R.id.set_pay_pwd_layout:
                //设置支付密码
                bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("设置支付密码")
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                bundle.putString("type", "SET_PAY_PWD");
                ((XFBaseActivity) mActivity).intoActivity(ForgotPayPwdActivity.class, bundle);
                break;
            case R.id.modify_pay_pwd_layout:
                //修改支付密码
                bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("修改支付密码")
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                bundle.putString("type", "MODIFY_PAY_PWD");
                ((XFBaseActivity) mActivity).intoActivity(ModifyPasswordActivity.class, bundle);
                break;
            case R.id.forgot_pay_pwd:
                // 忘记支付密码
                bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("忘记支付密码")
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                bundle.putString("type", "FORGOT_PAY_PWD");
                ((XFBaseActivity) mActivity).intoActivity(ForgotPayPwdActivity.class, bundle);
                break;
            case R.id.monitoring_version_layout:
                //监控版本
                getAppVersionUpdates();
                break;
            case R.id.clear_local_cache_layout:
                //清除本地缓存
                clearCache();
                break;
            case R.id.btn_sign_out:
                // Sign-out asks for confirmation first; cancel only dismisses the dialog.
                final CustomDialog dialog = CustomDialog.getInstance(mActivity);
                dialog.setPonButton("取消", new CustomDialog.LeftListener() {
                    @Override
                    public void OnClick() {
                        dialog.dismiss();
                    }
                });
                dialog.setBakButton("确认", new CustomDialog.RightListener() {
                    @Override
                    public void OnClick() {
                        //清除用户数据
                        SPUtils.clearUser(mActivity);
                        // Stored user data is cleared and the trade SDK is torn down before the
                        // login screen opens, so the login screen starts with no user data.
                        AlibcTradeSDK.destory();
                        intoActivity(LoginActivity.class, null);
                        dialog.dismiss();
                    }
                });
                dialog.showDialog("您确定要退出登录吗？", true);
                break;
        }
    }
}
