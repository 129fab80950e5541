/*
 * Shows an offline payment screen with three payment checkboxes, cbWeChatPay, cbChinaGoldPay and
 * cbAliPay. onCheckedChanged makes checking one box uncheck the others and updates three boolean
 * flags that mirror the selection. onCreate binds the views, sets the title bar and status bar,
 * then calls initView, which sets the flags and attaches the shared listener.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * @describe 线下买单 - 生成订单页面
 */


public class OfflinePayActivity extends XFBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.cb_weChat_pay)
    CheckBox cbWeChatPay;
    @BindView(R.id.cb_china_gold_pay)
    CheckBox cbChinaGoldPay;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.btn_confirm_pay)
    Button btnConfirmPay;

    /**
     * Flags for which box is selected; initView sets them, and onCheckedChanged keeps them in step
     * with the boxes.
     */
    private boolean mCbWeChatPay = false;
    private boolean mCbAliPay = false;
    private boolean mCbChinaGoldPay = false;

    /**
     * 初始化view
     */
    private void initView() {
        // The flags start with WeChat selected.
        mCbWeChatPay = true;
        mCbAliPay = false;
        mCbChinaGoldPay = false;
        cbWeChatPay.setOnCheckedChangeListener(this);
        cbAliPay.setOnCheckedChangeListener(this);
        cbChinaGoldPay.setOnCheckedChangeListener(this);
    }

    @OnClick(R.id.btn_confirm_pay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_pay:
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cb_weChat_pay:

                // Checking WeChat always unchecks the Alipay box and unchecks cbChinaGoldPay only
                // if its flag is set; setChecked calls this listener again only when a box
                // actually changes, and that nested call with b false also clears the unchecked
                // box's flag.
                if (b) {
                    mCbWeChatPay = true;
                    mCbAliPay = true;
                    cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    if (mCbChinaGoldPay) {
                        cbChinaGoldPay.setChecked(false);
                        mCbChinaGoldPay = false;
                    }
                    String orderNo = "";
                    if (TextUtils.isEmpty(orderNo)) {
                        ToastUtils.getInstanc(mActivity)
                                .showToast("订单获取失败，请稍后重试");
                        return;
                    }

                } else {
                    // Unchecking only clears this box's own flag; no other box is checked in its
                    // place.
                    mCbWeChatPay = false;
                }
                break;
            case R.id.cb_ali_pay:
                // Same pattern for Alipay: the WeChat box is always unchecked, and cbChinaGoldPay
                // only when its flag is set.
                if (b) {
                    mCbAliPay = true;
                    mCbWeChatPay = true;
                    cbWeChatPay.setChecked(false);
                    mCbWeChatPay = false;
                    if (mCbChinaGoldPay) {
                        cbChinaGoldPay.setChecked(false);
                        mCbChinaGoldPay = false;
                    }
                    String orderNo = "";
                    if (TextUtils.isEmpty(orderNo)) {
                        ToastUtils.getInstanc(mActivity)
                                .showToast("订单获取失败，请稍后重试");
                        return;
                    }

                } else {
                    mCbAliPay = false;
                }
                break;
            case R.id.cb_china_gold_pay:
                // Same pattern for cbChinaGoldPay: Alipay is always unchecked, and WeChat only
                // when its flag is set.
                if (b) {
                    mCbChinaGoldPay = true;
                    mCbAliPay = true;
                    cbAliPay.setChecked(false);
                    mCbAliPay = false;
                    if (mCbWeChatPay) {
                        cbWeChatPay.setChecked(false);
                        mCbWeChatPay = false;
                    }
                    String orderNo = "";
                    if (TextUtils.isEmpty(orderNo)) {
                        ToastUtils.getInstanc(mActivity)
                                .showToast("订单获取失败，请稍后重试");
                        return;
                    }
                } else {
                    mCbChinaGoldPay = false;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pay);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A "bundle" extra from the caller is passed as the title setup; without one, a default
        // title with a back icon, title text and return label is built here.
        changeTitle(new ChangeTitleEvent(
                bundle == null ? new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_offline_pay))
                        .setPreviousName(getString(R.string.tv_return))
                        .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)//使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁状态栏
        ImmersionBar.with(this).destroy();
    }
}
