/*
 * Collects a withdrawal amount and a bank card, validates them, and sends an encrypted withdrawal
 * request to the server. onCreate sets up the toolbar and input defaults. A card arrives either as
 * a result from ShopBankCardListActivity or as a BankCardEvent; both paths store its id in mCardId
 * and swap the add-card row for the chosen-card row. Tapping withdraw runs check() and, only if it
 * passes, userWithdrawal(), which encrypts the parameters and posts them. On success it shows the
 * server's result text and closes the screen, while error code -3 opens the login screen.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.BankCardEvent;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 用户-提现
 */
public class UserWithdrawalActivity extends XFBaseActivity {

    @BindView(R.id.tv_max_withdrawal)
    TextView tvMaxWithdrawal;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.iv_bank_card)
    ImageView ivBankCard;
    @BindView(R.id.et_withdraw)
    EditText etWithdraw;
    @BindView(R.id.add_bank_card_layout)
    LinearLayout addBankCardLayout;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.choose_bank_card_layout)
    LinearLayout chooseBankCardLayout;

    /**
     * 银行卡ID
     */
    private String mCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_withdrawal);
        // Binding must follow setContentView so the annotated fields point at real views before
        // changeTitle and initView use them.
        ButterKnife.bind(this);
        // If the launching intent carries a "bundle" extra, its title settings are used unchanged;
        // otherwise a default title with the withdrawal-record link on the right is built here.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ChangeTitleEvent changeTitleEvent = new ChangeTitleEvent(
                bundle == null ? new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_shop_withdrawal))
                        .setTitleRightText(getString(R.string.tv_store_withdrawal_record))
                        .setPreviousName(getString(R.string.tv_return)).build() : bundle,
                ToolBarStyle.TITLE_B_T_T);
        changeTitle(changeTitleEvent);
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }

    /**
     * The add-card and choose-card rows open the same card list in "select" mode with code 902, so
     * either row lets the user pick or replace the card; the record link passes "user" under
     * "types".
     */
    @OnClick({R.id.tv_title_right_text, R.id.add_bank_card_layout, R.id.choose_bank_card_layout, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_title_right_text:
                bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_store_withdrawal_record))
                        .setPreviousName(getString(R.string.tv_return)).build();
                bundle.putString("types", "user");
                intoActivity(ShopWithdrawaRecordListActivity.class, bundle);
                break;
            case R.id.add_bank_card_layout:
                bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_shop_bank_card))
                        .setPreviousName(getString(R.string.tv_return)).build();
                bundle.putString("types", "select");
                intoActivityForResult(ShopBankCardListActivity.class, bundle, 902);
                break;
            case R.id.choose_bank_card_layout:
                bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_shop_bank_card))
                        .setPreviousName(getString(R.string.tv_return)).build();
                bundle.putString("types", "select");
                intoActivityForResult(ShopBankCardListActivity.class, bundle, 902);
                break;
            case R.id.btn_withdraw:
                ///账户余额提现申请
                if (check()) {
                    // The request is sent only when validation passes; check() has already shown
                    // its own toast on failure.
                    userWithdrawal();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty amount, unparsable number, amount
     * below 100, then no card chosen. The first three move focus back to the amount field. For
     * example "abc" fails the parse, "99.5" parses but is below the minimum, and "100" passes. The
     * parsed double is used only here; the request sends the trimmed text as typed.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(etWithdraw.getText().toString().trim())) {
            etWithdraw.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("提现金额不能为空");
            return false;
        }
        double money;
        try {
            money = Double.parseDouble(etWithdraw.getText().toString().trim());
        } catch (NumberFormatException e) {
            etWithdraw.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("请输入正确的提现金额");
            return false;
        }
        if (100 > money) {
            etWithdraw.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("提现金额不能小于100");
            return false;
        }
        if (VerifyUtils.isEmpty(mCardId)) {
            ToastUtils.getInstanc(mActivity).showToast("请先选择提现银行卡");
            return false;
        }
        return true;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // The chosen-card row starts hidden, so only the add-card row shows until a card comes
        // from onActivityResult or onListDataChange.
        chooseBankCardLayout.setVisibility(View.GONE);
        etWithdraw.setHint("请输入提现金额");
        // The fee is fixed display text rendered as HTML with the figure in red; nothing computes
        // it from the entered amount.
        tvPoundage.setText(Html.fromHtml("手续费：" + "<font color='#ff0000'>1.00</font>"));
        etWithdraw.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * 账户余额提现申请
     */
    private void userWithdrawal() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("money", etWithdraw.getText().toString().trim());
        map.put("bank_id", mCardId);
        map.put("rechargetype", "zhongjin");
        // RequestUtils turns the whole map into one encrypted string; an empty result means no
        // request is made and only an encryption-error toast appears.
        String s = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(s)) {
            // The loading indicator is hidden with hide(-1, "") in both onError and onSuccess, so
            // every finished request clears it.
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .userWithdrawal(s)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            // A null model counts as a load failure. Error 0 is success: the
                            // result text is shown and onBackPressed closes the screen. -3 opens
                            // LoginActivity and leaves this screen open; any other code shows the
                            // server's message.
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getResult());
                                    onBackPressed();
                                } else if (-3 == baseModel.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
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

    /**
     * As an EventBus subscriber it applies the same card to the UI as onActivityResult does and
     * overwrites any earlier mCardId; a null event changes nothing.
     */
    @Subscribe
    public void onListDataChange(BankCardEvent event) {
        if (event != null) {
            mCardId = event.getId();
            String bankName = event.getBankName();
            String cardNumber = event.getBankNo();
            chooseBankCardLayout.setVisibility(View.VISIBLE);
            addBankCardLayout.setVisibility(View.GONE);
            tvBankCardName.setText(bankName);
            tvBankCardNumber.setText(VerifyUtils.getHideBankCardNum(cardNumber));
            ivBankCard.setImageResource(R.mipmap.icon_bank_card_default);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is on the result code: 902 means the card list returned a card, with its id,
        // bank name and number under "mIds", "mBankName" and "mCardNumber". Any other result code,
        // such as a cancelled pick, leaves the current card as it was.
        switch (resultCode) {
            case 902:
                mCardId = data.getStringExtra("mIds");
                String bankName = data.getStringExtra("mBankName");
                String cardNumber = data.getStringExtra("mCardNumber");
                chooseBankCardLayout.setVisibility(View.VISIBLE);
                addBankCardLayout.setVisibility(View.GONE);
                tvBankCardName.setText(bankName);
                tvBankCardNumber.setText(VerifyUtils.getHideBankCardNum(cardNumber));
                ivBankCard.setImageResource(R.mipmap.icon_bank_card_default);
                break;
        }
    }
}
