/*
 * Binds a phone number to an account after a third-party authorization. onCreate reads the
 * authorization entity and openid from the launching bundle and sets the title, then initView
 * shows the avatar and nickname and fetches the push registration id. Tapping the get-code button
 * checks the phone, starts a 60-second countdown that locks the button, and sends a signed,
 * Base64-encoded request for an SMS code. Tapping login requires a password, then sends code,
 * phone, password, openid and device token through RequestUtils encryption. On error code 0 it
 * stores the openid and phone, posts LoginEvent, finishes LoginActivity and leaves.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.Constants;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.WeChatAuthorizaEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.LoginEvent;
import com.norsazo.app.utils.AppManager;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.MyCountDownTime;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ThirdPartyLoginConfirmActivity extends XFBaseActivity {

    public static final String WXID = Constants.WECHAT_APPID;//这个WXID就是你的APPID
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * entity and mOpenid are filled only from the launching bundle. Without a bundle both stay
     * null, and bindPhone then sends a null openid.
     */
    private WeChatAuthorizaEntity entity;
    private String mOpenid;
    /**
     * Set once in initView to the push registration id, or to an empty string when none is
     * available. bindPhone sends it as device_token.
     */
    private String deviceToken;

    /**
     * Counts 60000 ms in 1000 ms ticks. Each tick keeps the button disabled and shows the seconds
     * left by integer division: 45300 ms shows "45s". onFinish re-enables the button and restores
     * its label.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60 * 1000, 1000) {

        @Override
        public void onFinish() {
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getResources().getString(R.string.tv_get_verification_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_login_confirm);
        ButterKnife.bind(this);
        // The bundle may be absent. In that case a default back-icon title is built instead of
        // using the bundle as the title source.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("绑定手机号")
                .setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Must run before initView, because initView reads entity to fill the avatar and nickname.
        if (!VerifyUtils.isEmpty(bundle)) {
            entity = (WeChatAuthorizaEntity) bundle.getSerializable("entity");
            mOpenid = bundle.getString("mOpenid");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching btnGetCode once the activity is being torn
        // down.
        countDownTime.cancel();
        super.onDestroy();
    }


    @OnClick({R.id.btn_get_code, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                if (checkPhone()) {
                    // The countdown starts before the request and is not stopped on failure. A
                    // failed request still leaves the button locked for the full 60 seconds.
                    countDownTime.start();
                    getCode(etPhone.getText().toString().trim());
                }
                break;
            case R.id.btn_login:
                // Only the password is checked before binding. The phone and code fields are sent
                // as typed, trimmed, without validation here.
                if (VerifyUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.getInstanc(mActivity).showToast("密码不能为空");
                    return;
                }
                bindPhone();
                break;
        }
    }

    /**
     * 绑定手机
     */
    private void bindPhone() {
        // The map is turned into one string by RequestUtils.splicingEncryptionString. An empty
        // result aborts with a toast before any loading indicator is shown.
        Map<String, Object> params = new HashMap<>();
        params.put("verifycode", etCode.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("pwd", etPassword.getText().toString().trim());
        params.put("openid", mOpenid);
        params.put("device_token", deviceToken);

        String encryptionParams = RequestUtils.splicingEncryptionString(mActivity, params);
        if (VerifyUtils.isEmpty(encryptionParams)) {
                    ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
                    return;
                }
        // Shown only after encryption succeeds, so the early return above never leaves a spinner
        // on screen.
        showLoading(getResources().getString(R.string.tv_loading));


        RxHttpUtils.createApi(ApiService.class)
                .bindPhone(encryptionParams)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // The error path only hides the loading indicator and shows no message to
                        // the user.
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            // Error code 0 means success. The openid and phone are persisted,
                            // other screens get LoginEvent, LoginActivity is closed through
                            // AppManager, and onBackPressed closes this screen.
                            if (model.getError() == 0) {
                                SPUtils.setOpenid(mActivity, mOpenid);
                                SPUtils.setPhoneNo(mActivity, etPhone.getText().toString().trim());
                                ToastUtils.getInstanc(mActivity)
                                        .showToast(model.getMessage());
                                EventBus.getDefault().post(new LoginEvent());
                                AppManager.getInstance().finishActivity(LoginActivity.class);
                                onBackPressed();
                            } else {
                                // On a non-zero error the server message is shown, or empty text
                                // when it has none.
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).
                                    showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });
    }

    /**
     * 做我当前页面初始化
     */
    private void initView() {
        // The registration id from the push agent becomes deviceToken. An empty id is logged and
        // replaced by an empty string so the parameter is still present.
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        String deviceTokenu = mPushAgent.getRegistrationId();
        if (!deviceTokenu.isEmpty()) {
            deviceToken = deviceTokenu;
        } else {
            deviceToken = "";
            LogUtils.e("Get registration fail!");
        }

        if (!VerifyUtils.isEmpty(entity)) {
            PicasooUtil.setImageUrl(mActivity, entity.getIcon(), R.mipmap.icon_default_image, ivAvatar);
            tvUserName.setText(VerifyUtils.isEmpty(entity.getNickname()) ? "" : entity.getNickname());
        }
    }


    /**
     * 检测注册手机号
     */
    private boolean checkPhone() {
        // The checks run in order, empty first and then format, and each has its own toast. Only a
        // non-empty, valid number returns true.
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
     * 传递请求验证码参数
     */
    private void getCode(String phone) {

        // Builds the signed request. The parameters are sorted by key and joined into one string,
        // and the MD5 of that string plus the sign key is added as "sign". The whole map, sign
        // included, is then written as JSON and Base64-encoded into the single argument sent to
        // the server.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("temp", "sms_reg ");
        // Sorting by key makes the signed string independent of HashMap iteration order, so
        // "mobile" always comes before "temp".
        Map<String, Object> sortMap = RequestUtils.sortMapByKey(params);
        String sortedStringParams = RequestUtils.stringStitching(sortMap);
        if (VerifyUtils.isEmpty(sortedStringParams)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        String returnMD5String = MD5Util.getMD5(sortedStringParams + "YOUR_SIGN_KEY");

        // The sign is added after hashing, so it is not part of the string it signs.
        params.put("sign", returnMD5String);

        // 获取到数据后的 Json 格式的字符串
        String returnStr = new Gson().toJson(params);
        //Base64编码后的字符串
        String sign = Base64Utils.encode(returnStr.getBytes());

        getVerifyingCode(sign);
    }

    /**
     * 请求验证码
     *
     * @param sign
     */
    private void getVerifyingCode(String sign) {
        showLoading("获取中...");

        RxHttpUtils.createApi(ApiService.class)
                .getVerifyingCode(sign)
                .compose(Transformer.<XFBaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<String>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        hide(-1, "");
                        // Unlike bindPhone, a failed request here also shows a toast.
                        ToastUtils.getInstanc(mActivity)
                                .showToast(getString(R.string.tv_login_failed_hint));
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<String> model) {
                        LogUtils.i("====" + model);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(model)) {
                            if (model.getError() == 0) {
                                // A success without a server message falls back to the generic
                                // success string.
                                ToastUtils.getInstanc(mActivity)
                                        .showToast(VerifyUtils.isEmpty(model.getMessage()) ? getString(R.string.tv_get_success) : model.getMessage());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).
                                    showToast(getString(R.string.tv_load_failed));
                        }

                    }
                });
    }


}
