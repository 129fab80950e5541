/*
 * Lets a user reset a forgotten login password by phone: one button asks for an SMS code, the
 * other submits that code with a new password. Both clicks go through onViewClicked, which
 * validates the inputs, builds a field map, signs it, and passes a Base64 string of its JSON to
 * getVerifyingCode or updatePassword. Those methods post through ApiService, show a loading state,
 * then clear it and toast the server's message. The countdown field is shared state: it locks the
 * code button once the phone passes validation and is cancelled in onDestroy.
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
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.MyCountDownTime;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Description：  忘记密码页
 */
public class ForgetPasswordActivity extends XFBaseActivity {
    /**
     * 签名密钥，拼接在排序后的参数之后做 MD5
     */
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";

    /**
     * These fields are bound by ButterKnife in onCreate, so they are null before that call and
     * null again after the binding is unbound.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Counts down 60 000 ms in 1000 ms steps. While it runs, the code button is disabled and shows
     * the whole seconds left, cut by integer division: 45900 gives 重新发送(45s). When it finishes,
     * the button is enabled again and its label is reset from the string resource.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            btnGetCode.setText("重新发送(" + l / 1000 + "s)");
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getResources().getString(R.string.tv_get_verification_code));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // An optional Bundle extra named "bundle" is used as the title config as it is. Without
        // it, the toolbar gets an empty title and the return label.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(
                bundle == null ? new TitleResourceBuilder(this)
                        .setTitleText("")
                        .setPreviousName(getString(R.string
                                .tv_return))
                        .build() : bundle, ToolBarStyle.TITLE_B_T));
        // 8 is the value of View.GONE, so the line under the title is hidden.
        setTitleBottomLineVisibility(8);
        // This must come after setContentView so ButterKnife can find the views. initView and both
        // click branches depend on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no later tick or finish writes to the button after the
        // activity is torn down.
        countDownTime.cancel();
        super.onDestroy();
    }

    /**
     * One handler serves both buttons; it tells them apart by view id.
     */
    @OnClick({R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                if (checkPhone()) {
                    // The timer starts as soon as the phone passes validation, before the request
                    // is signed or sent.
                    countDownTime.start();
                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", etPhone.getText().toString().trim());
                    // temp is sms_forget here, while the submit branch sends forget.
                    map.put("temp", "sms_forget");
                    // The string to sign is built before sign is put into the map, so the
                    // signature covers only mobile and temp. The MD5 of that string plus
                    // SIGN_SECRET becomes sign. The whole map, sign included, is then turned into
                    // JSON and Base64-encoded as the single request parameter.
                    String params = RequestUtils.stringStitching(RequestUtils.sortMapByKey(map));
                    if (!VerifyUtils.isEmpty(params)) {
                        map.put("sign", MD5Util.getMD5(params + SIGN_SECRET));
                        getVerifyingCode(Base64Utils.encode(new Gson().toJson(map).getBytes()));
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString
                                (R.string.tv_encryption_error));
                    }
                }
                break;
            case R.id.btn_submit:
                if (check()) {
                    String phone = etPhone.getText().toString().trim();
                    String verificationCode = etVerificationCode.getText().toString().trim();
                    // The confirmation field is sent as the password. check has already made sure
                    // it equals the new password after trimming.
                    String password = etConfirmPassword.getText().toString().trim();

                    Map<String, String> map = new HashMap<>();
                    map.put("mobile", phone);
                    map.put("verifycode", verificationCode);
                    map.put("password", password);
                    map.put("temp", "forget");
                    // Same signing scheme as the code request: sign covers mobile, verifycode,
                    // password and temp, and is put into the map only after the digest is
                    // computed.
                    String params = RequestUtils.stringStitching(RequestUtils.sortMapByKey(map));
                    if (!VerifyUtils.isEmpty(params)) {
                        map.put("sign", MD5Util.getMD5(params + SIGN_SECRET));
                        updatePassword(Base64Utils.encode(new Gson().toJson(map).getBytes()));
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString
                                (R.string.tv_encryption_error));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验手机号、验证码及两次输入的新密码
     */
    private boolean check() {
        // The checks run in this order and stop at the first failure, each showing its own toast:
        // phone empty, phone format, code empty, new password empty and format, confirmation empty
        // and format, then equality. Each check reads the trimmed field text again.
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_phone_not_empty_hint));
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
            return false;
        }
        if (VerifyUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_verification_code_not_null));
            return false;
        }
        if (VerifyUtils.isEmpty(etNewPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_new_pwd_not_null));
            return false;
        }
        if (!VerifyUtils.isPassword(etNewPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_user_password_format_error_hint));
            return false;
        }
        if (VerifyUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_confirm_pwd_not_null));
            return false;
        }
        if (!VerifyUtils.isPassword(etConfirmPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_user_password_format_error_hint));
            return false;
        }
        // Both values are compared after trimming, so spaces around them cause no mismatch:
        // "abc123 " and "abc123" pass.
        if (!etNewPassword.getText().toString().trim()
                .equals(etConfirmPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_inconsistent_hint));
            return false;
        }
        return true;
    }

    /**
     * 验证手机号
     */
    private boolean checkPhone() {
        // Only the phone is checked here, since that is all a code request needs.
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                    .tv_phone_not_empty_hint));
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
            return false;
        }
        return true;
    }

    /**
     * 获取短信验证码
     */
    private void getVerifyingCode(String params) {
        // The loading shown here is cleared by hide(-1, "") in both onError and onSuccess.
        showLoading("获取中...");
        RxHttpUtils.createApi(ApiService.class)
                .getVerifyingCode(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(getString(R
                                .string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        // A null or empty response shows the load-failed toast. Otherwise the
                        // server message is toasted whatever the error code, or an empty toast if
                        // the message is empty.
                        if (!VerifyUtils.isEmpty(response)) {
                            if (response.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty
                                        (response.getMessage()) ? "" : response.getMessage());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty
                                        (response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                                    .tv_load_failed));
                        }
                    }
                });
    }

    /**
     * 更新密码
     */
    private void updatePassword(String params) {
        showLoading("更新中...");
        // The signed payload is submitted through ApiService.registered.
        RxHttpUtils.createApi(ApiService.class)
                .registered(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(getString(R
                                .string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(response)) {
                            // Only error 0 closes the screen: the message is toasted, then
                            // onBackPressed runs. Any other code toasts the message and leaves the
                            // form filled in so it can be corrected.
                            if (response.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty
                                        (response.getMessage()) ? "" : response.getMessage());
                                onBackPressed();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty
                                        (response.getMessage()) ? "" : response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string
                                    .tv_load_failed));
                        }
                    }
                });
    }
}
