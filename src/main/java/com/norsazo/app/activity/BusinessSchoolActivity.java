/*
 * Hosts a tabbed screen of seven business-school pages. onCreate inflates the layout, binds views
 * and sets the title bar from the intent's "bundle" extra or from a default back-arrow title. It
 * then calls initView, which needs the bound tab layout. initView gives the tab layout the support
 * fragment manager before any page is added.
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
import com.norsazo.app.fragment.BusinessSchoolFragment;
import com.norsazo.app.widget.BaseTabLayout;

/**
 * 商学院
 */
public class BusinessSchoolActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;


    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        //初始化标签
        basTabLayout.setTabMode(0);
        // The seven titles line up by position with the fragments built for indexes 0 to 6 below,
        // so adding or removing a tab means changing both lists together.
        basTabLayout.setTitles("推荐", "最新动态", "平台广告", "合作商家", "平台介绍", "合伙人", "平台招聘");
        basTabLayout.addFragment(BusinessSchoolFragment.newInstance(0), BusinessSchoolFragment.newInstance(1),
                BusinessSchoolFragment.newInstance(2), BusinessSchoolFragment.newInstance(3), BusinessSchoolFragment.newInstance(4),
                BusinessSchoolFragment.newInstance(5), BusinessSchoolFragment.newInstance(6));
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_school);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).setTitleText("星河商学院")
                .setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        initView();
    }
}
