/*
 * Shows the merchant's mall orders as six scrollable tabs, each one a ShopMallOrderFragment built
 * with its tab index from 0 to 5. onCreate sets the layout, binds the views, sets the title from
 * the caller's bundle or a default one, styles the status bar and then builds the tabs. onDestroy
 * releases the status bar setup.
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
import com.norsazo.app.fragment.ShopMallOrderFragment;
import com.norsazo.app.widget.BaseTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * @describe：商城订单
 */

public class ShopMallOrderActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        // Scrollable mode lets the six tabs keep their width and scroll sideways instead of being
        // squeezed into the screen width.
        basTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Titles pair with fragments by position, for example "待发货" with newInstance(2);
        // reordering one list without the other mismatches each tab and its content.
        basTabLayout.setTitles("全部","待付款","待发货","待收货","已完成","已取消");
        basTabLayout.addFragment(ShopMallOrderFragment.newInstance(0),
                ShopMallOrderFragment.newInstance(1),
                ShopMallOrderFragment.newInstance(2),
                ShopMallOrderFragment.newInstance(3),
                ShopMallOrderFragment.newInstance(4),
                ShopMallOrderFragment.newInstance(5));
        basTabLayout.getTabLayout();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_mall_order);
        ButterKnife.bind(this);

        // A bundle passed by the caller under "bundle" overrides the default "订单" title, back icon
        // and return label.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("订单")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        //初始化状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)			// 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Runs after ButterKnife.bind, because that call is what sets basTabLayout.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //关闭状态栏
        ImmersionBar.with(this).destroy();
    }
}
