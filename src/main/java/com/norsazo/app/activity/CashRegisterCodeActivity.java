/*
 * Shows the signed-in merchant's payment QR code and shop name under a yellow toolbar and status
 * bar, and opens the transaction record list when the record row is tapped. onCreate binds views
 * and sets the title before initView, because initView writes to the bound image and text views
 * and to the toolbar.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.jaeger.library.StatusBarUtil;

/**
 * 收款码
 */
public class CashRegisterCodeActivity extends XFBaseActivity {


    @BindView(R.id.iv_cash_register_code)
    ImageView ivCashRegisterCode;

    @BindView(R.id.tv_receipt_account)
    TextView tvReceiptAccount;

    @BindView(R.id.receipt_book_layout)
    RelativeLayout receiptBookLayout;

    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.yellow_741));
        // The image URL is built per user by appending the openid kept by SPUtils as a query
        // parameter, so each account loads its own code.
        String imageUrl = "https://shop.example/app/ewei_shopv2_api.php?i=1&r=store.merch.qrcode&openid=" + SPUtils.getOpenid(mActivity);
        PicasooUtil.setImageUrl(mActivity, imageUrl, 0, ivCashRegisterCode);
        tvReceiptAccount.setText(SPUtils.getShopName(mActivity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_register_code);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this).setTitleText(getString(R.string.tv_cash_register_code))
                .setBackIconRes(R.mipmap.icon_back).setPreviousName(getString(R.string.tv_return)).build() : bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.GONE);
        // Tints the status bar with the same colour the toolbar gets in initView, so the two read
        // as one band.
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.yellow_741), 0);
        initView();
    }

    @OnClick({R.id.receipt_book_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The record screen gets its own freshly built back-arrow title bundle rather than
            // this screen's bundle.
            case R.id.receipt_book_layout:
                //交易记录
                intoActivity(TransactRecordListActivity.class, new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back)
                        .setTitleText(getString(R.string.tv_transact_record)).setPreviousName(getString(R.string.tv_return)).build());
                break;
        }
    }
}
