/*
 * Drives a three-step phone registration screen. Step one takes a phone number, an image captcha
 * and two agreement checkboxes, and checkPatternCode verifies the captcha before revealing step
 * two and requesting an SMS code through getCode. Step two only checks that the SMS code is
 * non-empty before showing step three, where the passwords are validated and registered sends
 * phone, referrer, SMS code and password. Every request is built the same way: parameters are
 * sorted by key and joined, SIGN_KEY is appended, the MD5 of that goes in as "sign", and the map
 * is turned into JSON and Base64-encoded as the body.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.norsazo.app.entity.AgreementBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.MyCountDownTime;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.MyImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 注册
 */
public class RegistrationActivity extends XFBaseActivity implements CompoundButton.OnCheckedChangeListener {

    // Appended to the sorted request parameters before computing the MD5 signature
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_verification_code)
    MyImageView ivVerificationCode;
    @BindView(R.id.btn_send_code)
    Button btnSendCode;
    @BindView(R.id.tv_pact_text1)
    TextView tvPactText1;
    @BindView(R.id.tv_pact_text2)
    TextView tvPactText2;
    @BindView(R.id.cb_registered)
    CheckBox cbRegistered;
    @BindView(R.id.cb_wind_control)
    CheckBox cbWindControl;
    /**
     * The step layouts are switched by visibility as the user advances: checkPatternCode hides the
     * first and shows the second, and btn_submit_code hides the first two and shows the third.
     */
    @BindView(R.id.first_step_layout)
    LinearLayout firstStepLayout;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_sms_code)
    EditText etSmsCode;
    @BindView(R.id.btn_submit_code)
    Button btnSubmitCode;
    @BindView(R.id.second_step_layout)
    LinearLayout secondStepLayout;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submit_password)
    Button btnSubmitPassword;
    @BindView(R.id.third_step_layout)
    LinearLayout thirdStepLayout;
    /**
     * Tab labels mark progress: the current step is red and the others are black10.
     */
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_referrer_phone)
    EditText etReferrerPhone;

    /**
     * Image captcha URL, rebuilt with a new random time parameter in initView and on each tap of
     * the captcha image.
     */
    private String url;
    /**
     * "1" means agreed and "0" not; onCheckedChanged writes these and checkBeforeSendingCode reads
     * them. Starting at "1" lets the check pass until a checkbox change reports unchecked.
     */
    private String isRegistered = "1";//协议
    private String isWindControl = "1";//协议

    /**
     * Sixty-second resend timer for the get-code button, ticking once a second; the button stays
     * disabled and unclickable while it runs.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60 * 1000, 1000) {
        @Override
        public void onFinish() {
            // Once the minute is over, the button is re-enabled and gets its normal label back.
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getResources().getString(R.string.tv_get_verification_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division of the remaining milliseconds gives whole seconds, so 45300 ms
            // shows as 45s.
            btnGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before initView, which touches the bound views.
        setContentView(R.layout.activity_registration);
        ButterKnife.bind(this);

        // A caller may pass a prepared title bundle under "bundle"; without one, a default
        // registration title with a back label is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ChangeTitleEvent titleEvent;
        if (bundle == null) {
            titleEvent = new ChangeTitleEvent(new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_registered))
                    .setPreviousName(getString(R.string.tv_return))
                    .build(), ToolBarStyle.TITLE_B_T);
        } else {
            titleEvent = new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T);
        }
        changeTitle(titleEvent);

        setTitleBottomLineVisibility(View.GONE);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer touch the button after the screen is
        // destroyed.
        countDownTime.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_code, R.id.iv_verification_code, R.id.btn_send_code, R.id.tv_pact_text1,
            R.id.tv_pact_text2, R.id.btn_submit_code, R.id.btn_submit_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Resend from step two: asks for an SMS code for the current phone text and
                // restarts the countdown right away, whatever the request's outcome.
                getCode(etPhone.getText().toString().trim());
                countDownTime.start();
                break;
            case R.id.iv_verification_code:
                // nextInt(999999) gives 0 to 999998; modulo 999990 folds the top nine values onto
                // 0 to 8, and adding 10 gives a number from 10 to 999999, so each tap usually
                // builds a URL different from the last.
                url = "http://api.example/app/ewei_shopv2_api.php?i=1&r=getVerifyImgCode&time=" + (new Random().nextInt(999999) % 999990 + 10);
                setImage(url);
                break;
            case R.id.btn_send_code:
                // Only the captcha text is signed and sent here; the phone number is used for the
                // SMS request once the server accepts the captcha.
                if (checkBeforeSendingCode()) {
                    String verifyCode = etVerificationCode.getText().toString().trim();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("imgcode", verifyCode);
                    // Sorting by key fixes the order, so the same parameters always give the same
                    // joined string and therefore the same signature.
                    String params = RequestUtils.stringStitching(RequestUtils.sortMapByKey(paramsMap));
                    // An empty joined string stops the request and shows an encryption-error toast
                    // instead.
                    if (!VerifyUtils.isEmpty(params)) {
                        // The sign is computed before "sign" is added to the map, so the signature
                        // covers only the other parameters while the JSON body carries all of
                        // them.
                        params = params + SIGN_KEY;
                        paramsMap.put("sign", MD5Util.getMD5(params));
                        String json = new Gson().toJson(paramsMap);
                        checkPatternCode(Base64Utils.encode(json.getBytes()));
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                    }
                }
                break;
            case R.id.tv_pact_text1:
                Bundle bundle1 = new TitleResourceBuilder(mActivity).setTitleText(getString(R.string.tv_registration_agreement_title))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                // The registration agreement opens as a web page by path, unlike the risk
                // agreement, which is fetched from the server as protocol text.
                bundle1.putString("path", "http://www.example/app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=article&aid=20");
                intoActivity(BrowseUrlPathActivity.class, bundle1);
                break;
            case R.id.tv_pact_text2:
                // The first argument is the agreement type sent to the server; the second only
                // picks the page title in getAgreement.
                requestAgreement("riskinstruce", "wind_control");
                break;
            case R.id.btn_submit_code:
                // Only checks that the SMS code is non-empty; the code itself reaches the server
                // together with the password in step three.
                if (checkCode()) {
                    firstStepLayout.setVisibility(View.GONE);
                    secondStepLayout.setVisibility(View.GONE);
                    thirdStepLayout.setVisibility(View.VISIBLE);
                    tvTab1.setTextColor(getResources().getColor(R.color.black10));
                    tvTab2.setTextColor(getResources().getColor(R.color.black10));
                    tvTab3.setTextColor(getResources().getColor(R.color.red));
                }
                break;
            case R.id.btn_submit_password:
                if (checkPwd()) {
                    String referrerPhoneStr = etReferrerPhone.getText().toString().trim();
                    String phoneStr = etPhone.getText().toString().trim();
                    String smsCodeStr = etSmsCode.getText().toString().trim();
                    // Only the confirmation field is sent; checkPwd has already required it to
                    // equal the password field after trimming.
                    String pwd = etConfirmPassword.getText().toString().trim();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("mobile", phoneStr);
                    paramsMap.put("recom_mobile", referrerPhoneStr);
                    paramsMap.put("verifycode", smsCodeStr);
                    paramsMap.put("password", pwd);
                    // "temp" is signed along with the other fields, so it must match what the
                    // server expects for registration.
                    paramsMap.put("temp", "sign");
                    String params = RequestUtils.stringStitching(RequestUtils.sortMapByKey(paramsMap));
                    if (!VerifyUtils.isEmpty(params)) {
                        params = params + SIGN_KEY;
                        paramsMap.put("sign", MD5Util.getMD5(params));
                        String json = new Gson().toJson(paramsMap);
                        registered(Base64Utils.encode(json.getBytes()));
                    } else {
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                    }
                }
                break;
        }
    }

    /**
     * 注册
     */
    private void registered(String body) {
        // The loading indicator shown here is closed by hide(-1, "") in both callbacks, so it
        // never stays on screen after the request ends.
        showLoading("加载中...");
        RxHttpUtils.createApi(ApiService.class)
                .registered(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        // Network or parsing failures show a generic failure hint rather than any
                        // server message.
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<String> data) {
                        LogUtils.i("====" + data);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(data)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else {
                            // Error code 0 means success: the server's message is shown and
                            // onBackPressed leaves the screen. Any other code keeps the user here
                            // with the message, or an empty toast if there is none.
                            if (data.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                                onBackPressed();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 请求协议
     */
    private void requestAgreement(String agreementCode, String type) {
        // Signs a single "type" parameter and passes type through unchanged to getAgreement.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("type", agreementCode);
        String params = RequestUtils.stringStitching(RequestUtils.sortMapByKey(paramsMap));
        if (!VerifyUtils.isEmpty(params)) {
            params = params + SIGN_KEY;
            paramsMap.put("sign", MD5Util.getMD5(params));
            String json = new Gson().toJson(paramsMap);
            getAgreement(Base64Utils.encode(json.getBytes()), type);
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 获取协议
     */
    private void getAgreement(String body, String type) {
        showLoading("加载中...");
        RxHttpUtils.createApi(ApiService.class)
                .getRegistrationAgreement(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<AgreementBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<AgreementBean> data) {
                        LogUtils.i("====" + data);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(data)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else {
                            // The protocol opens only when error is 0 and the protocol text is
                            // non-empty; otherwise the server's message is shown.
                            if (data.getError() == 0 && !VerifyUtils.isEmpty(data.getProtocol())) {
                                // A type of "registration" picks the registration title, and any
                                // other value picks the risk-control title. Both pass the protocol
                                // text to BrowsePathActivity under "protocol".
                                if ("registration".equals(type)) {
                                    Bundle bundle = new TitleResourceBuilder(mActivity)
                                            .setTitleText(getString(R.string.tv_registration_agreement_title))
                                            .setPreviousName(getString(R.string.tv_return))
                                            .build();
                                    bundle.putString("protocol", data.getProtocol());
                                    intoActivity(BrowsePathActivity.class, bundle);
                                } else {
                                    Bundle bundle2 = new TitleResourceBuilder(mActivity)
                                            .setTitleText(getString(R.string.tv_wind_control_agreement_title))
                                            .setPreviousName(getString(R.string.tv_return))
                                            .build();
                                    bundle2.putString("protocol", data.getProtocol());
                                    intoActivity(BrowsePathActivity.class, bundle2);
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                            }
                        }
                    }
                });
    }

    private void initView() {
        // The screen starts on step one, so the first tab is red and the others are black10.
        tvTab1.setTextColor(getResources().getColor(R.color.red));
        tvTab2.setTextColor(getResources().getColor(R.color.black10));
        tvTab3.setTextColor(getResources().getColor(R.color.black10));
        url = "http://api.example/app/ewei_shopv2_api.php?i=1&r=getVerifyImgCode&time=" + (new Random().nextInt(999999) % 999990 + 10);
        // Html.fromHtml renders the second string in red right after the first.
        tvPactText1.setText(Html.fromHtml(getString(R.string.tv_registration_agreement1) + "<font color='#ff0000'>" +
                getString(R.string.tv_registration_agreement2) + "</font>"));
        tvPactText2.setText(Html.fromHtml(getString(R.string.tv_registration_agreement1) + "<font color='#ff0000'>" +
                getString(R.string.tv_registration_agreement3) + "</font>"));
        // Both checkboxes report to onCheckedChanged, which keeps the agreement flags in step with
        // them.
        cbRegistered.setOnCheckedChangeListener(this);
        cbWindControl.setOnCheckedChangeListener(this);
        // Loads the first captcha image so step one has a code to read.
        setImage(url);
    }

    private void setImage(String url) {
        ivVerificationCode.setImageURL(url);
    }

    /**
     * 验证图形验证码
     */
    private void checkPatternCode(String body) {
        showLoading("加载中...");
        RxHttpUtils.createApi(ApiService.class)
                .checkPatternCode(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // A failed captcha request only closes the loading indicator; no toast is
                        // shown.
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<String> data) {
                        LogUtils.i("====" + data);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(data)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else {
                            // When the server accepts the captcha, the screen moves to step two
                            // and an SMS code is requested at once for the trimmed phone number.
                            // The resend countdown is not started on this path.
                            if (data.getError() == 0) {
                                String referrerPhone = etReferrerPhone.getText().toString().trim();
                                String phone = etPhone.getText().toString().trim();
                                firstStepLayout.setVisibility(View.GONE);
                                secondStepLayout.setVisibility(View.VISIBLE);
                                tvTab1.setTextColor(getResources().getColor(R.color.black10));
                                tvTab2.setTextColor(getResources().getColor(R.color.red));
                                tvTab3.setTextColor(getResources().getColor(R.color.black10));
                                getCode(phone);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getCode(String phone) {
        // Builds the SMS request from the phone and a "temp" value, both of which go into the
        // signed string and the body exactly as written.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", phone);
        paramsMap.put("temp", "sms_reg ");
        String params = RequestUtils.stringStitching(RequestUtils.sortMapByKey(paramsMap));
        if (!VerifyUtils.isEmpty(params)) {
            params = params + SIGN_KEY;
            paramsMap.put("sign", MD5Util.getMD5(params));
            String json = new Gson().toJson(paramsMap);
            getVerifyingCode(Base64Utils.encode(json.getBytes()));
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    /**
     * 通过手机号获取验证码
     *
     * @param body json转化成base64
     */
    private void getVerifyingCode(String body) {
        // Same callback pattern as the other requests, except that a success without a server
        // message shows a local success string.
        showLoading("获取中...");
        RxHttpUtils.createApi(ApiService.class)
                .getVerifyingCode(body)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<String> data) {
                        LogUtils.i("====" + data);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(data)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        } else {
                            if (data.getError() == 0) {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? getString(R.string.tv_get_success) : data.getMessage());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: phone present,
     * phone format, captcha present, registration agreement, then risk agreement.
     */
    private boolean checkBeforeSendingCode() {
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_phone_not_empty_hint));
            return false;
        } else {
            if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_phone_error_hint));
                return false;
            }
        }

        if (VerifyUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_image_verification_code_not_null));
            return false;
        }

        // Anything other than "1", including null or empty, counts as not agreed.
        if (VerifyUtils.isEmpty(isRegistered) || !"1".equals(isRegistered)) {
            ToastUtils.getInstanc(mActivity).showToast("请先阅读并同意注册协议");
            return false;
        }
        if (VerifyUtils.isEmpty(isWindControl) || !"1".equals(isWindControl)) {
            ToastUtils.getInstanc(mActivity).showToast("请先阅读并同意风控协议");
            return false;
        }

        return true;
    }

    private boolean checkCode() {
        if (VerifyUtils.isEmpty(etSmsCode.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_verification_code_not_null));
            // Focus goes back to the SMS field so the user can type the missing code.
            etSmsCode.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Checks in order: password present and well-formed, with focus returned to it on failure;
     * then confirmation present and well-formed; then both equal after trimming.
     */
    private boolean checkPwd() {
        if (VerifyUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_pwd_not_null));
            etPassword.requestFocus();
            return false;
        } else {
            if (!VerifyUtils.isPassword(etPassword.getText().toString().trim())) {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
                etPassword.requestFocus();
                return false;
            }
        }

        if (VerifyUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_confirm2_pwd_not_null));
            return false;
        } else {
            if (!VerifyUtils.isPassword(etConfirmPassword.getText().toString().trim())) {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
                return false;
            }
        }

        // Both sides are trimmed before comparing, so surrounding spaces never cause a mismatch,
        // and the trimmed value is what gets sent.
        if (!etPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }

        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the two agreement checkboxes register this listener; any other id falls through
        // without change.
        switch (buttonView.getId()) {
            case R.id.cb_wind_control:
                if (isChecked) {
                    isWindControl = "1";
                } else {
                    isWindControl = "0";
                }
                break;
            case R.id.cb_registered:
                if (isChecked) {
                    isRegistered = "1";
                } else {
                    isRegistered = "0";
                }
                break;
        }
    }
}
