/*
 * Lets the user enter a bank card, send a verification code for it, and confirm that code to
 * finish binding the card. The bank is chosen from a picker filled by a supported-bank request,
 * which stores the chosen code in bankId. Pressing the get-code button validates the form and
 * sends the card details through addBankCard. On success that call reveals the code row, stores
 * the returned id in checkId and enables the submit button. Submit validates the form again and
 * sends checkId with the typed code to checkCode, which closes the screen on success. Each request
 * goes through RequestUtils.splicingEncryptionString, and an empty result there is reported as an
 * encryption error.
 */
package com.norsazo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.AddBankEntity;
import com.norsazo.app.entity.ShopBankCardListBean;
import com.norsazo.app.entity.SupportBankEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MyCountDownTime;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends XFBaseActivity {
    /**
     * These views are filled in by ButterKnife.bind in onCreate, so nothing may touch them before
     * that call.
     */
    @BindView(R.id.et_account_holder_name)
    EditText etAccountHolderName;
    @BindView(R.id.bank_account_layout)
    RelativeLayout bankAccountLayout;
    @BindView(R.id.et_branch)
    EditText etBranch;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;

    /**
     * Counts down from 60000 ms in 1000 ms steps and keeps the get-code button locked until it
     * finishes, which limits how often a code can be requested.
     */
    private MyCountDownTime countDownTime = new MyCountDownTime(60000, 1000) {
        @Override
        public void onFinish() {
            // Puts the button back in its clickable red state with its original label once the
            // full 60 seconds have passed.
            btnGetCode.setTextColor(getResources().getColor(R.color.red_d5));
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getResources().getString(R.string.tv_get_verification_code));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setTextColor(getResources().getColor(R.color.gray_99));
            // Integer division drops the fraction, so a tick with 45300 ms left shows "重新发送(45s)".
            btnGetCode.setText("重新发送" + "(" + millisUntilFinished / 1000 + "s)");
            btnGetCode.setClickable(false);
            btnGetCode.setEnabled(false);
        }
    };
    /**
     * Holds the bank code chosen in the picker and is sent as bank_code. It stays null until a
     * bank is picked. check() guards it only indirectly, through tvBankAccount, which the picker
     * sets together with bankId.
     */
    private String bankId;
    /**
     * Holds the id returned by a successful addBankCard, or an empty string if that id was empty.
     * checkCode sends it as "id", so it stays null if submit runs before any code request has
     * succeeded.
     */
    private String checkId;
    /**
     * Read from the launching bundle. The parameter of setSupportBankList has the same name and
     * hides this field inside that method.
     */
    private ShopBankCardListBean bankList;
    private String marks;
    /**
     * Sent as the "id" parameter by updateBankCard.
     */
    private String mIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        ButterKnife.bind(this);
        // The optional "bundle" extra is used twice: it supplies the title bar resources, and it
        // is read for bankList and marks. Without it, a default title with a back icon is built
        // instead.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(AddBankCardActivity.this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_shop_add_bank_card))
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // This status bar setup is released again by the destroy call in onDestroy.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        if (bundle != null) {
            bankList = (ShopBankCardListBean) bundle.getSerializable("bankList");
            marks = bundle.getString("marks");
        }
        initView();

    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops pending onTick or onFinish calls from updating the button after
        // the activity is gone.
        countDownTime.cancel();
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    private void initView() {
        // The ID card field is capped at 18 characters and also passes through the VerifyUtils
        // entry filter.
        InputFilter  idCard = VerifyUtils.idCardEntryRules(etIdCard);
        etIdCard.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18), idCard});
    }

    @OnClick({R.id.bank_account_layout, R.id.btn_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_account_layout:
                getSupportBankList();
                break;
            case R.id.btn_get_code:
                // Starts the countdown right after the asynchronous request is fired, without
                // waiting for its result. The button is therefore locked for 60 seconds even if
                // the request fails.
                if (check()) {
                    addBankCard();
                    countDownTime.start();
                }
                break;
            case R.id.btn_submit:
                // Re-validates the whole form, because the fields can still be edited after the
                // code was sent. addBankCard is the call that enables this button.
                if (check()) {
                    checkCode();
                }
                break;
        }
    }

    // 验证数据
    private boolean check() {
        // Checks the fields in screen order and stops at the first failure. It shows a toast,
        // focuses the bad field where it can be edited, and returns false. For example, the name
        // "A" passes the empty check, but its trimmed length of 1 is below 2, so it is rejected as
        // a bad format.
        if (VerifyUtils.isEmpty(etAccountHolderName.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("开户人姓名不能为空");
            etAccountHolderName.requestFocus();
            return false;
        }
        if (etAccountHolderName.getText().toString().trim().length() < 2) {
            ToastUtils.getInstanc(mActivity).showToast("开户人姓名格式错误");
            etAccountHolderName.requestFocus();
            return false;
        }
        // The bank is shown in a TextView filled by the picker, so there is no field to focus
        // here.
        if (VerifyUtils.isEmpty(tvBankAccount.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("开户银行不能为空");
            return false;
        }

        if (VerifyUtils.isEmpty(etBranch.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("开户支行不能为空");
            etBranch.requestFocus();
            return false;
        }
        if (VerifyUtils.isEmpty(etIdCard.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("开户人身份证号不能为空");
            etIdCard.requestFocus();
            return false;
        }
        if (!VerifyUtils.isRealIDCard(etIdCard.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("开户人身份证号格式不正确");
            etIdCard.requestFocus();
            return false;
        }

        if (VerifyUtils.isEmpty(etBankCardNumber.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不能为空");
            etBankCardNumber.requestFocus();
            return false;
        }

        // Only a minimum length is checked here. A 15-digit number fails, while 16 or more
        // characters of any kind pass.
        if (etBankCardNumber.getText().toString().trim().length() < 16) {
            ToastUtils.getInstanc(mActivity).showToast("银行卡号不正确");
            etBankCardNumber.requestFocus();
            return false;
        }

        if (VerifyUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("开户人手机号不能为空");
            etPhone.requestFocus();
            return false;
        }
        // Both empty and badly formatted numbers stop the check here. The phone is the last field
        // checked, and the verification code is never checked by this method.
        if (!VerifyUtils.isPhoneNumber(etPhone.getText().toString().trim())) {
            ToastUtils.getInstanc(mActivity).showToast("开户人手机号格式不正确");
            etPhone.requestFocus();
            return false;
        }

        return true;
    }

    // 获取支持银行列表
    private void getSupportBankList() {
        // Every exit path of this method, including the encryption failure, calls hide(-1, "") to
        // close this loading indicator.
        showLoading(getResources().getString(R.string.tv_loading));
        Map<String, Object> maps = new HashMap<>();
        maps.put("openid", SPUtils.getOpenid(mActivity));
        // The openid is the only parameter. It is packed into one string, and an empty string
        // means the request cannot be built.
        final String info = RequestUtils.splicingEncryptionString(mActivity, maps);
        if (!VerifyUtils.isEmpty(info)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getSupportBankList(info)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<SupportBankEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<SupportBankEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            // The picker opens only when error is 0 and the list has at least one
                            // bank. Otherwise the server message, or an empty string, is shown as
                            // a toast.
                            if (!VerifyUtils.isEmpty(response)) {
                                if (response.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                        setSupportBankList(response.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }

                        }
                    });

        } else {
            hide(-1, "");
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    // 设置支持银行列表
    private void setSupportBankList(final List<SupportBankEntity> bankList) {
        if (!VerifyUtils.isEmpty(bankList)) {
            // options1 is the index of the selected row in the same list passed to setPicker. That
            // lets it pick both the code stored in bankId and the name shown on screen.
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    bankId = bankList.get(options1).getCode();
                    tvBankAccount.setText(bankList.get(options1).getBankname());
                }
            }).setTitleText("请选择银行类型")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)
                    .setContentTextSize(16)
                    .setSubCalSize(16)
                    .setLineSpacingMultiplier(2.8f).build();

            // Only one level of options is given, so the picker shows a single column of banks.
            pvOptions.setPicker(bankList, null, null);
            pvOptions.show();
        }
    }

    // 添加银行卡
    private void addBankCard() {
        // The same trimmed values that check() just validated are read here, so validation and the
        // request see the same text.
        String userName = etAccountHolderName.getText().toString().trim();
        String bankBranch = etBranch.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String cardNum = etBankCardNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("name", userName);
        // Carries whatever bankId the picker last set.
        params.put("bank_code", bankId);
        params.put("bank_branch", bankBranch);
        params.put("id_card_number", idCard);
        params.put("bank_card_number", cardNum);
        params.put("mobile", phone);

        // No loading indicator is shown for this request, but the callbacks still call hide.
        String info = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(info)) {
            RxHttpUtils.createApi(ApiService.class)
                    .addBankCard(info)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<AddBankEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<AddBankEntity> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // Success needs both error 0 and a data object. The code row is
                                // made visible, the id is kept for checkCode, and the submit
                                // button is enabled and restyled. If the data has no message,
                                // "验证码发送成功" is shown instead.
                                if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData())) {
                                    codeLayout.setVisibility(View.VISIBLE);
                                    checkId = VerifyUtils.isEmpty(response.getData().getId()) ? "" : response.getData().getId();
                                    btnSubmit.setEnabled(true);
                                    btnSubmit.setTextColor(getResources().getColor(R.color.white));
                                    btnSubmit.setBackground(getResources().getDrawable(R.drawable.item_base_button_style));
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getData().getMessage()) ? "验证码发送成功" : response.getData().getMessage());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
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

    // 验证码校验
    private void checkCode() {
        // Sends checkId with the phone and the typed code. The code is read only here; check()
        // does not look at it.
        showLoading(getResources().getString(R.string.tv_loading));
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("id", checkId);
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etVerificationCode.getText().toString().trim());

        String info = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(info)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .checkCode(info)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                            // Unlike the other requests, a network error here also shows a failure
                            // hint to the user.
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_failed_hint));

                        }

                        @Override
                        protected void onSuccess(BaseModel<String> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // On error 0 the server's result text is shown, and onBackPressed
                                // leaves the screen.
                                if (response.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getResult());
                                    onBackPressed();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });

        } else {
            hide(-1, "");
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    // 手机号校验
    private boolean checkPhone() {
        // Repeats the two phone checks from check(), but takes its messages from string resources
        // and does not move focus.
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

    // 获取验证码
    private void getVerifyingCode() {
        // Asks for an SMS using the "sms_bind" template and the phone number only; no openid is
        // sent. The response message is shown whether error is 0 or not.
        showLoading("获取中...");
        Map<String, Object> maps = new HashMap<>();
        maps.put("temp", "sms_bind");
        maps.put("mobile", etPhone.getText().toString().trim());
        final String info = RequestUtils.splicingEncryptionString(mActivity, maps);
        if (!VerifyUtils.isEmpty(info)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getVerifyingCode(info)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<XFBaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_login_failed_hint));
                        }

                        @Override
                        protected void onSuccess(XFBaseModel<String> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // Both branches show the same server message, so the user sees its
                                // text whether or not the request succeeded.
                                if (response.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });

        } else {
            hide(-1, "");
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    // 更新银行卡
    private void updateBankCard() {
        // Builds the same fields as addBankCard, plus the "id" taken from mIds. It reads the bank
        // code from bankId, so a bank must have been picked on this screen.
        String userName = etAccountHolderName.getText().toString().trim();
        String bankBranch = etBranch.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String cardNum = etBankCardNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("id", mIds);
        params.put("name", userName);
        params.put("bank_code", bankId);
        params.put("bank_branch", bankBranch);
        params.put("id_card_number", idCard);
        params.put("bank_card_number", cardNum);
        params.put("mobile", phone);

        // As in addBankCard, no loading indicator is opened before this request.
        String info = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(info)) {
            RxHttpUtils.createApi(ApiService.class)
                    .updateBankCard(info)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> response) {
                            LogUtils.i("====" + response);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(response)) {
                                // On success the result text is shown, and the screen closes the
                                // same way checkCode does.
                                if (response.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(response.getResult());
                                    onBackPressed();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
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
}
