/*
 * Drives a screen for creating a shop red envelope: the user enters a total or per-envelope
 * amount, an envelope count and a name, and can switch between random and fixed-amount split. Two
 * text watchers re-run the amount rules after every edit and enable or disable the send button. A
 * click runs check() and then shopRedEnvelopes(), which posts the form as an encrypted parameter
 * string. On success, initData() opens GeneralPayActivity with the returned ids. The fields
 * redEnvelopType, isRandom and source are shared across these steps.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.norsazo.app.entity.AddBankEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.RedEnvelopeTextExecuter;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class ShopRedEnvelopesActivity extends XFBaseActivity {

    @BindView(R.id.tv_amount_input_prompt)
    TextView tvAmountInputPrompt;
    @BindView(R.id.tv_red_envelop_send_type)
    TextView tvRedEnvelopSendType;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.tv_red_envelop_send_type_hint)
    TextView tvRedEnvelopSendTypeHint;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.et_red_envelop_number)
    EditText etRedEnvelopNumber;
    @BindView(R.id.tv_red_envelope_type)
    TextView tvRedEnvelopeType;
    @BindView(R.id.btn_money)
    Button btnMoney;
    @BindView(R.id.et_red_envelope_amount)
    EditText etRedEnvelopeAmount;
    // 红包类型 true----拼手气红包 false----普通红包
    private boolean redEnvelopType = true;
    // 是否随机：1 随机，0 固定金额
    private int isRandom = 1;
    /**
     * Read from the launching bundle's "source" key; when it is set, initData() marks the order
     * type "AD" and closes this screen after opening the pay screen.
     */
    private String source;
    /**
     * Receives beforeTextChanged and onTextChanged calls from the amount watcher, ahead of this
     * screen's own checks in afterTextChanged.
     */
    private RedEnvelopeTextExecuter moneyTextExecuter;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_shop_red_envelopes);
        // Must follow setContentView, because the binding looks up each required view in the
        // window's decor view and cannot find them before the layout is set.
        ButterKnife.bind(this);
        // bundleExtra is kept apart from bundle1: bundle1 falls back to a locally built title when
        // there is no extra, but source is read only from a real extra.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        Bundle bundle1 = bundleExtra;
        if (bundle1 == null) {
            bundle1 = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_send_red_envelopes))
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightText(getString(R.string.tv_my_red_envelope))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle1, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        if (!VerifyUtils.isEmpty(bundleExtra)) {
            source = bundleExtra.getString("source");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Dispatches the three bound click targets: the title's right text opens the record screen,
     * the send button validates and submits, and the type label toggles split mode.
     */
    @OnClick({R.id.tv_title_right_text, R.id.tv_red_envelop_send_type, R.id.btn_money})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_title_right_text:// 我的红包
                bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(mActivity.getString(R.string.tv_shop_red_envelope))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .setTitleRightText(mActivity.getString(R.string.tv_send_red_envelopes))
                        .build();
                intoActivity(ShopRedEnvelopeRecordActivity.class, bundle);
                break;
            case R.id.btn_money:// 发红包
                if (check()) {
                    shopRedEnvelopes();
                }
                break;
            case R.id.tv_red_envelop_send_type:// 切换红包类型
                // isRandom always mirrors redEnvelopType (1 for random, 0 for fixed). The label
                // switches between total and single amount, but arithmetic() still divides the
                // amount field by the count in both modes.
                if (redEnvelopType) {// 当前拼手气红包 true
                    tvRedEnvelopSendTypeHint.setText("每人抽到固定金额，");
                    tvRedEnvelopSendType.setText("改为拼手气红包");
                    tvTag.setVisibility(View.GONE);
                    tvRedEnvelopeType.setText("单个金额");
                    redEnvelopType = false;
                    isRandom = 0;
                } else {// 当前普通红包 false
                    tvRedEnvelopSendTypeHint.setText("每人抽到的金额随机，");
                    tvRedEnvelopSendType.setText("改为普通红包");
                    tvTag.setVisibility(View.VISIBLE);
                    tvRedEnvelopeType.setText("总金额");
                    redEnvelopType = true;
                    isRandom = 1;
                }
                break;
        }
    }

    /**
     * Installs both text watchers; each change re-derives the send button state from both fields
     * instead of keeping a separate valid flag.
     */
    private void initView() {
        etRedEnvelopeAmount.setInputType(InputType.TYPE_CLASS_PHONE);
        moneyTextExecuter = new RedEnvelopeTextExecuter(etRedEnvelopeAmount,2000001);
        etRedEnvelopeAmount.addTextChangedListener(new TextWatcher() {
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
                // onAddChange() runs first and may enable the button for a total of 5 or more;
                // arithmetic() runs after it so the per-envelope rule can disable it again.
                onAddChange();
                // Runs from the first character on, so a single digit such as "5" is also judged
                // per envelope.
                if (s.length()>0){
                    // 校验单个红包金额
                    arithmetic(etRedEnvelopNumber.getText().toString().trim());
                }
            }
        });
        etRedEnvelopNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A count above 1000000 shows the limit prompt, disables the button and returns
                // before the per-envelope check.
                if (!VerifyUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString().trim()) > 1000000) {
                    tvAmountInputPrompt.setVisibility(View.VISIBLE);
                    tvAmountInputPrompt.setText("一次最多可发1000000个红包");
                    btnMoney.setEnabled(false);
                    btnMoney.setTextColor(getResources().getColor(R.color.red_f7c));
                    btnMoney.setBackgroundResource(R.drawable.item_red_envelopes_button_style_u);
                    return;
                }
                // For an empty count the prompt is hidden and no check runs, so the button keeps
                // whatever state it had before.
                tvAmountInputPrompt.setVisibility(View.GONE);
                // Same rule as the amount watcher, so a count of "1" to "9" is checked as well.
                if (s.length() > 0) {
                    arithmetic(etRedEnvelopeAmount.getText().toString().trim());
                }
            }
        });
    }

    /**
     * 校验单个红包金额不低于0.2元
     *
     * @param num 另一输入框的内容，为空时不校验
     */
    private void arithmetic(String num) {
        // num is only tested for emptiness; both values are re-read from their fields below.
        if (VerifyUtils.isEmpty(num)) {
            return;
        }
        // Reached only when both fields are non-empty: amount watcher calls pass the count text
        // and count watcher calls pass the amount text.
        int count = Integer.parseInt(etRedEnvelopNumber.getText().toString().trim());
        // A count of 0 gives money 0, which fails the 0.2 rule. Example: amount 5 with count 30
        // gives about 0.167, which is rejected; amount 6 with count 30 gives 0.2, which passes.
        double money = count > 0 ? VerifyUtils.toDouble(etRedEnvelopeAmount.getText().toString().trim()) / count : 0;
        if (0.2 > money) {
            tvAmountInputPrompt.setVisibility(View.VISIBLE);
            tvAmountInputPrompt.setText("单个红包金额不可低于0.2元");
            btnMoney.setEnabled(false);
            btnMoney.setTextColor(getResources().getColor(R.color.red_f7c));
            btnMoney.setBackgroundResource(R.drawable.item_red_envelopes_button_style_u);
        } else if (count > 1000000) {
            tvAmountInputPrompt.setVisibility(View.VISIBLE);
            tvAmountInputPrompt.setText("一次最多可发1000000个红包");
            btnMoney.setEnabled(false);
            btnMoney.setTextColor(getResources().getColor(R.color.red_f7c));
            btnMoney.setBackgroundResource(R.drawable.item_red_envelopes_button_style_u);
        } else {
            onAddChange();
        }
    }

    /**
     * 输入框输入金额监听，实时计算
     */
    private void onAddChange() {
        // 总金额最低5元
        double money = VerifyUtils.toDouble(etRedEnvelopeAmount.getText().toString());
        // The threshold is 4.99 rather than 5, so an entry such as "5" or "5.00" passes. Passing
        // hides the prompt and enables the button; failing shows the minimum-total prompt and
        // disables it.
        if (money > 4.99) {
            tvAmountInputPrompt.setVisibility(View.GONE);
            btnMoney.setEnabled(true);
            btnMoney.setTextColor(getResources().getColor(R.color.white));
            btnMoney.setBackgroundResource(R.drawable.item_red_envelopes_button_style_s);
            return;
        }
        tvAmountInputPrompt.setVisibility(View.VISIBLE);
        tvAmountInputPrompt.setText("一次最少发5元");
        btnMoney.setEnabled(false);
        btnMoney.setTextColor(getResources().getColor(R.color.red_f7c));
        btnMoney.setBackgroundResource(R.drawable.item_red_envelopes_button_style_u);
    }

    /**
     * 非空验证
     *
     * @return 是否通过验证
     */
    private boolean check() {
        // 总金额
        String total_money = etRedEnvelopeAmount.getText().toString().trim();
        // Fields are checked in order amount, count, name; the first empty one gets focus and a
        // toast, and the later ones are not checked.
        if (VerifyUtils.isEmpty(total_money)) {
            etRedEnvelopeAmount.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("红包总金额不能为空");
            return false;
        }
        // 个数
        String number = etRedEnvelopNumber.getText().toString().trim();
        if (VerifyUtils.isEmpty(number)) {
            etRedEnvelopNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("红包个数不能为空");
            return false;
        }
        // 红包名称
        String name = etDescription.getText().toString().trim();
        if (VerifyUtils.isEmpty(name)) {
            etDescription.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("红包名称不能为空");
            return false;
        }
        return true;
    }

    /**
     * 创建红包
     */
    private void shopRedEnvelopes() {

        // 名称
        String name = etDescription.getText().toString().trim();
        // 总金额
        String amount = etRedEnvelopeAmount.getText().toString().trim();
        // 个数
        String num = etRedEnvelopNumber.getText().toString().trim();
        // 描述
        String about = etDescription.getText().toString().trim();
        // The description text is sent twice, as both "name" and "about".
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        // The id sent with every request is the fixed string "35".
        map.put("id", "35");
        // 名称
        map.put("name", name);
        map.put("amount", amount);
        map.put("num", num);
        map.put("about", about);
        // Sent as an int (1 random, 0 fixed), taken from the current toggle state.
        map.put("is_random", isRandom);
        String parString = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty result from the encryption step aborts the request and shows the
        // encryption-error toast instead.
        if (!VerifyUtils.isEmpty(parString)) {
            RxHttpUtils
                    .createApi(ApiService.class)
                    .shopRedEnvelopes(parString)
                    .compose(Transformer.<BaseModel<AddBankEntity>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<AddBankEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<AddBankEntity> data) {
                            LogUtils.i("====" + data);
                            if (!VerifyUtils.isEmpty(data)) {
                                // Only error 0 with a non-empty payload counts as success; the
                                // server's result text is shown if present, with a default
                                // otherwise. Any other response shows the server message, or an
                                // empty toast.
                                if (data.getError()==0&&!VerifyUtils.isEmpty(data.getData())){
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getResult()) ? "创建成功！" : data.getResult());
                                    initData(data.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(data.getMessage()) ? "" : data.getMessage());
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
     * Starts the offline payment screen for the envelope just created. The payment screen gets the
     * created id under "types" and the order number under "orderNo".
     */
    private void initData(AddBankEntity data) {
        if (VerifyUtils.isEmpty(data)) {
            return;
        }
        // When isRealIDCard returns true for a value, an empty string is passed on in its place.
        String orderNo = VerifyUtils.isRealIDCard(data.getId()) ? "" : data.getId();
        String orderNoS = VerifyUtils.isRealIDCard(data.getOrderNo()) ? "" : data.getOrderNo();
        Bundle bundle = new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                .setPreviousName(mActivity.getString(R.string.tv_return))
                .build();
        bundle.putString("source", "redEnvelope");
        bundle.putString("types", orderNo);
        bundle.putString("orderNo", orderNoS);
        if (!VerifyUtils.isEmpty(source)){
            bundle.putString("orderType", "AD");
        } else {
            bundle.putString("orderType", "redPackage");
        }
        intoActivity(GeneralPayActivity.class, bundle);
        // Runs after intoActivity so the pay screen is started before this screen is popped, and
        // only when the screen was opened with a source.
        if (!VerifyUtils.isEmpty(source)){
            onBackPressed();
        }
    }

}
