/*
 * Shows the goods details of one group-buy order. onCreate inflates the layout, binds the views,
 * sets the toolbar from the intent's "bundle" extra or a default title bundle, styles the status
 * bar, and takes the order entity from that same bundle. initView then fills the goods image, name
 * and group price. The order is read once during onCreate and is not reloaded afterwards. The
 * immersive status bar set up in onCreate is torn down in onDestroy.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.UserGroupOrderEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantGroupOrderDetailsActivity extends XFBaseActivity {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_time2)
    TextView tvOrderTime2;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    /**
     * Null when the bundle carries no "orderList" entry, in which case initView leaves every view
     * as the layout defines it.
     */
    private UserGroupOrderEntity orderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_group_order_details);
        ButterKnife.bind(this);
        // One extra carries both the title settings and the serialized order, so a caller that
        // sends the order must also send the title data in the same bundle.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            // With no extra, a bundle holding only a back icon, the title text and the return
            // label is built; reading "orderList" from it later finds no order.
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("订单详情").setPreviousName(getString(R.string.tv_return)).build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // Makes the content fit below a white status bar with dark icons, so the bar stays
        // readable against the white title area.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The order is read after the title is set, so a missing or wrong-typed entry leaves the
        // toolbar intact; a value that is not a UserGroupOrderEntity fails the cast here.
        if (!VerifyUtils.isEmpty(bundle)) {
            orderList = (UserGroupOrderEntity) bundle.getSerializable("orderList");
        }
        // Runs after ButterKnife.bind, since it writes into the bound views.
        initView();
    }

    private void initView() {
        if (!VerifyUtils.isEmpty(orderList)) {
            // Goods info is checked separately because an order can arrive without it; then
            // nothing is shown.
            if (!VerifyUtils.isEmpty(orderList.getGoodinfo())) {
                // The image address is a fixed attachment prefix followed by the thumb path, and
                // the default image stands in until or unless it loads.
                PicasooUtil.setImageResource("http://app.example/attachment/" + orderList.getGoodinfo().getThumb(), R.mipmap.icon_default_image, ivGoodsLogo, 0);
                tvGoodsName.setText(VerifyUtils.isEmpty(orderList.getGoodinfo().getTitle()) ? "" : orderList.getGoodinfo().getTitle());
                // Adds a currency prefix, so a group price of "29.9" shows as "¥ 29.9"; an empty
                // price shows blank text instead of the bare symbol.
                tvProductPrice.setText(VerifyUtils.isEmpty(orderList.getGoodinfo().getGroupsprice()) ? "" : "¥ " + orderList.getGoodinfo().getGroupsprice());
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up for this activity in onCreate.
        ImmersionBar.with(this).destroy();
    }
}
