/*
 * Runs the checkout screen for one order: it reads the order number and order type from the intent
 * bundle, fetches payment parameters from the server, and lets the user choose WeChat Pay, Alipay
 * or a bound bank card through three checkboxes that uncheck each other. The confirm button acts
 * on payMethod: the two wallet paths pass the fetched orderPay data to the WeChat or Alipay
 * helper, and the outcome returns through the PayResultListener callbacks registered with
 * PayListenerUtils. The bank-card path is a chain of dialogs and requests: a bottom sheet lists
 * the cards, picking one requests an SMS code and a paymentNo, and a code dialog sends both to
 * confirm the payment. Each request encrypts an openid-keyed map with RequestUtils and shows a
 * loading indicator that both the success and error callbacks hide. After a wallet payment
 * succeeds, the screen opens an order list chosen by orderType and then closes itself.
 */
package com.norsazo.app.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.BankCardAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.AddBankEntity;
import com.norsazo.app.entity.OrderPayEntity;
import com.norsazo.app.entity.ShopBankCardListBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.listener.PayResultListener;
import com.norsazo.app.utils.AlipayUtils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PayListenerUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.SpacesItemDecoration;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.utils.WXPayUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.jyn.vcview.VerificationCodeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralPayActivity extends XFBaseActivity implements CompoundButton.OnCheckedChangeListener, PayResultListener {

    @BindView(R.id.cb_weChat_pay)
    CheckBox cbWeChatPay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.cb_china_gold_pay)
    CheckBox cbChinaGoldPay;
    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;
    /**
     * Shadow flags for the three checkboxes, updated by hand in onCheckedChanged so that it can
     * tell which other box needs unchecking.
     */
    private boolean mCbWeChatPay = false;
    private boolean mCbAliPay = false;
    private boolean mCbChinaGoldPay = false;
    /**
     * Selected method read by onViewClicked: 0 is WeChat, 1 is Alipay and 2 opens the bank-card
     * dialog. It starts at 0 to match the WeChat box that initView checks.
     */
    private int payMethod = 0;
    private String mOrderNo;
    private String mTypes;
    private String source;
    /**
     * Compared against fixed strings in onPaySuccess to decide which order list to open. It stays
     * null when the intent carried no bundle.
     */
    private String orderType;

    /**
     * Fetches the payment parameters for mOrderNo and caches them in orderPay, which weiChatPay
     * and aliPay read later. If the user confirms before this response arrives, orderPay is still
     * null and those methods show the failure toast.
     */
    private void getPayInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", this.mOrderNo);
        String data = RequestUtils.splicingEncryptionString(mActivity, map);
        // If encryption yields nothing, no request is sent and the loading indicator is never
        // shown, so no hide call is needed here.
        if (VerifyUtils.isEmpty(data)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .getOrderPayInfo(data)
                .compose(Transformer.<BaseModel<OrderPayEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<OrderPayEntity>>() {
                    @Override
                    protected void onError(String message) {
                        // Both callbacks hide the indicator first, so it closes whether the
                        // request fails or succeeds.
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + message);
                        ToastUtils.getInstanc(mActivity).showToast(message);
                    }

                    @Override
                    protected void onSuccess(BaseModel<OrderPayEntity> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(response)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        // An error code of 0 means success. Even then, a missing order object
                        // leaves orderPay unchanged and shows the server message instead.
                        if (response.getError() == 0) {
                            if (!VerifyUtils.isEmpty(response.getOrder())) {
                                orderPay = response.getOrder();
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound checkboxes. It also creates the
     * list that getBankCardList fills and setRecyclerDataList displays.
     */
    private void initView() {

        cardListBeans = new ArrayList<>();

        mCbWeChatPay = true;
        mCbAliPay = false;
        mCbChinaGoldPay = false;

        // The box is checked before any listener is attached, so onCheckedChanged does not fire
        // here. This is why the flags above are set by hand.
        cbWeChatPay.setChecked(true);
        cbWeChatPay.setOnCheckedChangeListener(this);
        cbAliPay.setOnCheckedChangeListener(this);
        cbChinaGoldPay.setOnCheckedChangeListener(this);

        // The registration is paired with removeListener in onDestroy. Without it, the wallet
        // helpers' results would never reach onPayCancel, onPayError or onPaySuccess.
        PayListenerUtils.getInstance(this).addListener(this);

        // Starts the request right away so the payment data is likely cached by the time the user
        // presses confirm.
        getPayInfo();

    }

    /**
     * Filled only by a successful getPayInfo response. It stays null after a failed or pending
     * request.
     */
    private OrderPayEntity orderPay;

    private void weiChatPay() {

        // All three levels are checked because each getter chain below dereferences
        // getWechat().getPayinfo().
        if (VerifyUtils.isEmpty(orderPay) || VerifyUtils.isEmpty(orderPay.getWechat())
                || VerifyUtils.isEmpty(orderPay.getWechat().getPayinfo())) {
            ToastUtils.getInstanc(mActivity).showToast("获取支付信息失败！请稍后重试");
            return;
        }

        // Copies each server-supplied field into the builder, including the server's sign value.
        // The numeric timestamp becomes a string by concatenation, so a timestamp such as
        // 1500000000 is passed as "1500000000".
        new WXPayUtils
                .WXPayBuilder()
                .setAppId(orderPay.getWechat().getPayinfo().getAppid())
                .setPartnerId(orderPay.getWechat().getPayinfo().getPartnerid())
                .setPrepayId(orderPay.getWechat().getPayinfo().getPrepayid())
                .setPackageValue(orderPay.getWechat().getPayinfo().getPackageX())
                .setNonceStr(orderPay.getWechat().getPayinfo().getNoncestr())
                .setTimeStamp(orderPay.getWechat().getPayinfo().getTimestamp() + "")
                .setSign(orderPay.getWechat().getPayinfo().getSign())
                .build()
                .toWXPayNotSign(mActivity);

    }

    private void aliPay() {
        // Uses the same guard as the WeChat path, so a missing Alipay block gives the same toast
        // rather than an exception.
        if (VerifyUtils.isEmpty(orderPay) || VerifyUtils.isEmpty(orderPay.getAlipay())
                || VerifyUtils.isEmpty(orderPay.getAlipay().getPayinfo())) {
            ToastUtils.getInstanc(mActivity).showToast("获取支付信息失败！请稍后重试");
            return;
        }

        // Passes the server's Alipay payinfo as it is. The result comes back through the
        // PayResultListener callbacks.
        AlipayUtils.getInstance(mActivity).goToAliPay(orderPay.getAlipay().getPayinfo());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking a box records its own flag, unchecks the other boxes and sets payMethod.
        // Unchecking a box only clears its own flag, so payMethod keeps its last value and confirm
        // still uses that method.
        switch (buttonView.getId()) {
            case R.id.cb_weChat_pay:
                if(isChecked){
                    mCbWeChatPay=true;

                    mCbAliPay=true;
                    // setChecked(false) calls this listener again only when the Alipay box was
                    // actually checked. That nested call takes the else branch and clears
                    // mCbAliPay, and the assignment below clears it in either case.
                    cbAliPay.setChecked(false);
                    mCbAliPay = false;

                    // The gold-pay box is unchecked only when its flag says it is on. Each uncheck
                    // re-enters this method through the else branch.
                    if(mCbChinaGoldPay){
                        cbChinaGoldPay.setChecked(false);
                        mCbChinaGoldPay = false;
                    }

                    payMethod=0;
                }else{
                    mCbWeChatPay=false;
                }
                break;
            case R.id.cb_ali_pay:
                if(isChecked){
                    mCbAliPay=true;

                    mCbWeChatPay=true;
                    // Mirrors the WeChat case: it unchecks the WeChat box without condition and
                    // the gold-pay box only when its flag is set.
                    cbWeChatPay.setChecked(false);
                    mCbWeChatPay = false;

                    if(mCbChinaGoldPay){
                        cbChinaGoldPay.setChecked(false);
                        mCbChinaGoldPay = false;
                    }

                    payMethod=1;
                }else{
                    mCbAliPay=false;
                }
                break;
            case R.id.cb_china_gold_pay:
                if(isChecked){
                    mCbChinaGoldPay=true;

                    mCbAliPay=true;
                    // Here the Alipay box is unchecked without condition, and the WeChat box only
                    // when its flag is set.
                    cbAliPay.setChecked(false);
                    mCbAliPay = false;

                    if(mCbWeChatPay){
                        cbWeChatPay.setChecked(false);
                        mCbWeChatPay = false;
                    }

                    payMethod=2;
                }else{
                    mCbChinaGoldPay=false;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_pay);
        ButterKnife.bind(this);

        // The same bundle carries both the title configuration and the order fields. When it is
        // absent, a default title bundle is built instead and the order fields stay null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle = bundle;
        if(titleBundle == null){
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_offline_pay))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Without a bundle, mOrderNo remains null and getPayInfo still sends its request with a
        // null ordersn.
        if (!VerifyUtils.isEmpty(bundle)) {
            source = bundle.getString("source");
            mTypes = bundle.getString("types");
            mOrderNo = bundle.getString("orderNo");
            orderType = bundle.getString("orderType");
        }

        // Runs last so the views are bound and the order fields are read before the payment
        // request starts.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
        // Unregisters this activity so the shared PayListenerUtils instance no longer calls back
        // into a destroyed screen.
        PayListenerUtils.getInstance(this).removeListener(this);
    }

    @Override
    public void onPayCancel() {
        ToastUtils.getInstanc(mActivity).showToast("支付取消...");
    }

    @Override
    public void onPayError() {
        ToastUtils.getInstanc(mActivity).showToast("支付失败...");
    }

    @Override
    public void onPaySuccess() {
        ToastUtils.getInstanc(mActivity).showToast("支付成功...");
        // Each known orderType opens its matching list. "offline" and "secondKill" both open the
        // general order list, and "mall" also passes selectedTab 0. Any other value, including
        // null, opens nothing.
        if ("offline".equals(orderType)) {
            intoActivity(UserGeneralOrderActivity.class, new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("普通订单")
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build());
        } else if ("redPackage".equals(orderType)) {
            intoActivity(ShopRedEnvelopeRecordActivity.class, new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText(mActivity.getString(R.string.tv_shop_red_envelope))
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .setTitleRightText(mActivity.getString(R.string.tv_send_red_envelopes))
                    .build());
        } else if ("fightGroup".equals(orderType)) {
            intoActivity(UserGroupOrderActivity.class, new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("拼团订单")
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build());
        } else if ("upgrade".equals(orderType)) {
            intoActivity(MemberUpgradeRecordActivity.class, new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("升级记录")
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build());
        }else if ("secondKill".equals(orderType)) {
            intoActivity(UserGeneralOrderActivity.class, new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("普通订单")
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build());
        }else if ("mall".equals(orderType)) {
            Bundle bundle = new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("订单")
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build();
            bundle.putInt("selectedTab",0);
            intoActivity(OnlineOrderActivity.class,bundle);
        }
        // The screen closes after every success, whether or not a target screen was opened.
        onBackPressed();
    }

    @OnClick(R.id.btn_confirm_pay)
    public void onViewClicked(View view) {
        // Only the confirm button is bound, so the default branch is never reached through this
        // annotation.
        switch (view.getId()) {
            case R.id.btn_confirm_pay:
                if (payMethod == 0) {
                    weiChatPay();
                } else if (1 == payMethod) {
                    aliPay();
                } else if (2 == payMethod) {
                    showBankCardDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kept as a field so the close button, the footer and item click handlers can dismiss it. Each
     * call to showBankCardDialog replaces it.
     */
    private Dialog dialog;

    private void showBankCardDialog() {
        // Builds the card picker as a bottom sheet. Its list layout is set to half the screen
        // height by integer division, so a 1920-pixel screen gives 960.
        dialog = new Dialog(mActivity, R.style.loading_dialog);
        dialog.setContentView(R.layout.dialog_select_bank_card_layout);
        LinearLayout layout = dialog.findViewById(R.id.dialog_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        int screenHeight = DisplayUtil.getScreenHeight(mActivity);
        params.height = screenHeight / 2;
        layout.setLayoutParams(params);
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Must be assigned before getBankCardList, because the response handler attaches the
        // adapter to this view.
        recyclerView = dialog.findViewById(R.id.recycler_view);
        // The request is asynchronous, so the dialog appears first and the list is filled when the
        // response arrives.
        getBankCardList();
        dialog.show();
        // The sheet can be closed only with the close icon, a footer tap or a card selection, not
        // by tapping outside it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Forces full width after show(). The window attributes are applied here because the
        // window has been created by then.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }


    /**
     * Points to the list inside the current bank-card dialog and is reassigned each time a new
     * dialog is built.
     */
    private RecyclerView recyclerView;
    private List<ShopBankCardListBean> cardListBeans;

    /**
     * Loads the user's bound cards into cardListBeans for the open dialog. Error -3 sends the user
     * to LoginActivity, and other nonzero codes only show the server message.
     */
    private void getBankCardList() {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        String data = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(data)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .getBankCardList(data)
                .compose(Transformer.<XFBaseModel<ShopBankCardListBean>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<ShopBankCardListBean>>() {
                    @Override
                    protected void onError(String message) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + message);
                        ToastUtils.getInstanc(mActivity).showToast(message);
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<ShopBankCardListBean> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(response)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }
                        // Attaches the adapter and footer before the list is filled. The adapter
                        // receives the same cardListBeans object that is cleared and refilled
                        // below.
                        setRecyclerDataList();
                        if (response.getError() == 0) {
                            // Only a non-empty result replaces the list. An empty or null result
                            // keeps whatever the list already held and shows the message, or an
                            // empty toast when the message is blank.
                            if (!VerifyUtils.isEmpty(response.getData()) && response.getData().size() > 0) {
                                cardListBeans.clear();
                                cardListBeans.addAll(response.getData());
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage())
                                        ? "" : response.getMessage());
                            }
                        } else if (-3 == response.getError()) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage())
                                    ? "" : response.getMessage());
                            intoActivity(LoginActivity.class, null);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage())
                                    ? "" : response.getMessage());
                        }
                    }
                });
    }


    /**
     * Sets up a vertical list whose adapter is backed by cardListBeans. The footer row opens
     * AddBankCardActivity and closes the sheet.
     */
    private void setRecyclerDataList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BankCardAdapter adapter = new BankCardAdapter(R.layout.item_shop_bank_card_layout, cardListBeans);
        recyclerView.setAdapter(adapter);
        // Adds 6 dp of spacing, converted to pixels by DisplayUtil. Each new dialog has its own
        // RecyclerView, so each view receives the decoration once.
        recyclerView.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(6f)));
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_add_bank_card_layout, null);
        adapter.addFooterView(view);
        view.findViewById(R.id.add_bank_card_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_shop_add_bank_card))
                        .setPreviousName(getString(R.string.tv_return))
                        .build();
                intoActivity(AddBankCardActivity.class, bundle);
                dialog.dismiss();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String txsnbinding;
                // A binding value that passes the ID-card check is replaced by an empty string.
                // redPacketPayGetCode then rejects it with a load-failed toast before sending any
                // request.
                if (VerifyUtils.isRealIDCard(cardListBeans.get(position).getTxsnbinding())) {
                    txsnbinding = "";
                } else {
                    txsnbinding = cardListBeans.get(position).getTxsnbinding();
                }
                redPacketPayGetCode(txsnbinding);
                // The sheet is dismissed whether or not the code request goes ahead.
                dialog.dismiss();
            }
        });
    }

    /**
     * First step of card payment: asks the server to send an SMS code for this order and card
     * binding. On success it opens the code dialog with the paymentNo returned by the server.
     */
    private void redPacketPayGetCode(String txsnbinding) {

        if (VerifyUtils.isEmpty(txsnbinding)) {
            ToastUtils.getInstanc(mActivity).showToast(getResources().getString(R.string.tv_load_failed));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("orderNo", mOrderNo);
        map.put("txsnbinding", txsnbinding);
        String data = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(data)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .redPacketPayGetCode(data)
                .compose(Transformer.<BaseModel<AddBankEntity>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<AddBankEntity>>() {
                    @Override
                    protected void onError(String message) {
                        LogUtils.e("==== onError ====" + message);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(message);
                    }

                    @Override
                    protected void onSuccess(BaseModel<AddBankEntity> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(response)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }

                        // Success needs both error 0 and a data object. A missing paymentNo
                        // becomes an empty string, so the dialog still opens but
                        // redPacketConfirmPay will refuse to send.
                        if (response.getError() == 0 && !VerifyUtils.isEmpty(response.getData())) {
                            ToastUtils.getInstanc(mActivity).showToast("短信验证码发送成功");
                            String paymentNo = VerifyUtils.isEmpty(response.getData().getPaymentNo()) ? ""
                                    : response.getData().getPaymentNo();
                            showCodeDialog(paymentNo);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage())
                                    ? "" : response.getMessage());
                        }

                    }
                });
    }

    /**
     * The dialog is local, so the anonymous listeners capture mDialog directly. The back key is
     * blocked while it is open, so it can be closed only with the close icon or by entering a full
     * code.
     */
    private void showCodeDialog(String paymentNo) {
        Dialog mDialog = new Dialog(mActivity, R.style.loading_dialog);
        mDialog.setContentView(R.layout.dialog_pay_verification_code_layout);

        mDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        VerificationCodeView codeView = mDialog.findViewById(R.id.verification_code_view);
        // Fires once the view has a complete code. The confirm request is started before the
        // dialog is dismissed.
        codeView.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String code) {
                redPacketConfirmPay(paymentNo, code);
                mDialog.dismiss();

            }
        });
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
        // Uses the key listener below, so the first back press is consumed and does not close the
        // dialog.
        mDialog.setOnKeyListener(keyListener);

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialog_style);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    //禁用返回键
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes only the first back-key event. Repeat events return false
            // and pass through.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Final step of card payment: sends the order number, paymentNo and SMS code for confirmation.
     * Success goes through its own toast and onBackPressed, not through onPaySuccess, so the
     * orderType routing is skipped on this path.
     */
    private void redPacketConfirmPay(String paymentNo, String code) {

        // Stops before encryption when the SMS step returned no paymentNo.
        if (VerifyUtils.isEmpty(paymentNo)) {
            ToastUtils.getInstanc(mActivity).showToast(getResources().getString(R.string.tv_load_failed));
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("orderNo", mOrderNo);
        map.put("paymentNo", paymentNo);
        map.put("code", code);

        String data = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(data)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }

        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils
                .createApi(ApiService.class)
                .redPacketConfirmPay(data)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {
                    @Override
                    protected void onError(String message) {
                        LogUtils.e("==== onError ====" + message);
                        hide(-1, "");
                        ToastUtils.getInstanc(mActivity).showToast(message);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> response) {
                        LogUtils.i("====" + response);
                        hide(-1, "");
                        if (VerifyUtils.isEmpty(response)) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            return;
                        }

                        // On success the result string is shown as the toast and the screen
                        // closes. On failure the screen stays open with the server message, and
                        // the user has to confirm again to get a new code.
                        if (response.getError() == 0) {
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getResult())
                                    ? "" : response.getResult());
                            onBackPressed();
                        }else{
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage())
                                    ? "" : response.getMessage());
                        }

                    }
                });

    }
}
