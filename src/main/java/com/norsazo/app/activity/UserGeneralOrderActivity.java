/*
 * Lists the user's orders in five status tabs: all, awaiting payment, awaiting use, completed and
 * cancelled. Each tab is a UserGeneralOrderFragment. onCreate sets the toolbar from the "bundle"
 * extra or from a default, and reads mType from that same bundle. It calls initView only
 * afterwards, because every fragment is created with mType.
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
import com.norsazo.app.fragment.UserGeneralOrderFragment;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.BaseTabLayout;

public class UserGeneralOrderActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    /**
     * Order type from the "mType" bundle key, passed unchanged to all five fragments. It is null
     * when no bundle is given.
     */
    private String mType;
    private int mTab;

    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        basTabLayout.setTitles("全部", "待付款", "待使用", "已完成", "已取消");
        // Indices 0 to 4 follow the title order, so each fragment receives its own tab position
        // together with the shared mType.
        basTabLayout.addFragment(UserGeneralOrderFragment.newInstance(0, mType),
                UserGeneralOrderFragment.newInstance(1, mType),
                UserGeneralOrderFragment.newInstance(2, mType),
                UserGeneralOrderFragment.newInstance(3, mType),
                UserGeneralOrderFragment.newInstance(4, mType));
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_general_order);
        ButterKnife.bind(this);
        Bundle extras = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(extras != null ? extras : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("订单")
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Skipped when extras is null, which leaves mType null for every fragment.
        if (!VerifyUtils.isEmpty(extras)) {
            mType = extras.getString("mType");
        }
        initView();
    }
}
