/*
 * Lets the user pay a merchant an amount they type. On create it reads a store id from the
 * intent's "bundle" extra and fetches the store's logo, name and phone for display. The confirm
 * button is enabled only while the typed amount is above 0.01. Confirming runs two requests in
 * order: homeScanInfo sends merchant id, openid and price and expects an order id back, and only
 * then does homeScanPay submit that order id, after which the screen closes. Each request first
 * builds an encrypted parameter string and shows a toast instead of sending when that string is
 * empty.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.OfflineStoreInfoEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MoneyTextExecuter;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class AccountBalancePayActivity extends XFBaseActivity {
    @BindView(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * Store id read from the "mSpid" key of the intent bundle. It is sent as "id" in the store
     * lookup and as "merchid" when the order is created, so both requests depend on it being set
     * in onCreate.
     */
    private String mSpid;
    /**
     * Receives the before-change and on-change callbacks of etMoney's watcher, so its formatting
     * of the amount runs before onAddChange reads the text.
     */
    private MoneyTextExecuter moneyTextExecuter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_balance_pay);
        ButterKnife.bind(this);
        Bundle args = getIntent().getBundleExtra("bundle");
        // A bundle passed with the intent supplies the title resources. Otherwise a default title
        // is built with the back icon and return label. The same bundle is read again below for
        // the store id.
        changeTitle(new ChangeTitleEvent(args != null ? args : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back).setTitleText("向商家付款")
                .setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The store id must be read before initView, because initView sends the store lookup
        // straight away using mSpid.
        if (!VerifyUtils.isEmpty(args)) {
            mSpid = args.getString("mSpid");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state that was set up in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }

    /**
     * Starts the store lookup and attaches the amount watcher. The button's enabled state is then
     * driven by the watcher from the first edit on.
     */
    private void initView() {
        getOfflineMerchantStoreInfo();
        moneyTextExecuter = new MoneyTextExecuter(etMoney);
        // The first two callbacks hand the text to MoneyTextExecuter. afterTextChanged re-checks
        // the amount once the edit is in place, so the button state follows every keystroke.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                moneyTextExecuter.beforeTextChanged(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                moneyTextExecuter.onTextChanged(s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                onAddChange();

            }
        });
    }

    private void onAddChange() {
        double inPrice = VerifyUtils.toDouble(etMoney.getText().toString());
        if (inPrice > 0.01) {
            btnConfirmPay.setEnabled(true);
            btnConfirmPay.setBackgroundResource(R.drawable.item_base_button_style);
        } else {
            btnConfirmPay.setEnabled(false);
            btnConfirmPay.setBackgroundResource(R.drawable.item_btn_gray_style);
        }
    }

    @OnClick({R.id.tv_shop_phone, R.id.btn_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_shop_phone:
                break;
            // Sends the trimmed amount text unchanged as the price, so the server receives the
            // string as typed rather than the parsed double.
            case R.id.btn_confirm_pay:
                homeScanInfo(etMoney.getText().toString().trim());
                break;
        }
    }

    /**
     * Skips everything when the entity is empty. The logo URL is a fixed prefix joined with the
     * entity's logo value. A missing name or mobile shows as empty text, and a present mobile is
     * passed through VerifyUtils.formatMobile first.
     */
    private void setStoreInfos(OfflineStoreInfoEntity data) {
        if (!VerifyUtils.isEmpty(data)) {
            PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + data.getLogo(), R.mipmap.icon_default_image, ivShopLogo);
            tvShopName.setText(VerifyUtils.isEmpty(data.getMerchname()) ? "" : data.getMerchname());
            tvShopPhone.setText(VerifyUtils.isEmpty(data.getMobile()) ? "" : VerifyUtils.formatMobile(data.getMobile()));
        }
    }

    /**
     * Shows the loading indicator before sending and hides it in both callbacks. On success, error
     * code 0 with data fills the header, and 0 without data toasts the server message. Code -3
     * toasts the message and opens LoginActivity. Any other code toasts the message, and a null
     * model toasts a load-failed string.
     */
    public void getOfflineMerchantStoreInfo() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        // Sends mSpid under the key "id" here. The order request sends the same value under
        // "merchid".
        paramsMap.put("id", mSpid);//门店id
        String mData = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(mData)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class).getOfflineMerchantStoreInfo(mData)
                    .compose(Transformer.<BaseModel<OfflineStoreInfoEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<OfflineStoreInfoEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<OfflineStoreInfoEntity> model) {
                            hide(-1, "");
                            LogUtils.i("====" + model);
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(model.getData())) {
                                        setStoreInfos(model.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                                    }
                                } else if (-3 == model.getError()) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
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
     * Creates the order for the typed price. Only a response with error code 0 and a non-empty
     * order id moves on to homeScanPay. A missing order id or a non-zero code toasts the server
     * message, or empty text when there is none.
     */
    private void homeScanInfo(String price) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("merchid", mSpid);
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        paramsMap.put("price", price);
        String mData = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(mData)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class).homeScanInfo(mData)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> model) {
                            LogUtils.i("====" + model);
                            // The loading indicator is hidden here before homeScanPay shows its
                            // own, so only one indicator is on screen while the pay request runs.
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(model.getOrderid())) {
                                        homeScanPay(model.getOrderid());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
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
     * Pays an order created by homeScanInfo. It sends openid and the order id, and on error code 0
     * it toasts the server message or a default success text. It then calls onBackPressed to leave
     * the screen. Other codes only toast, and the screen stays open.
     */
    private void homeScanPay(String orderid) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("openid", SPUtils.getOpenid(mActivity));
        paramsMap.put("orderid", orderid);
        String mData = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
        if (!VerifyUtils.isEmpty(mData)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class).homeScanPay(mData)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(model)) {
                                if (model.getError() == 0) {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "支付成功" : model.getMessage());
                                    onBackPressed();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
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
