/*
 * Shows group-buy orders in five status tabs that match the general order screen: all, awaiting
 * payment, awaiting use, completed and cancelled. Each tab is a UserGroupOrderFragment. onCreate
 * sets the toolbar from the "bundle" extra or from a default "拼团订单" title, then builds the tabs.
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
import com.norsazo.app.fragment.UserGroupOrderFragment;
import com.norsazo.app.widget.BaseTabLayout;

/**
 * @description:  拼团订单
 */
public class UserGroupOrderActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        basTabLayout.setTitles("全部", "待付款", "待使用", "已完成", "已取消");
        // Unlike the general order screen, each fragment gets only its tab index, 0 to 4, in title
        // order, with no type value.
        basTabLayout.addFragment(UserGroupOrderFragment.newInstance(0),
                UserGroupOrderFragment.newInstance(1),
                UserGroupOrderFragment.newInstance(2),
                UserGroupOrderFragment.newInstance(3),
                UserGroupOrderFragment.newInstance(4));
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_group_order);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bundle is used only for the toolbar; no order data is read from it.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("拼团订单")
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }
}
