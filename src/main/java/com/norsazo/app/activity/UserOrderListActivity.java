/*
 * Hosts the user's orders as seven tabs. Each tab is a UserOrderListFragment built with that tab's
 * index, and the screen opens on the tab given by mTab from the intent bundle. The same bundle
 * doubles as the toolbar title configuration. Without a bundle, a default "订单" title is built and
 * mTab keeps its default of 0, the first tab.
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
import com.norsazo.app.fragment.UserOrderListFragment;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.BaseTabLayout;

public class UserOrderListActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;
    /**
     * getInt returns 0 when the key is missing, so a bundle without "mTab" also opens the first
     * tab.
     */
    private int mTab;//tab下标

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_order_list);
        ButterKnife.bind(this);

        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        Bundle titleBundle;
        if (bundle != null) {
            titleBundle = bundle;
        } else {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("订单")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        if (!VerifyUtils.isEmpty(bundle)) {
            mTab = bundle.getInt("mTab");
        }
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // The fragment manager is handed over before any fragments are added.
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        // scrollable tab mode
        basTabLayout.setTabMode(0);
        // Titles and fragments are listed in the same order. For example, 退款申请 is sixth and
        // newInstance(5) is sixth, so adding a tab means adding to both lists at the same
        // position.
        basTabLayout.setTitles("全部", "待付款", "待发货", "待收货", "待评价", "退款申请", "已退款");
        basTabLayout.addFragment(UserOrderListFragment.newInstance(0),
                UserOrderListFragment.newInstance(1),
                UserOrderListFragment.newInstance(2),
                UserOrderListFragment.newInstance(3),
                UserOrderListFragment.newInstance(4),
                UserOrderListFragment.newInstance(5),
                UserOrderListFragment.newInstance(6));
        basTabLayout.getTabLayout();
        // Runs after titles and fragments are in place, so the requested index has a tab to
        // select.
        basTabLayout.setTabContent(mTab);
    }
}
