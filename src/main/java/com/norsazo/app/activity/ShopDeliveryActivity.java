/*
 * Shows one mall order's details and lets the merchant ship it by picking a logistics company and
 * entering a tracking number. onCreate reads the order from the intent bundle and fills the views.
 * Tapping the company row fetches the company list and opens a picker, whose selection writes the
 * display name to tvLogisticsCompany and the company code to companyId. Tapping submit runs check,
 * then shopShip, which encrypts the parameters and posts them; on success the screen is left.
 * orderId and companyId are the state these steps share.
 */
package com.norsazo.app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.LogisticsCompanyEntity;
import com.norsazo.app.entity.ShopMallOrderEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：商户发货
 */

public class ShopDeliveryActivity extends XFBaseActivity {

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.logistics_company_layout)
    LinearLayout logisticsCompanyLayout;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.et_logistics_number)
    EditText etLogisticsNumber;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;

    /**
     * Order passed in under the "goodsList" bundle key; it stays null when the bundle lacks it,
     * and then initView leaves every view with its layout text.
     */
    private ShopMallOrderEntity orderEntity;
    /**
     * Set by initView from the order id: an empty string if the order has no id, and still null if
     * there is no order at all.
     */
    private String orderId;
    /**
     * Code of the company chosen in the picker; it starts empty and is what shopShip sends as
     * "express".
     */
    private String companyId="";


    /**
     * 功能  ：校验
     */
    private boolean check() {
        // Checks run in order and stop at the first failure, each with its own toast: a company
        // shown, a number present, and a trimmed number of at least six characters, so "  12345 "
        // fails with length 5. The company check reads the shown name, not companyId.
        if (VerifyUtils.isEmpty(tvLogisticsCompany.getText().toString().trim()) ) {
            ToastUtils.getInstanc(mActivity).showToast("请选择物流公司");
            return false;
        }
        if (VerifyUtils.isEmpty(etLogisticsNumber.getText().toString().trim()) ) {
            // Focus moves to the number field so the merchant can correct it right away.
            etLogisticsNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("物流单号不能为空");
            return false;
        }
        if (etLogisticsNumber.getText().toString().trim().length()<6 ) {
            etLogisticsNumber.requestFocus();
            ToastUtils.getInstanc(mActivity).showToast("物流单号不能少与6位");
            return false;
        }

        return true;
    }

    /**
     * 功能  ：获取物流公司列表
     */
    private void getLogisticsCompanyList() {
        // The loading indicator is shown and the list is requested again on every tap of the
        // company row; nothing here keeps an earlier result.
        showLoading(getResources().getString(R.string.tv_loading));
        RxHttpUtils.createApi(ApiService.class)
                .getLogisticsCompanyList()
                .compose(Transformer.<XFBaseModel<LogisticsCompanyEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<LogisticsCompanyEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // hide(-1, "") closes the loading indicator on both paths; on error only a
                        // log entry is written and the user sees no toast.
                        hide(-1, "");
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<LogisticsCompanyEntity> baseModel) {
                        LogUtils.i("====" + baseModel);
                        hide(-1, "");
                        // Outcomes: a null response shows the generic load-failure text; a
                        // non-zero error code shows the server message; code 0 with a non-empty
                        // list opens the picker; code 0 with an empty list shows the message, or
                        // an empty toast if there is none.
                        if (!VerifyUtils.isEmpty(baseModel)) {
                            if (baseModel.getError() == 0) {
                                if (!VerifyUtils.isEmpty(baseModel.getData()) && baseModel.getData().size()>0) {
                                    setLogisticsCompany(baseModel.getData());
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                            }
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                        }
                    }
                });
    }


    /**
     * 功能：初始化数据
     */
    private void initView() {
        // Without an order every view keeps its layout text and orderId stays null.
        if (!VerifyUtils.isEmpty(orderEntity)) {
            // Appending "" turns the id into a String whatever its type.
            orderId=VerifyUtils.isEmpty(orderEntity.getId())?"":orderEntity.getId()+"";
            // The label "订单号：" is always shown; the order number is appended only when present.
            tvOrderNo.setText(VerifyUtils.isEmpty(orderEntity.getOrdersn())?"订单号：":"订单号："+orderEntity.getOrdersn());
            tvTotalPrice.setText(VerifyUtils.isEmpty(orderEntity.getPrice())?"":("合计："+orderEntity.getPrice()));
            if (!VerifyUtils.isEmpty(orderEntity.getGoods())){
                // The thumb value is appended to a fixed base address to form the image address,
                // and a default image resource is passed along with it.
                PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/"+orderEntity.getGoods().getThumb(), R.mipmap.icon_default_image,ivGoodsLogo);
                tvGoodsName.setText(VerifyUtils.isEmpty(orderEntity.getGoods().getTitle())?"":orderEntity.getGoods().getTitle());
                tvGoodsPrice.setText(VerifyUtils.isEmpty(orderEntity.getGoods().getPrice())?"¥ ":("¥ "+orderEntity.getGoods().getPrice()));
                // For example, a total of 3 reads "共3件商品" and a goods price of 9.9 reads "¥ 9.9".
                tvQuantity.setText(VerifyUtils.isEmpty(orderEntity.getGoods().getTotal())?"":("共"+orderEntity.getGoods().getTotal()+"件商品"));
            }
        }
    }

    /**
     * 功能  ：选择物流公司	
     */
    private void setLogisticsCompany(final List<LogisticsCompanyEntity> companyList) {
        if(!VerifyUtils.isEmpty(companyList)){
            //条件选择器
            OptionsPickerView pvOptions=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String tx = companyList.get(options1).getName();
                    // The name goes on screen while the express code is kept in companyId, so the
                    // name and code sent later come from the same pick.
                    companyId=companyList.get(options1).getExpress();
                    tvLogisticsCompany.setText(tx);
                }
            }).setTitleText("请选择商户类型")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(18).setOutSideCancelable(false)
                    .setContentTextSize(16).setSubCalSize(16)
                    .setLineSpacingMultiplier(2.8f)
                    .build();
            pvOptions.setPicker(companyList, null, null);
            pvOptions.show();
        }
    }

    /**
     * 功能  ：商家发货
     */
    private void shopShip(String shopId, String id, String express, String expresssn) {
        // Parameters map shopId to "merchid", id to "orderid", the companyId field to "express",
        // the tracking number to "expresssn" and the express argument, which the caller fills with
        // the shown company name, to "expresscom".
        Map<String, Object> params = new HashMap<>();
        params.put("merchid", shopId);
        params.put("orderid", id);
        params.put("express", companyId);
        params.put("expresssn", expresssn);
        params.put("expresscom", express);

        // RequestUtils turns the map into one encrypted string; if that comes back empty nothing
        // is sent and an encryption-error toast is shown instead.
        String encryptionParams = RequestUtils.splicingEncryptionString(mActivity, params);
        if (!VerifyUtils.isEmpty(encryptionParams)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .shopShip(encryptionParams)
                    .compose(Transformer.<BaseModel<String>>switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<String>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<String> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                if (baseModel.getError() == 0) {
                                    // On code 0 the server message is shown, or "发货成功" when there
                                    // is none, and then onBackPressed is called to leave the
                                    // screen.
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "发货成功" : baseModel.getMessage());
                                    onBackPressed();
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage());
                                }
                            } else {
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_delivery);
        ButterKnife.bind(this);

        // A caller may pass a title bundle under "bundle"; without one a default title bundle is
        // built. The order is read from this same bundle below, so the caller must put it there
        // under "goodsList".
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_black_back)
                    .setTitleText("发货")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        //初始化状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)			// 使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .init();

        if (!VerifyUtils.isEmpty(bundle)) {
            orderEntity = (ShopMallOrderEntity) bundle.getSerializable("goodsList");
        }
        // initView must run after the order is read, since it fills the views from orderEntity.
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭状态栏
        ImmersionBar.with(this).destroy();
    }


    @OnClick({R.id.logistics_company_layout, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both ids are wired to this one handler by the binding class; the view id tells the two
        // taps apart.
        switch (view.getId()) {
            case R.id.logistics_company_layout:
                getLogisticsCompanyList();
                break;
            case R.id.btn_submit:
                // Only trimmed values that passed check are sent; orderId comes from initView and
                // the shop id from SPUtils.
                if(check()) {
                    String shopId = SPUtils.getShopId(mActivity);
                    String express = tvLogisticsCompany.getText().toString().trim();
                    String expresssn = etLogisticsNumber.getText().toString().trim();
                    shopShip(shopId, orderId, express, expresssn);
                }
                break;
        }
    }
}
