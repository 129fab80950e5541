/*
 * Logs a user in with a phone number and an SMS code. Tapping get-code checks the number, starts a
 * 60-second countdown that locks the button, and sends a signed, Base64-encoded request for the
 * code. Tapping login checks the number and code and sends them along with the push registration
 * id read in initView. A successful login stores the returned openid and phone, posts LoginEvent,
 * may close LoginActivity depending on the "type" passed in, and leaves this screen. The countdown
 * is cancelled in onDestroy.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.UserBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.LoginEvent;
import com.norsazo.app.utils.AppManager;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.MyCountDownTime;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class QuickLogonActivity extends XFBaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Ticks every 1000 ms for 60000 ms, and the label shows whole seconds left; for example, 42700
     * ms left gives 42 by integer division. The button stays disabled until onFinish restores its
     * text and state.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
        }
        public void onFinish() {
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getResources().getString(R.string.tv_get_verification_code));
        }
    };
    private String mType;
    /**
     * Set in initView from the push agent and sent as device_token at login; it is an empty string
     * when no registration id exists yet.
     */
    private String deviceToken;

    /**
     * Checks run in order and stop at the first failure, so only one toast shows: empty phone,
     * then malformed phone, then empty code.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_phone_not_empty_hint));
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
            return false;
        }
        if (VerifyUtils.isEmpty(etCode.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("验证码不能为空");
            return false;
        }
        return true;
    }

    /**
     * Runs the same phone checks as check, without the code, for the get-code button.
     */
    private boolean checkPhone() {
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_phone_not_empty_hint));
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
            return false;
        }
        return true;
    }

    /**
     * The sign is the MD5 of the sorted, stitched parameters plus a fixed suffix. It is added
     * after stitching, so it is not part of its own input. The whole map, sign included, is then
     * serialized to JSON and Base64-encoded as the request body.
     */
    private void getCode(String mobile) {
        Map<String, Object> keyValues = new HashMap();
        keyValues.put("mobile", mobile);
        keyValues.put("temp", "sms_reg ");
        String string = RequestUtils.stringStitching(RequestUtils.sortMapByKey(keyValues));
        if (!VerifyUtils.isEmpty(string)) {// 对map参拼接排序后的字符串 进行MD5加密
            String md5Code = MD5Util.getMD5(string + "YOUR_APP_SECRET");
            keyValues.put("sign", md5Code);
            String encryptStr = new Gson().toJson(keyValues);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            byte[] bytes = encryptStr.getBytes();
            getVerifyingCode(Base64Utils.encode(bytes));
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void getVerifyingCode(String encryptionStr) {
        // The loading view is hidden on both paths before any toast appears.
        showLoading("获取中...");
        RxHttpUtils.createApi(ApiService.class)
                .getVerifyingCode(encryptionStr)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<String> xfBaseModel) {
                        LogUtils.i("====" + xfBaseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(xfBaseModel)) {
                            // On error 0, the server's message is preferred and the default
                            // success text is the fallback; on other errors, an empty message
                            // gives an empty toast.
                            if (xfBaseModel.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage()) ? getString(R.string.tv_get_success) : xfBaseModel.getMessage());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage()) ? "" : xfBaseModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }

    /**
     * Reads the push registration id so the login request can carry it; an empty id is logged and
     * stored as an empty string.
     */
    private void initView() {
        //获取设备token，方便云推送
        String deviceToken = PushAgent.getInstance(getApplicationContext()).getRegistrationId();
        if (!deviceToken.isEmpty()) {
            this.deviceToken = deviceToken;
        } else {
            this.deviceToken = "";
            LogUtils.e("Get registration fail!");
        }
    }

    /**
     * 登录
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    private void login(String mobile, String code) {
        // Unlike getCode, these parameters go through RequestUtils.splicingEncryptionString, and
        // an empty result stops the login with a toast before any loading view appears.
        Map<String, Object> keyValues = new HashMap();
        keyValues.put("code", code);
        keyValues.put("mobile", mobile);
        keyValues.put("device_token", deviceToken); //设备token
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, keyValues);
        if (!VerifyUtils.isEmpty(encryptionStr)) {
            showLoading(getResources().getString(R.string.tv_loading));
            /**
             * 请求登录API
             */
            RxHttpUtils.createApi(ApiService.class)
                    .verifyLogin(encryptionStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<UserBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            // Network failures only hide the loading view; no message is shown.
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<UserBean> xfBaseModel) {
                            LogUtils.i("====" + xfBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(xfBaseModel)) {
                                if (xfBaseModel.getError() == 0) {
                                    // Error 0 alone is not enough: without an openid, the login is
                                    // treated as failed and the server's message is shown.
                                    if (!VerifyUtils.isEmpty(xfBaseModel.getOpenid())) {
                                        // This stored openid is what
                                        // PromotionProductDetailsActivity reads back through
                                        // SPUtils when it builds its share link.
                                        SPUtils.setOpenid(mActivity, xfBaseModel.getOpenid());
                                        SPUtils.setPhoneNo(mActivity, etPhone.getText().toString().trim());
                                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_success_hint));
                                        EventBus.getDefault().post(new LoginEvent());

                                        // Both "appLogin" and "login" close LoginActivity through
                                        // AppManager; any other or missing type leaves it open,
                                        // and either way onBackPressed then leaves this screen.
                                        if ("appLogin".equals(mType)) { // 触发其他方式登录 使用成功后直接关闭
                                            AppManager.getInstance().finishActivity(LoginActivity.class);
                                        } else if ("login".equals(mType)) {
                                            AppManager.getInstance().finishActivity(LoginActivity.class);
                                        }
                                        onBackPressed();

                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage()) ? "" : xfBaseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(xfBaseModel.getMessage()) ? "" : xfBaseModel.getMessage());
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

    @OnClick({R.id.btn_get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code://获取验证码
                if (checkPhone()) {
                    // The countdown starts before the request is sent, so the button stays locked
                    // for the full minute even if the request fails.
                    countDownTime.start();
                    getCode(etPhone.getText().toString().trim());
                }
                break;
            case R.id.btn_login://完成
                if (check()) {
                    login(etPhone.getText().toString().trim(), etCode.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_logon);
        ButterKnife.bind(this);
        // The bundle supplies both the toolbar setup and the login type. Without it, a default
        // title with a registration label on the right is built and mType stays null, so no
        // LoginActivity is closed after login.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        if (titleBundle == null) {
            titleBundle = new TitleResourceBuilder(this)
                    .setTitleText("验证码登录")
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightText(getString(R.string.tv_registered))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        // 设置标题栏底部分割线的显示状态
        setTitleBottomLineVisibility(View.GONE);
        if (!VerifyUtils.isEmpty(bundle)) {
            mType = bundle.getString("type");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or finish callback touches the button after
        // the screen is gone.
        countDownTime.cancel();
        super.onDestroy();
    }
}
