/*
 * Detail screen for one mutual advertising coupon. It sets the title and a white status bar, then
 * fills the coupon card with fixed text in initView. Three views share one click handler, and each
 * tap only shows a toast. ImmersionBar is set up in onCreate and released in onDestroy.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.norsazo.app.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;

/**
 * ====功能描述====：互相投放详情页
 */
public class MutualAdvertisingDetailsActivity extends XFBaseActivity {

    @BindView(R.id.tv_stop_serving)
    Button tvStopServing;
    @BindView(R.id.delivery_details_layout)
    RelativeLayout deliveryDetailsLayout;
    @BindView(R.id.no_delivery_details_layout)
    RelativeLayout noDeliveryDetailsLayout;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_price_start)
    TextView tvPriceStart;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_end)
    TextView tvPriceEnd;
    @BindView(R.id.tv_usage_rules)
    TextView tvUsageRules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutual_advertising_details);
        ButterKnife.bind(this);

        // A caller-supplied title Bundle is used as is; otherwise a default with back icon, title
        // and return label is built for TITLE_B_T style.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_mutual_advertising))
                .setPreviousName(getString(R.string.tv_return))
                .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        //设置状态栏沉浸
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init();

        // initView writes to bound views, so it must come after ButterKnife.bind.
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
        //价格
        tvPriceStart.setText("¥");
        // The price is split across three views: the currency sign, the amount, and an end part
        // hidden with INVISIBLE, which keeps its space in the layout.
        tvPrice.setText("200");
        tvPriceEnd.setVisibility(View.INVISIBLE);
        //使用规则
        tvUsageRules.setText("满500元可用");
        // Every card value here is a constant string set directly on its view; nothing is read
        // from the Intent or a request.
        tvCouponType.setText("满减券");
        tvCouponTitle.setText("全部商品");
        tvDeadline.setText("2018.09.08-2018.09.22");
        tvQuantity.setText("剩余张数：999");
    }

    /**
     * One handler serves all three ids in the annotation, and the switch picks the toast by the
     * tapped view's id.
     */
    @OnClick({R.id.tv_stop_serving, R.id.delivery_details_layout, R.id.no_delivery_details_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_stop_serving:          //停止发布
                ToastUtils.getInstanc(mActivity).showToast("停止发布");
                break;
            case R.id.delivery_details_layout:
                ToastUtils.getInstanc(mActivity).showToast("优惠券智能投放");
                break;
            case R.id.no_delivery_details_layout:
                ToastUtils.getInstanc(mActivity).showToast("禁止投放商家");
                break;
        }
    }
}
