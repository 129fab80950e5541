/*
 * Screen for changing a password. It checks the phone, old password, new password and confirmation
 * fields, and for the login-password type sends them encrypted to the server. The launching
 * Intent's "bundle" supplies the title settings and a "type" string kept in mTypes. Tapping save
 * runs check, and only when it passes and mTypes is "MODIFY_LOGIN_PWD" does modifyLoginPassword
 * build and send the request. The reply's error code decides whether the screen closes,
 * LoginActivity opens, or a message is toasted.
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
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * ====功能描述====：修改密码
 */
public class ModifyPasswordActivity extends XFBaseActivity {

    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_original_pwd)
    EditText etOriginalPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    // 类型
    private String mTypes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        ButterKnife.bind(this);

        // bundleExtra is kept apart from bundle because only a caller-supplied Bundle can carry
        // "type"; the default title Bundle built below has none.
        Bundle bundleExtra = this.getIntent().getBundleExtra("bundle");
        Bundle bundle = bundleExtra;
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).setTitleText("修改密码")
                    .setPreviousName(getString(R.string.tv_return)).build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        // When no Bundle was passed, mTypes stays null, so the login-password condition in
        // onViewClicked never matches.
        if (!VerifyUtils.isEmpty(bundleExtra)) {
            mTypes = bundleExtra.getString("type");
        }

        initView();

    }


    /**
     * 初始化View控件
     */
    private void initView() {
        // equals is called on the constant, so a null mTypes simply matches neither branch instead
        // of throwing.
        if ("MODIFY_LOGIN_PWD".equals(mTypes)) {          //修改登录密码

        } else if ("MODIFY_PAY_PWD".equals(mTypes)) {                   //修改支付密码

        }
    }

    /**
     * 检测输入的数据
     *
     * @return 输入是否有效
     */
    private boolean check() {
        // Checks run in on-screen order and stop at the first failure, focusing that field; for
        // example, an empty phone reports only the phone error even if every password is also
        // blank.
        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("注册手机号不能为空");
            return false;
        }
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            etPhone.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("手机号格式不正确");
            return false;
        }
        if (VerifyUtils.isEmpty(etOriginalPwd.getText().toString().trim())) {
            etOriginalPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("原密码不能为空");
            return false;
        }
        if (VerifyUtils.isEmpty(etNewPwd.getText().toString().trim())) {
            etNewPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_new_pwd_not_null));
            return false;
        }
        // The new password and its confirmation are each held to VerifyUtils.isPassword before the
        // two are compared.
        if (!VerifyUtils.isPassword(etNewPwd.getText().toString().trim())) {
            etNewPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }
        if (VerifyUtils.isEmpty(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_confirm_pwd_not_null));
            return false;
        }
        if (!VerifyUtils.isPassword(etConfirmPwd.getText().toString().trim())) {
            etConfirmPwd.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_user_password_format_error_hint));
            return false;
        }
        // Both sides are trimmed, so "abc123 " and "abc123" count as equal.
        if (!etNewPwd.getText().toString().trim().equals(etConfirmPwd.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_inconsistent_hint));
            return false;
        }
        return true;
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // && is evaluated left to right, so check always runs and shows its toast even
                // when the type is not the login one.
                if (check() && "MODIFY_LOGIN_PWD".equals(mTypes)) {            //修改登录密码
                    modifyLoginPassword();
                }
                break;
        }
    }

    /**
     * 修改登录密码接口
     */
    private void modifyLoginPassword() {
        // Each text value is trimmed the same way check trimmed it, so the values that were
        // validated are the values sent.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("openid", SPUtils.getOpenid(mActivity));
        parameter.put("old_password", etOriginalPwd.getText().toString().trim());
        parameter.put("new_password", etNewPwd.getText().toString().trim());
        parameter.put("new_password_confirm", etConfirmPwd.getText().toString().trim());
        parameter.put("mobile", etPhone.getText().toString().trim());
        // The map becomes an encrypted body string; an empty result is treated as an encryption
        // error and no request is made.
        String requestContentBody = RequestUtils.splicingEncryptionString(mActivity, parameter);
        if (!VerifyUtils.isEmpty(requestContentBody)) {
            // The loading indicator shown here is dismissed by hide(-1, "") in both callbacks, so
            // it does not stay up after a reply or an error.
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .modifyLoginPassword(requestContentBody)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // On a failed request the error is only logged; the user gets no
                            // toast.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseBean) {
                            LogUtils.i("====" + baseBean);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseBean)) {
                                // Error 0 toasts the result text and closes the screen, -3 opens
                                // LoginActivity, and any other code toasts the reply's message.
                                if (baseBean.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseBean.getResult());
                                    onBackPressed();
                                } else if (-3 == baseBean.getError()) {              //跳转到登录页面
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseBean.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(baseBean.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }
}
