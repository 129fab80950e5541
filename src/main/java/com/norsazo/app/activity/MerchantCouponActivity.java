/*
 * Shows a merchant's coupons in two tabs, each a MerchantCouponFragment created with index 0 or 1
 * under the published and expired titles. The title bar comes from the launching intent's "bundle"
 * extra, or from a built default when there is none. Tapping the title's right text opens
 * CouponDetailsActivity with a title for publishing a new coupon.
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
import com.norsazo.app.fragment.MerchantCouponFragment;
import com.norsazo.app.widget.BaseTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class MerchantCouponActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    private void initView() {
        // Titles and fragments pair by position: the first title goes with newInstance(0) and the
        // second with newInstance(1).
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        basTabLayout.setTitles("已发布", "已失效");
        basTabLayout.addFragment(MerchantCouponFragment.newInstance(0),
                MerchantCouponFragment.newInstance(1));
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_coupon);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without an extra, the default has a back icon, the coupon title, a return label and an
        // add text on the right that onViewClicked responds to.
        if (bundle == null)
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_coupon))
                    .setPreviousName(getString(R.string.tv_return))
                    .setTitleRightText(getResources().getString(R.string.tv_add))
                    .build();
        // TITLE_B_T_T shows the bundle's title parts; the line under the title bar is then made
        // visible.
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        //修改状态栏字体
        ImmersionBar.with(this)
                //使用该属性必须指定状态栏颜色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * Bound to the right title text, which the default title sets to the add label.
     */
    @OnClick(R.id.tv_title_right_text)
    public void onViewClicked() {
        intoActivity(CouponDetailsActivity.class, new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(mActivity.getString(R.string.tv_publish_coupons))
                .setPreviousName(mActivity.getString(R.string.tv_return))
                .build());
    }
}
