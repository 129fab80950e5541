/*
 * Shows the user's saved items as two tabs, one for products and one for merchants, each backed by
 * a MyCollectionFragment created with index 0 or 1. onCreate sets the layout, binds the views,
 * sets up the title bar and then calls initView to fill the tab layout.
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
import com.norsazo.app.fragment.MyCollectionFragment;
import com.norsazo.app.widget.BaseTabLayout;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends XFBaseActivity {
    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection);
        ButterKnife.bind(this);
        /**
         * 动态设置标题栏  也可以在XML中直接使用<include/>  ToolBar
         */
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A "bundle" extra from the caller replaces the default title settings entirely; only
        // without one are the back icon, the "我的收藏" title and the return label built here.
        Bundle builder = bundle == null ? new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("我的收藏")
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle;
        changeTitle(new ChangeTitleEvent(builder, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

      initView();
    }

    private void initView() {
        // The fragment manager is handed over before any fragments are added.
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        // Titles and fragments are passed in matching order, so "收藏产品" goes with index 0 and
        // "收藏商家" with index 1.
        basTabLayout.setTitles("收藏产品", "收藏商家");
        basTabLayout.addFragment(MyCollectionFragment.newInstance(0),
                MyCollectionFragment.newInstance(1));
        basTabLayout.getTabLayout();
    }
}
