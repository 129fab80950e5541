/*
 * Shows the group-buy play rules screen under a titled toolbar. The title comes from the caller's
 * bundle when one is passed under the "bundle" extra; otherwise a default is built here. The
 * status bar set up in onCreate is released in onDestroy.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 拼团玩法
 */

public class FightingGroupPlayActivity extends XFBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fighting_group_play);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Applies the TITLE_B_T style with the passed or default title resources; the default uses
        // the back icon, the play-rules title and a return label.
        changeTitle(new ChangeTitleEvent(bundle == null ?
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_fighting_group_play))
                        .setPreviousName(getString(R.string.tv_return))
                        .build() : bundle, ToolBarStyle.TITLE_B_T));
        // Shows the divider line under the title bar.
        setTitleBottomLineVisibility(View.VISIBLE);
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
        ImmersionBar.with(this).destroy();
    }

    private void initView() {

    }
}
