/*
 * Shows group-buy orders as six tabs, each one a ShopGroupOrderFragment built with its tab index
 * from 0 to 5. onCreate sets the layout, binds the views, applies the caller's title bundle or a
 * default one, styles the status bar and then builds the tabs. onDestroy releases the status bar
 * setup.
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
import com.norsazo.app.fragment.ShopGroupOrderFragment;
import com.norsazo.app.widget.BaseTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * @describe：拼团订单
 */

public class ShopGroupOrderActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        // Titles and fragments are matched by position: "全部" goes with newInstance(0) and "已关闭"
        // with newInstance(5), so both lists must keep the same length and order.
        basTabLayout.setTitles("全部","待付款","已付款","待使用","已退款","已关闭");
        basTabLayout.addFragment(ShopGroupOrderFragment.newInstance(0),
                ShopGroupOrderFragment.newInstance(1),
                ShopGroupOrderFragment.newInstance(2),
                ShopGroupOrderFragment.newInstance(3),
                ShopGroupOrderFragment.newInstance(4),
                ShopGroupOrderFragment.newInstance(5));
        basTabLayout.getTabLayout();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_group_order);
        ButterKnife.bind(this);

        // A bundle passed by the caller under "bundle" replaces the default back icon, title and
        // return label.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("拼团订单")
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

        // Tabs are built after ButterKnife.bind, because that call is what sets basTabLayout.
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //关闭状态栏
        ImmersionBar.with(this).destroy();
    }


}
