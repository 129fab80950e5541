/*
 * Shows the orders of one kind as five tabs, each holding an OrdinaryOrderFragment for one status.
 * onCreate sets the title bar from the caller's "bundle" extra, or from a default title if there
 * is none. It then styles the status bar, reads "mType" from the same extra and builds the tabs.
 * mType must be read before initView runs, because every fragment receives it when it is created.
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
import com.norsazo.app.fragment.OrdinaryOrderFragment;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.BaseTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class ShopOrderActivity extends XFBaseActivity {


    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;


    private String mType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order);
        ButterKnife.bind(this);

        // The caller's bundle serves both as the title description and as the carrier of "mType".
        // When it is absent, mType stays null and every fragment is created with null.
        Bundle extra = getIntent().getBundleExtra("bundle");
        if (extra != null) {
            changeTitle(new ChangeTitleEvent(extra, ToolBarStyle.TITLE_B_T));
        } else {
            Bundle titleBundle = new TitleResourceBuilder(ShopOrderActivity.this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_shop_order))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
            changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        }

        setTitleBottomLineVisibility(View.VISIBLE);


        // Sets a white status bar with dark icons. This init is paired with the destroy call in
        // onDestroy.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        if (!VerifyUtils.isEmpty(extra)) {
            mType = extra.getString("mType");
        }

        initView();

    }


    /**
     * 初始化页面
     */
    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        // Titles match the fragments below by index: 0 is all orders, 1 awaiting payment, 2
        // awaiting use, 3 completed, 4 refunds and after-sales.
        basTabLayout.setTitles("全部","待付款","待使用","已完成","退款\\售后");

        basTabLayout.addFragment(OrdinaryOrderFragment.newInstance(0,mType),
                OrdinaryOrderFragment.newInstance(1,mType),
                OrdinaryOrderFragment.newInstance(2,mType),
                OrdinaryOrderFragment.newInstance(3,mType),
                OrdinaryOrderFragment.newInstance(4,mType));

        basTabLayout.getTabLayout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }


}
