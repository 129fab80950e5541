/*
 * Shows the store's withdrawable balance, lets the user pick a bank card and submits a withdrawal
 * request. On create, the title bar is built, the balance request runs, and its result pre-fills
 * the amount field. A card arrives either through onActivityResult from the card list or through a
 * BankCardEvent. Both paths set mCardId and switch the layout from "add card" to the chosen card.
 * The submit click runs check(), which needs a non-empty amount and a card id, before
 * merchantWithdrawal() posts openid, amount and card id. Both network calls share the same
 * error-code handling: 0 means success, -3 sends the user to login, and anything else shows the
 * server message.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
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
import com.norsazo.app.entity.StoreInfoEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.BankCardEvent;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MoneyTextExecuter;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商户提现
 */
public class StoreWithdrawalActivity extends XFBaseActivity {

    /**
     * Amount to withdraw. setDatas fills it with the server's current amount, and check() and
     * merchantWithdrawal() read its trimmed text.
     */
    @BindView(R.id.et_withdraw)
    EditText etWithdraw;
    private MoneyTextExecuter moneyTextExecuter;
    @BindView(R.id.tv_poundage)
    TextView tvPoundage;
    @BindView(R.id.iv_bank_card)
    ImageView ivBankCard;
    @BindView(R.id.tv_max_withdrawal)
    TextView tvMaxWithdrawal;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.add_bank_card_layout)
    LinearLayout addBankCardLayout;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.choose_bank_card_layout)
    LinearLayout chooseBankCardLayout;
    @BindView(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;

    //银行卡id
    private String mCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_withdrawal);
        //ButterKnife绑定
        ButterKnife.bind(this);

        // A caller may pass a ready title bundle under "bundle". Without one, a default title with
        // a right-side record link and a back button is built.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(this.getString(R.string.tv_shop_withdrawal))
                    .setTitleRightText(this.getString(R.string.tv_store_withdrawal_record))
                    .setPreviousName(this.getString(R.string.tv_return)).build();
        }
        //设置标题
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_T));
        //设置标题底线可见
        setTitleBottomLineVisibility(View.VISIBLE);
        //修改状态栏文字颜色
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        // Runs after ButterKnife.bind, so the bound views it touches are already set.
        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // The chosen-card row stays hidden until a card is picked, which leaves only the add-card
        // row showing.
        chooseBankCardLayout.setVisibility(View.GONE);
        // The fee shown is a fixed red 1.00 and is not derived from the entered amount.
        tvPoundage.setText(Html.fromHtml("手续费：<font color='#ff0000'>1.00</font>"));
        //获取商户账户信息
        getStoreAccountInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate, after the base class has run its own
        // teardown.
        ImmersionBar.with(this).destroy();
    }


    /**
     * EventBus handler that applies a picked card the same way onActivityResult does. A null event
     * is ignored and leaves the current card unchanged.
     */
    @Subscribe
    public void onListDataChange(BankCardEvent event) {
        if (event != null) {
            // This id is what check() requires and what merchantWithdrawal() sends as bank_id.
            mCardId = event.getId();
            String mBankName = event.getBankName();
            String mCardNumber = event.getBankNo();
            chooseBankCardLayout.setVisibility(View.VISIBLE);
            addBankCardLayout.setVisibility(View.GONE);
            tvBankCardName.setText(mBankName);
            // Only a masked form of the card number is displayed, produced by
            // VerifyUtils.getHideBankCardNum.
            tvBankCardNumber.setText(VerifyUtils.getHideBankCardNum(mCardNumber));
            //更改图片
            ivBankCard.setImageResource(R.mipmap.icon_bank_card_default);
        }
    }

    @OnClick({R.id.tv_title_right_text, R.id.add_bank_card_layout,R.id.choose_bank_card_layout, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        // Dispatches on the id of the clicked view. These four ids are the ones the binding class
        // wires to this method.
        switch (view.getId()) {
            //提现记录列表
            case R.id.tv_title_right_text:
                Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(this.getString(R.string.tv_store_withdrawal_record))
                        .setPreviousName(this.getString(R.string.tv_return)).build();
                // The record list receives types = "shop" together with its title settings.
                bundle.putString("types", "shop");
                intoActivity(ShopWithdrawaRecordListActivity.class, bundle);
                break;
            //绑定银行卡
            case R.id.add_bank_card_layout:
                Bundle binCard = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(this.getString(R.string.tv_shop_bank_card))
                        .setPreviousName(this.getString(R.string.tv_return)).build();
                // Adding a card and changing the card both open the same list with types =
                // "select" and request code 902. The choice comes back through onActivityResult.
                binCard.putString("types", "select");
                intoActivityForResult(ShopBankCardListActivity.class, binCard, 902);
                break;
            //选择银行卡
            case R.id.choose_bank_card_layout:
                Bundle chooseBinCard = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(this.getString(R.string.tv_shop_bank_card))
                        .setPreviousName(this.getString(R.string.tv_return)).build();
                chooseBinCard.putString("types", "select");
                intoActivityForResult(ShopBankCardListActivity.class, chooseBinCard, 902);
                break;
            //提交提现
            case R.id.btn_withdraw:
                if (check()) {
                    //商户提现
                    merchantWithdrawal();
                }
                break;
        }
    }

    /**
     * 返回结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch tests the result code, not the request code, so the card list has to finish
        // with result code 902. Any other result leaves mCardId and the card rows as they were.
        if (resultCode == 902) {
            //银行卡id
            mCardId = data.getStringExtra("mIds");
            //银行卡开户银行
            String mBankName = data.getStringExtra("mBankName");
            //银行卡卡号
            String mCardNumber = data.getStringExtra("mCardNumber");
            chooseBankCardLayout.setVisibility(View.VISIBLE);
            addBankCardLayout.setVisibility(View.GONE);
            tvBankCardName.setText(mBankName);
            tvBankCardNumber.setText(VerifyUtils.getHideBankCardNum(mCardNumber));

            //更改图片
            ivBankCard.setImageResource(R.mipmap.icon_bank_card_default);
        }
    }

    /**
     * 验证填写内容
     */
    private boolean check() {
        //提现金额
        if (VerifyUtils.isEmpty(etWithdraw.getText().toString().trim())) {
            // The amount is checked before the card, so with both missing only the amount toast
            // appears.
            ToastUtils.getInstanc(mActivity).showToast("暂无可提现金额");
            return false;
        }
        //银行卡id
        if (VerifyUtils.isEmpty(mCardId)) {
            ToastUtils.getInstanc(mActivity).showToast("请先选择提现银行卡");
            return false;
        }
        // Only presence is verified here. The amount is not compared with the balance or the fee.
        return true;
    }


    /**
     * 获取商户账户信息
     */
    private void getStoreAccountInfo() {
        // The balance query carries only the openid stored through SPUtils.
        Map<String, Object> mMaps = new HashMap<>();
        mMaps.put("openid", SPUtils.getOpenid(mActivity));
        // RequestUtils turns the map into one query string. An empty result aborts with a toast,
        // and no request is sent.
        String queryMap = RequestUtils.splicingEncryptionString(mActivity, mMaps);
        if (!VerifyUtils.isEmpty(queryMap)) {
            RxHttpUtils.createApi(ApiService.class)
                    .getStoreAccountInfo(queryMap)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<StoreInfoEntity>>() {
                        @Override
                        protected void onError(String s) {
                            // hide(-1, "") runs first in both the error and success callbacks,
                            // before any result is handled.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + s);
                        }

                        @Override
                        protected void onSuccess(BaseModel<StoreInfoEntity> storeInfoEntityBaseModel) {
                            LogUtils.i("====" + storeInfoEntityBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(storeInfoEntityBaseModel)) {
                                //请求成功
                                if (0 == storeInfoEntityBaseModel.getError()) {
                                    if (!VerifyUtils.isEmpty(storeInfoEntityBaseModel.getData())) {
                                        setDatas(storeInfoEntityBaseModel.getData());
                                    } else {
                                        // A null or empty message becomes an empty toast instead
                                        // of being passed through.
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(storeInfoEntityBaseModel.getMessage()) ? "" : storeInfoEntityBaseModel.getMessage());
                                    }
                                }
                                //Session过期，去登录界面
                                else if (-3 == storeInfoEntityBaseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(storeInfoEntityBaseModel.getMessage()) ? "" : storeInfoEntityBaseModel.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                }
                                //请求失败
                                else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(storeInfoEntityBaseModel.getMessage()) ? "" : storeInfoEntityBaseModel.getMessage());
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
     * 商户提现
     */
    private void merchantWithdrawal() {
        Map<String, Object> mMaps = new HashMap<>();
        mMaps.put("openid", SPUtils.getOpenid(mActivity));
        // The amount is sent as the trimmed text of the field, without being parsed into a number.
        mMaps.put("money", etWithdraw.getText().toString().trim());
        mMaps.put("bank_id", mCardId);
        // Every withdrawal is sent with the same fixed rechargetype value.
        mMaps.put("rechargetype", "zhongjin");
        String queryMap = RequestUtils.splicingEncryptionString(mActivity, mMaps);
        if (!VerifyUtils.isEmpty(queryMap)) {
            RxHttpUtils.createApi(ApiService.class)
                    .merchantWithdrawal(queryMap)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String s) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + s);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> defaultServiceEntityBaseModel) {
                            LogUtils.i("====" + defaultServiceEntityBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(defaultServiceEntityBaseModel)) {
                                //请求成功
                                if (0 == defaultServiceEntityBaseModel.getError()) {
                                    // On success the toast shows getResult(), not getMessage(),
                                    // and then onBackPressed leaves this screen.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(defaultServiceEntityBaseModel.getResult()) ? "" : defaultServiceEntityBaseModel.getResult());
                                    //返回上一页
                                    onBackPressed();
                                }
                                //Session过期，去登录界面
                                else if (-3 == defaultServiceEntityBaseModel.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(defaultServiceEntityBaseModel.getMessage()) ? "" : defaultServiceEntityBaseModel.getMessage());
                                    // Session expiry opens LoginActivity with no extras.
                                    intoActivity(LoginActivity.class, null);
                                }
                                //请求失败
                                else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(defaultServiceEntityBaseModel.getMessage()) ? "" : defaultServiceEntityBaseModel.getMessage());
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
     * 根据提现金额更新提现按钮状态
     */
    private void onAddChange() {
        // The button is enabled only when the parsed amount is strictly above 0.01. For example,
        // "0.02" enables it, while "0.01" or "" disables it and greys it out.
        if (VerifyUtils.toDouble(etWithdraw.getText().toString()) > 0.01) {
            btnWithdraw.setEnabled(true);
            btnWithdraw.setBackgroundResource(R.drawable.item_base_button_style);
        } else {
            btnWithdraw.setEnabled(false);
            btnWithdraw.setBackgroundResource(R.drawable.item_btn_gray_style);
        }
    }

    private void setDatas(StoreInfoEntity storeInfoEntity) {
        if (!VerifyUtils.isEmpty(storeInfoEntity)) {
            // A null or empty current amount leaves the field empty, so a later submit stops at
            // the first check() toast.
            etWithdraw.setText(VerifyUtils.isEmpty(storeInfoEntity.getCurrent_amount()) ? "" : storeInfoEntity.getCurrent_amount());
        }
    }
}
