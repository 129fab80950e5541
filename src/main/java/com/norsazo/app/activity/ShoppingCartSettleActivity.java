/*
 * Shows the checkout screen for shopping cart goods. The launching intent's "bundle" supplies the
 * goods list, goodsId, mCarid and the total price, which fill the RecyclerView and the submit
 * button label. Tapping the address row opens AddressListActivity, and onActivityResult, on result
 * code 8888, stores the chosen address id in mIds and shows the receiver details. Submitting goes
 * ahead only once mIds is non-empty; purchaseGoods then sends openid, goods id, address id and
 * cart id, and a returned order number leads through goToPay to GeneralPayActivity.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ShoppingCartSettleAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.ShoppingCartEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 购物车结算（提交订单）页面
 */
public class ShoppingCartSettleActivity extends XFBaseActivity {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.address_layout)
    RelativeLayout addressLayout;


    private ShoppingCartSettleAdapter adapter;
    /**
     * Taken from the bundle's "goodsDataList"; stays null when there is no bundle, and is handed
     * to the adapter as it is.
     */
    private ArrayList<ShoppingCartEntity> dataList;
    private String goodsId = "";
    /**
     * Starts empty, which makes check() refuse submission until an address result sets it.
     */
    private String mIds = "";
    private String mCarid = "";
    /**
     * Read from the bundle's "mPrice"; stays 0.0 without a bundle.
     */
    private double totalAmount;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8888 is handled, whatever the request code. The returned address id
        // replaces mIds, and the filled address row takes the place of the select prompt.
        if (resultCode == 8888) {
            mIds = data.getStringExtra("mIds");
            String mName = data.getStringExtra("mName");
            String phone = data.getStringExtra("phone");
            String address = data.getStringExtra("address");
            tvSelectAddress.setVisibility(View.GONE);
            addressLayout.setVisibility(View.VISIBLE);
            // Empty values keep just the label; for example, an empty mName shows "收货人：" alone,
            // and an empty phone shows an empty string.
            tvReceiver.setText(VerifyUtils.isEmpty(mName) ? "收货人：" : "收货人：" + mName);
            tvPhone.setText(VerifyUtils.isEmpty(phone) ? "" : "" + phone);
            tvAddress.setText(VerifyUtils.isEmpty(address) ? "收货地址：" : "收货地址：" + address);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_settle);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_black_back)
                .setTitleText(getString(R.string.tv_submit_order))
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // goodsId and mCarid become null if the bundle lacks those keys, and are sent that way in
        // the request.
        if (!VerifyUtils.isEmpty(bundle)) {
            dataList = bundle.getParcelableArrayList("goodsDataList");
            goodsId = bundle.getString("goodsId");
            mCarid = bundle.getString("mCarid");
            totalAmount = bundle.getDouble("mPrice");
        }
        // initView runs after the bundle is read, so the button label and the adapter see
        // totalAmount and dataList.
        initView();
    }

    private void initView() {
        tvSelectAddress.setVisibility(View.VISIBLE);
        addressLayout.setVisibility(View.GONE);
        // The double is printed with Java's default formatting: 12.5 shows as "提交订单 ¥ 12.5", and
        // 30 shows as "提交订单 ¥ 30.0".
        btnSubmitOrder.setText("提交订单 ¥ " + totalAmount);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShoppingCartSettleAdapter(R.layout.item_shopping_cart_settle_layout, dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * 购物车结算
     */
    private void purchaseGoods() {
        // The order is identified by openid, goodsid, addressid and carid; an empty request string
        // skips the call and shows the toast at the end.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("goodsid", goodsId);
        params.put("addressid", mIds);
        params.put("carid", mCarid);
        String requestStr = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(requestStr)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .shoppingCartSettle(requestStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> listBaseModel) {
                            LogUtils.i("====" + listBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(listBaseModel)) {
                                // Success needs both error 0 and a non-empty order number from
                                // getOrdersn. Error -3 opens LoginActivity. Any other case toasts
                                // the server message, or an empty string when there is none.
                                if (0 == listBaseModel.getError() &&
                                        !VerifyUtils.isEmpty(listBaseModel.getOrdersn())) {
                                    goToPay(listBaseModel.getOrdersn());
                                } else if (-3 == listBaseModel.getError()) {
                                    ((XFBaseActivity) mActivity).intoActivity(LoginActivity.class, null);
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(listBaseModel.getMessage()) ? "" : listBaseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(listBaseModel.getMessage()) ? "" : listBaseModel.getMessage());
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void goToPay(String orderNo) {
        // Does nothing for an empty order number; otherwise the pay screen's title bundle also
        // carries "orderNo" and "orderType" set to "mall".
        if (!VerifyUtils.isEmpty(orderNo)) {
            Bundle bundle = new TitleResourceBuilder(mActivity)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText(mActivity.getString(R.string.tv_offline_pay))
                    .setPreviousName(mActivity.getString(R.string.tv_return))
                    .build();
            bundle.putString("orderNo", orderNo);
            bundle.putString("orderType", "mall");
            intoActivity(GeneralPayActivity.class, bundle);
        }
    }


    /**
     * The only precondition checked before submitting is that an address id has been chosen.
     */
    private boolean check() {
        if (VerifyUtils.isEmpty(mIds)) {
            ToastUtils.getInstanc(mActivity).showToast("请选择收货地址");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImmersionBar.with(this).destroy();
    }

    /**
     * The address row opens AddressListActivity with "mType" set to "shopping_cart" and request
     * code 8888; the submit button sends the order only when check passes.
     */
    @OnClick({R.id.select_address_layout, R.id.btn_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_address_layout:
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_black_back)
                        .setTitleText(mActivity.getString(R.string.tv_my_shipping_address))
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                bundle.putString("mType", "shopping_cart");
                intoActivityForResult(AddressListActivity.class, bundle, 8888);
                break;
            case R.id.btn_submit_order:
                if (check()) {
                    purchaseGoods();
                }
                break;
        }
    }
}
