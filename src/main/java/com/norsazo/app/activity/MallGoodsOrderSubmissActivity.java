/*
 * Shows one mall product and lets the user choose a quantity from 1 to 10000 and a delivery
 * address, then places a purchase order and opens the payment screen. onCreate reads the product
 * details from the "goodsDetails" entry of the caller's bundle, and initView fills the product
 * views from them. The address list screen returns its result with code 8888, which sets mIds;
 * submitting is refused while mIds is empty. purchaseGoods sends openid, goods id, address id and
 * quantity as one encrypted parameter string. The server's error code then decides whether to go
 * to payment, go to login, or show a message.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MallGoodsDetailsEneity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
* @class describe{商城商品订单提交}
*/
public class MallGoodsOrderSubmissActivity extends XFBaseActivity {

    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.iv_product_picture)
    ImageView ivProductPicture;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.tv_business_hours)
    TextView tvBusinessHours;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_subtract)
    Button btnSubtract;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Bounds for the +/- buttons. value starts at min and always equals the number shown in
     * textNumber, because submit parses that text back as the quantity.
     */
    private static final int min = 1;
    private static final int max = 10000;
    private int value = min;
    private MallGoodsDetailsEneity detailsEneity;
    /**
     * Address id returned by the address list screen. It stays empty until a result with code 8888
     * arrives, and the submit branch refuses to send while it is empty.
     */
    private String mIds = "";
    /**
     * Filled from the product details in initView and sent as "goodsid". It stays empty when no
     * details were passed.
     */
    private String mGoodsId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_goods_order_submiss);
        ButterKnife.bind(this);
        //获取上个页面传来的值
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle titleBundle;
        // The caller's bundle doubles as the toolbar title configuration. A default back-icon and
        // title bundle is built only when no bundle was passed.
        if (bundle != null) {
            titleBundle = bundle;
        } else {
            titleBundle = new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(getString(R.string.tv_submit_order)).setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        //修改toolbar
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // This must run before initView, which reads detailsEneity to fill every product view.
        // Without it those views keep their layout defaults.
        if (!VerifyUtils.isEmpty(bundle)) {
            detailsEneity = (MallGoodsDetailsEneity) bundle.getSerializable("goodsDetails");
        }
        //初始化View
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar state set up in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**
     * 跳转到支付页面
     */
    private void goToPay(String ordersn) {
        // An empty order number opens no payment screen.
        if (VerifyUtils.isEmpty(ordersn)) {
            return;
        }
        Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                .setPreviousName(mActivity.getString(R.string.tv_return)).build();
        // The payment screen receives the order number and "mall" as the order type, alongside the
        // title settings.
        bundle.putString("orderNo", ordersn);
        bundle.putString("orderType", "mall");
        intoActivity(GeneralPayActivity.class, bundle);
    }

    /**
     * 初始化View
     */
    private void initView() {
        if (!VerifyUtils.isEmpty(detailsEneity)) {
            mGoodsId = VerifyUtils.isEmpty(detailsEneity.getId()) ? "" : detailsEneity.getId();
            // The image URL is the thumb path appended to a fixed attachment base. A default image
            // is used as the placeholder.
            PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + detailsEneity.getThumb(), R.mipmap.icon_default_image, ivProductPicture);
            tvProductName.setText(VerifyUtils.isEmpty(detailsEneity.getTitle()) ? "" : detailsEneity.getTitle());
            tvProductPrice.setText(VerifyUtils.isEmpty(detailsEneity.getMarketprice()) ? "¥ " : "¥ " + detailsEneity.getMarketprice());
            tvOriginalPrice.setText(VerifyUtils.isEmpty(detailsEneity.getProductprice()) ? "原价：¥ " : "原价：¥ " + detailsEneity.getProductprice());
            // 原价加删除线
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The starting total and pay amount show the raw market price string for a quantity of
            // 1. Later +/- clicks replace it with a computed total.
            tvTotal.setText(VerifyUtils.isEmpty(detailsEneity.getMarketprice()) ? "¥ " : "¥ " + detailsEneity.getMarketprice());
            tvPayAmount.setText(VerifyUtils.isEmpty(detailsEneity.getMarketprice()) ? "¥ " : "¥ " + detailsEneity.getMarketprice());
        }
    }

    /**
     * 购买商品
     * @param total 购买数量
     */
    private void purchaseGoods(final int total) {
        // Request fields: the stored openid, the goods id, the address id and the quantity.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("goodsid", mGoodsId);
        map.put("addressid", mIds);
        map.put("total", total);
        // The map becomes one encrypted parameter string. An empty result is treated as an
        // encryption failure, so nothing is sent and no loading dialog is shown.
        String params = RequestUtils.splicingEncryptionString(mActivity, map);
        if (VerifyUtils.isEmpty(params)) {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
            return;
        }
        // The loading dialog is hidden in both onError and onSuccess, so each request ends with it
        // closed.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class).mallOrderPurchase(params)
                .compose(Transformer.<BaseModel<String>>switchSchedulers())
                .subscribe(new CommonObserver<BaseModel<String>>() {

                    @Override
                    protected void onError(String errorMsg) {
                        hide(-1, "");
                        LogUtils.e("==== onError ====" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseModel<String> baseModel) {
                        LogUtils.i("====" + baseModel);
                        hide(-1, "");
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            // Error 0 with an order number goes to payment. Error 0 without one
                            // falls through to the message toast, and error -3 opens the login
                            // screen.
                            if (baseModel.getError() == 0 && !VerifyUtils.isEmpty(baseModel.getOrdersn())) {
                                goToPay(baseModel.getOrdersn());
                            } else if (-3 == baseModel.getError()) {
                                // 未登录
                                ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                            }
                        } else {
                            // Reached when the response model itself is empty.
                            ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 8888 is handled. That is the same number used as the request code
        // when opening the address list; requestCode itself is not checked.
        if (resultCode == 8888) {
            mIds = data.getStringExtra("mIds");
            String mName = data.getStringExtra("mName");
            String phone = data.getStringExtra("phone");
            String address = data.getStringExtra("address");
            // Hides the "select address" prompt and shows the filled receiver, phone and address
            // block instead.
            tvSelectAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            tvReceiver.setText(VerifyUtils.isEmpty(mName) ? "收货人：" : "收货人："+mName);
            tvPhone.setText(VerifyUtils.isEmpty(phone) ? "" : ""+phone);
            tvAddress.setText(VerifyUtils.isEmpty(address) ? "收货地址：" : "收货地址："+address);
        }
    }

    /**
     * Multiplies count by the market price parsed as a double and formats the product with
     * toDecimal. It returns "" when there are no details or no price, and the callers then blank
     * the total labels.
     */
    private String priceTotal(int count) {
        if (detailsEneity == null || VerifyUtils.isEmpty(detailsEneity.getMarketprice())) {
            return "";
        }
        return VerifyUtils.toDecimal(count * VerifyUtils.toDouble(detailsEneity.getMarketprice()));
    }

    @OnClick({R.id.btn_submit_order, R.id.btn_subtract, R.id.btn_add, R.id.select_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 提交订单
            case R.id.btn_submit_order:
                // An order cannot be placed until an address has been chosen.
                if (VerifyUtils.isEmpty(mIds)) {
                    ToastUtils.getInstanc(mActivity).showToast("请选择收货地址");
                    return;
                }
                // The quantity is read back from the label, which the +/- branches keep equal to
                // value.
                purchaseGoods(Integer.parseInt(textNumber.getText().toString().trim()));
                break;
            // -
            case R.id.btn_subtract:
                // At the lower bound the count stays unchanged and only a toast is shown.
                if (value == min) {
                    ToastUtils.getInstanc(mActivity).showToast("已达到最小值");
                    return;
                }
                value--;
                // Reaching min greys out the subtract button. The add button is reset to its
                // normal background because value is now below max.
                if (value == min) {
                    btnSubtract.setBackgroundResource(R.drawable.rounded_rectangle_left_unclickable);
                }
                textNumber.setText(String.valueOf(value));
                btnAdd.setBackgroundResource(R.drawable.selecter_right);
                // 计算总价格
                // Example: value 3 with a market price of 25.5 gives total 76.5, shown as "¥ 76.5".
                String total = priceTotal(value);
                tvTotal.setText(VerifyUtils.isEmpty(total) ? "" : "¥ " + total);
                tvPayAmount.setText(VerifyUtils.isEmpty(total) ? "" : "¥ " + total);
                btnSubmitOrder.setText(VerifyUtils.isEmpty(total) ? "" : "提交订单 ¥ " + total);
                break;
            // +
            case R.id.btn_add:
                // At the upper bound the count stays unchanged and only a toast is shown.
                if (value == max) {
                    ToastUtils.getInstanc(mActivity).showToast("已达到最大值");
                    return;
                }
                value++;
                // Reaching max greys out the add button, mirroring the subtract branch, and
                // subtract is re-enabled.
                if (value == max) {
                    btnAdd.setBackgroundResource(R.drawable.rounded_rectangle_right_unclickable);
                }
                textNumber.setText(String.valueOf(value));
                btnSubtract.setBackgroundResource(R.drawable.selecter_left);
                // 计算总价格
                String total1 = priceTotal(value);
                // Total, pay amount and submit button text all follow the new count. initView does
                // not set the button text, so it shows a price only after the first +/- click.
                tvTotal.setText(VerifyUtils.isEmpty(total1) ? "" : "¥ " + total1);
                tvPayAmount.setText(VerifyUtils.isEmpty(total1) ? "" : "¥ " + total1);
                btnSubmitOrder.setText(VerifyUtils.isEmpty(total1) ? "" : "提交订单 ¥ " + total1);
                break;
            // 选择收货地址
            case R.id.select_address_layout:
                Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_my_shipping_address))
                        .setPreviousName(mActivity.getString(R.string.tv_return)).build();
                // Tells the address list which mode it is opened in.
                bundle.putString("mType", "shopping_cart");
                // Request code 8888 pairs with the result check in onActivityResult.
                intoActivityForResult(AddressListActivity.class, bundle, 8888);
                break;
        }
    }
}
