/*
 * Shows the coupon wallet as two tabs of UserCouponFragment, coupons and physical items. onCreate
 * inflates and binds the layout, sets the toolbar from the "bundle" intent extra or from a default
 * title, and then fills the tabs.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.fragment.UserCouponFragment;
import com.norsazo.app.widget.BaseTabLayout;

public class UserCouponActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        basTabLayout.setTitles("优惠券", "实物");
        // The second tab passes 2, not its position 1, so the argument to newInstance is not
        // simply the tab index.
        basTabLayout.addFragment(UserCouponFragment.newInstance(0), UserCouponFragment.newInstance(2));
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_coupon);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Here the bundle only configures the toolbar; no other value is read from it.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("卡券包")
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }
}
