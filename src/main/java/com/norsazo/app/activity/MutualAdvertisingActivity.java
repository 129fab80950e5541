/*
 * Home screen for mutual advertising. It holds a tab layout with two tabs, each backed by a
 * MutualAdvertisingFragment created with index 0 or 1. A right text in the title bar opens
 * AddMutualAdvertiseActivity. onCreate sets the title, applies a white status bar with dark icons
 * through ImmersionBar, then fills the tabs; onDestroy releases the ImmersionBar state.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.fragment.MutualAdvertisingFragment;
import com.norsazo.app.widget.BaseTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * ====功能描述====：互相投放主页
 */
public class MutualAdvertisingActivity extends XFBaseActivity {

    @BindView(R.id.tab_layout)
    BaseTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutual_advertising);
        ButterKnife.bind(this);

        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            // The default title includes the add text as right text, which the TITLE_B_T_T style
            // below displays; a caller-supplied Bundle replaces this default entirely.
            bundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_mutual_advertising))
                .setPreviousName(getString(R.string.tv_return))
                .setTitleRightText(getResources().getString(R.string.tv_add))
                .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        //设置状态栏沉浸
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init();

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //当不需要沉浸时，将状态栏销毁
        ImmersionBar.with(this).destroy();
    }

    /**
     * 初始化View控件
     */
    private void initView() {

        // Tab选项的标题
        tabLayout.setFragmentManager(getSupportFragmentManager());
        // Titles are listed in the same order as the fragments added below, pairing "已发布" with
        // index 0 and "已过期" with index 1.
        tabLayout.setTitles(
            "已发布",
            "已过期");
        // Fragment数据，自定义
        tabLayout.addFragment(
            MutualAdvertisingFragment.newInstance(0),
            MutualAdvertisingFragment.newInstance(1));
        // TabLayout控件
        tabLayout.getTabLayout();
    }

    @OnClick(R.id.tv_title_right_text)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right_text:      //设置点击跳转到创建互投页面
                // The new screen gets its own title Bundle without right text, so it shows only
                // the back icon, title and return label.
                intoActivity(
            AddMutualAdvertiseActivity.class,
            new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(mActivity.getString(R.string.tv_mutual_advertising))
                .setPreviousName(mActivity.getString(R.string.tv_return))
                .build());
                break;
        }
    }
}
