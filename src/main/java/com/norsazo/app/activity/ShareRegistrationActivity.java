/*
 * Shows the share-registration layout under a back-and-title toolbar, with no further view setup
 * since initView is empty.
 */
package com.norsazo.app.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;

/**
 * 分享注册
 */
public class ShareRegistrationActivity extends XFBaseActivity {


    private void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_registration);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A bundle passed under the intent key "bundle" supplies the toolbar content; without one,
        // a default title with the back icon, the title text and the return label is built here
        // and passed the same way.
        if (null != bundle) {
            changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        } else {
            TitleResourceBuilder titleResourceBuilder = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("分享注册")
                    .setPreviousName(getString(R.string.tv_return));
            changeTitle(new ChangeTitleEvent(titleResourceBuilder.build(), ToolBarStyle.TITLE_B_T));
        }
        setTitleBottomLineVisibility(0);
        initView();
    }

}
