/*
 * Shows the status of a merchant settlement application, as passed in the launching bundle under
 * "mStatus". onCreate sets the toolbar and a white status bar with dark icons, reads mStatus, then
 * calls initView, which selects the icon, hint text and resubmit button for that status. Tapping
 * resubmit opens MerchantsSettledActivity and closes this screen.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

public class UnderReviewActivity extends XFBaseActivity {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_review_hint)
    TextView tvReviewHint;
    @BindView(R.id.tv_resubmit)
    TextView tvResubmit;

    private String mStatus;

    /**
     * Only "0" (under review, resubmit hidden) and "-1" (rejected, resubmit shown) change the
     * views. A null or any other status leaves the layout's own defaults.
     */
    private void initView() {
        if ("0".equals(mStatus)) {      //审核中
            ivIcon.setImageResource(R.mipmap.icon_under_review);
            tvReviewHint.setText("您的入驻申请正在审核中，请耐心等待...");
            tvResubmit.setVisibility(View.GONE);
        } else if ("-1".equals(mStatus)) {
            ivIcon.setImageResource(R.mipmap.icon_audit_rejection);
            tvReviewHint.setText("抱歉！您的入驻申已被拒绝...");
            tvResubmit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_review);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //改变标题以及背景颜色
        changeTitle(new ChangeTitleEvent(null != bundle ? bundle :
                new TitleResourceBuilder(this)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(getString(R.string.tv_merchants_settled))
                        .setPreviousName(getString(R.string.tv_return))
                        .build()
                , ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // mStatus must be read before initView runs, because initView branches on it.
        if (!VerifyUtils.isEmpty(bundle)) {
            mStatus = bundle.getString("mStatus");
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.i("==== onDestroy");
        // Releases the ImmersionBar set up in onCreate for this activity.
        ImmersionBar.with(this).destroy();
    }

    @OnClick({R.id.tv_resubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_resubmit:      //再次申请
                intoActivity(MerchantsSettledActivity.class,
                        new TitleResourceBuilder(mActivity)
                                .setBackIconRes(R.mipmap.icon_black_back)
                                .setTitleText(mActivity.getString(R.string.tv_merchants_settled))
                                .setPreviousName(mActivity.getString(R.string.tv_return))
                                .build());
                // Closes this status screen after starting the application form, so going back
                // from the form skips it.
                onBackPressed();
                break;
        }
    }
}
