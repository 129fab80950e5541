/*
 * Shows an order list with six tabs, each an OnlineOrderFragment created with index 0 to 5, and
 * opens on the tab given by the int "selectedTab" in the intent's "bundle" extra. onCreate sets
 * the layout, binds views, sets the toolbar from the bundle or from a default "订单" title, and
 * styles the status bar. It then reads the tab index and builds the tabs in initView. The
 * ImmersionBar set up in onCreate is destroyed in onDestroy.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.fragment.OnlineOrderFragment;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.BaseTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 在线订单
 */
public class OnlineOrderActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    /**
     * Stays 0, the "全部" tab, when there is no bundle; Bundle.getInt also returns 0 when the key is
     * absent.
     */
    private int selectedTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_order);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A bundle supplied by the caller is used as the title resource as is; otherwise a default
        // title with a back icon is built.
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this).setBackIconRes
                (R.mipmap.icon_black_back).setTitleText("订单").setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
        if (!VerifyUtils.isEmpty(bundle)) {
            selectedTab = bundle.getInt("selectedTab");
        }
        initView();
    }

    private void initView() {
        basTabLayout.setFragmentManager((getSupportFragmentManager()));
        basTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        basTabLayout.setTitles("全部", "待付款", "待发货", "待收货", "已完成", "已取消");
        // Fragments are added in the same order as the titles, so fragment index i serves the tab
        // titled at position i.
        basTabLayout.addFragment(OnlineOrderFragment.newInstance(0), OnlineOrderFragment.newInstance(1)
                , OnlineOrderFragment.newInstance(2), OnlineOrderFragment.newInstance(3)
                , OnlineOrderFragment.newInstance(4), OnlineOrderFragment.newInstance(5));
        basTabLayout.getTabLayout();
        // Runs after the titles and fragments are added, so the index from the bundle refers to a
        // tab that already exists.
        basTabLayout.setTabContent(selectedTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }
}
