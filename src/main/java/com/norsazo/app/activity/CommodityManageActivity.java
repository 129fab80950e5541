/*
 * onCreate binds the views and takes the title from the bundle or builds a default. It then styles
 * the status bar through ImmersionBar and fills the tabs in initView. onDestroy releases the
 * ImmersionBar state that onCreate set up.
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
import com.norsazo.app.fragment.CommodityManageFragment;
import com.norsazo.app.widget.BaseTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 商品管理: two tabs, goods on sale and goods taken off the shelf, and a button that opens the
 * goods form.
 */
public class CommodityManageActivity extends XFBaseActivity {

    @BindView(R.id.bas_tab_layout)
    BaseTabLayout basTabLayout;

    /**
     * The fragment manager must be set before fragments are added. Titles and fragments are
     * matched by index.
     */
    private void initView() {
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        // Titles match fragments by position: type 0 lists goods on sale, type 1 goods off the shelf.
        basTabLayout.setTitles("出售中", "已下架");
        basTabLayout.addFragment(CommodityManageFragment.newInstance(0),
                CommodityManageFragment.newInstance(1));
        // Called last, once the fragment manager, the titles and the fragments are all in place.
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_manage);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle from the caller, a default title is built: a black back icon,
        // tv_commodity_manage as the text and tv_return as the previous name.
        if (bundle == null)
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_commodity_manage))
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // The status bar is set to white with dark icons, and fitsSystemWindows(true) keeps the
        // content below the bar.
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
        // Frees the ImmersionBar state tied to this activity, after the superclass's own teardown.
        ImmersionBar.with(this).destroy();
    }

    @OnClick(R.id.btn_add)
    public void onViewClicked() {
        // No goodsId: the form opens empty to add new goods.
        intoActivity(AddingGoodsActivity.class, new TitleResourceBuilder(mActivity)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_adding_goods))
                .setPreviousName(getString(R.string.tv_return))
                .build());
    }
}
