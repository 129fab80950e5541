/*
 * Sets up the forgotten-payment-password screen. It inflates the layout, binds views, and applies
 * the title from the intent's "bundle" extra or a default with a back icon and the title 忘记支付密码.
 * It then shows the bottom title line and reads the bundle's type into mType, which initView
 * branches on.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.VerifyUtils;

public class ForgotPayPwdActivity extends XFBaseActivity {
    /**
     * Stays null when no bundle arrives.
     */
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pay_pwd);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ?
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("忘记支付密码")
                        .setPreviousName(getString(R.string.tv_return))
                        .build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        if (!VerifyUtils.isEmpty(bundle)) {
            mType = bundle.getString("type");
        }
        initView();
    }

    private void initView() {
        // equals is called on the literal, so a null mType matches neither branch and does not
        // throw.
        if ("FORGOT_PAY_PWD".equals(mType)) {

        } else if ("SET_PAY_PWD".equals(mType)) {

        }
    }
}
