/*
 * Runs the QR and barcode scanning screen. onCreate sets the layout, binds the views and
 * configures the scanner view from the launch intent's extras, while onResume and onPause start
 * and stop the preview. The title-bar text opens the system image picker once storage permission
 * is granted, and onActivityResult turns the chosen image into a file path for QRDecode. The light
 * button flips the torch through the static isOpen flag, and the back key restarts the preview
 * instead of leaving while a result is held.
 */
package com.norsazo.app.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.utils.ToastUtils;
import com.google.zxing.Result;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.mylhyl.zxing.scanner.decode.QRDecode;

import java.util.List;

public class ScannerActivity extends DeCodeActivity {
    public static final int REQUEST_IMAGE = 112;
    public static final int APPLY_READ_EXTERNAL_STORAGE = 0x111; // 动态使用的运行时权限
    public static final String EXTRA_LASER_LINE_MODE = "extra_laser_line_mode";//激光线模式
    public static final String EXTRA_SCAN_MODE = "extra_scan_mode";//扫描模式
    public static final String EXTRA_SHOW_THUMBNAIL = "EXTRA_SHOW_THUMBNAIL";
    /**
     * Static, so every instance shares the torch state; onPause sets it back to false.
     */
    public static boolean isOpen = false;
    public static final String EXTRA_SCAN_FULL_SCREEN = "EXTRA_SCAN_FULL_SCREEN";
    public static final String EXTRA_HIDE_LASER_FRAME = "EXTRA_HIDE_LASER_FRAME";
    /**
     * While this is non-null, the back key restarts the preview instead of closing the screen;
     * resetStatusView clears it.
     */
    private Result mLastResult;

    /**
     * Looked up by hand in initView rather than bound, so it can only be used after onCreate has
     * run initView.
     */
    ScannerView scannerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right_text)
    TextView tvTitleRightText;
    @BindView(R.id.btn_open_light)
    ImageButton btnOpenLight;
    @BindView(R.id.tv_previous_name)
    TextView tvPreviousName;

    /**
     * 选择系统图片并解析
     */
    private void choosePhoto() {
        // Requests the whole storage group and, with constantRequest, asks again after a denial;
        // the picker opens only when every permission in the group was granted.
        XXPermissions.with(this)
                .constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Permission.Group.STORAGE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (all) {
                            // 启动系统相册
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("image/*");
                            startActivityForResult(intent, REQUEST_IMAGE);
                        } else {
                            // 存在未授予的权限
                            ToastUtils.getInstanc(ScannerActivity.this).showToast(getString(R.string.tv_get_permission_success_hint));
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // Both the permanent and the ordinary denial branch show a hint and then
                        // open the app's permission settings page; only the hint text differs.
                        if (never) {
                            ToastUtils.getInstanc(ScannerActivity.this).showToast(getString(R.string.tv_permanent_rejection_hint));
                            // 被永久拒绝授权，请手动授予权限
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(ScannerActivity.this);
                        } else {
                            ToastUtils.getInstanc(ScannerActivity.this).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(ScannerActivity.this);
                        }
                    }
                });
    }

    /**
     * 打开扫描界面扫描条码或二维码
     *
     * @param activity
     */
    public static void gotoActivity(Activity activity) {
        //跳转到自定义二维码扫描界面
        activity.startActivityForResult(new Intent("com.mylhyl.zxing.scanner.client.android.SCAN")
                        .putExtra("return_scanner_result", true)
                        .putExtra(EXTRA_LASER_LINE_MODE, 0)
                        .putExtra(EXTRA_SCAN_MODE, 0)
                        .putExtra(EXTRA_SHOW_THUMBNAIL, true)
                        .putExtra(EXTRA_SCAN_FULL_SCREEN, false)
                        .putExtra(EXTRA_HIDE_LASER_FRAME, false),
                188);
    }

    //刷新UI
    private void initView() {
        tvPreviousName.setVisibility(View.VISIBLE);
        tvPreviousName.setText(this.getString(R.string.tv_return));
        tvTitle.setText("扫一扫");
        tvTitleRightText.setText("相册");
        scannerView = findViewById(R.id.scanner_view);
        scannerView.setOnScannerCompletionListener(this);

        // Reads the options that gotoActivity writes; a missing int key reads as 0 and a missing
        // boolean as false.
        Bundle extras = getIntent().getExtras();
        extras.getInt(EXTRA_LASER_LINE_MODE);
        int scanMode = extras.getInt(EXTRA_SCAN_MODE);
        showThumbnail = extras.getBoolean(EXTRA_SHOW_THUMBNAIL);
        //设置扫描成功后的声音
        scannerView.setMediaResId(R.raw.beep);
        scannerView.setDrawText("将二维码放入框内，即可自动扫描", 12, Color.WHITE, true, 18);

        //设置支持识别的码的类型
        switch (scanMode) {
            // Only modes 1 and 2 change the recognised formats; gotoActivity passes 0, which
            // matches neither case, so the scanner view keeps its own default.
            case 1:
                scannerView.setScanMode("QR_CODE");
                break;
            case 2:
                scannerView.setScanMode("PRODUCT_MODE");
                break;
        }
        scannerView.isShowResThumbnail(showThumbnail);
        boolean hideLaserFrame = extras.getBoolean(EXTRA_HIDE_LASER_FRAME);
        boolean scanFullScreen = extras.getBoolean(EXTRA_SCAN_FULL_SCREEN);
        //扫描全屏设置
        scannerView.isScanFullScreen(scanFullScreen);
        //隐藏扫描框
        scannerView.isHideLaserFrame(hideLaserFrame);
        //线条在扫描框中滑动的速度
        scannerView.setLaserMoveSpeed(12);

        scannerView.setLaserGridLineResId(R.mipmap.zfb_grid_scan_line);

        scannerView.setLaserFrameBoundColor(0xFF26CEFF);
    }

    private void resetStatusView() {
        mLastResult = null;
    }

    /**
     * 延迟重新开始预览
     *
     * @param delayMS 毫秒
     */
    private void restartPreviewAfterDelay(long delayMS) {
        // With delayMS 0, as the back key passes, the preview restarts at once and the held result
        // is then dropped.
        scannerView.restartPreviewAfterDelay(delayMS);
        resetStatusView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //获取用户从系统图库选取图片后的回调
        if (resultCode == 0) {
            // A result code of 0 is Activity.RESULT_CANCELED, so a picker closed without a choice
            // returns here before the request code is looked at.
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only the image-picker request is handled; any other request code with RESULT_OK
                // does nothing.
                case REQUEST_IMAGE:
                    if (resultCode == 0) {
                        return;
                    } else if (resultCode == Activity.RESULT_OK) {
                        Uri uri = intent.getData();
                        // Asks the content resolver for the DATA column, the picked image's file
                        // path, because QRDecode is given a path rather than a Uri.
                        String[] proj = {MediaStore.Images.Media.DATA};
                        ContentResolver resolver = getContentResolver();
                        Cursor cursor = resolver.query(uri, proj, null, null, null);
                        if (cursor == null) {
                            break;
                        }
                        //选择图片后获取到图片的地址，利用地址进行二维码解析
                        String local_path = null;
                        int columnIndex = cursor.getColumnIndex(proj[0]);
                        // columnIndex is -1 when the provider has no DATA column, and moveToFirst
                        // fails on an empty result; either way local_path stays null and nothing
                        // is decoded.
                        if (columnIndex >= 0 && cursor.moveToFirst()) {
                            local_path = cursor.getString(columnIndex);
                        }
                        cursor.close();
                        if (local_path != null) {
                            // This activity is passed as the listener, the same one the live
                            // scanner reports to in initView.
                            QRDecode.decodeQR(local_path, this);
                        }
                    }
                    break;
            }
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scanner);
        // Binding must follow setContentView so the ids can be found, and initView, which uses the
        // bound views, must come after both.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f)
                .init();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back with a held result is consumed and the activity stays open.
            case KeyEvent.KEYCODE_BACK:
                if (mLastResult != null) {
                    restartPreviewAfterDelay(0L);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The torch flag is reset here, so after returning, the next press of the light button
        // calls toggleLight(true).
        scannerView.onPause();
        isOpen = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        scannerView.onResume();

        resetStatusView();

        super.onResume();
    }

    @OnClick({R.id.btn_open_light, R.id.tv_title_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open_light:
                // Each press flips the light and the flag together: with isOpen false the light
                // turns on and the flag becomes true, and the next press turns it off.
                if (!isOpen) {
                    // 开启闪光灯
                    scannerView.toggleLight(true);
                    isOpen = true;
                } else {
                    scannerView.toggleLight(false);
                    isOpen = false;
                }
                break;
            case R.id.tv_title_right_text:
                //相册
                choosePhoto();

                break;
        }
    }
}
