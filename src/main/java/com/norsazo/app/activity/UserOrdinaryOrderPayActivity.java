/*
 * Shows the details of one ordinary user order and lets the user phone the merchant or go on to
 * offline payment. onCreate reads orderNo and payType from the launching intent's "bundle" extra.
 * initView then starts an asynchronous detail request and hides the pay section when payType is
 * "paySS". When the request succeeds, setOrderDetails fills the views and stores two values that
 * the click handlers read later: ordersNo, passed on by the pay button, and mPhoneNo, dialled by
 * the call row once CALL_PHONE is granted. Both stay unset until a response carrying the matching
 * order or merchant data has arrived.
 */
package com.norsazo.app.activity;

import android.Manifest;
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
import com.norsazo.app.entity.UserGeneralOrderDetails;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserOrdinaryOrderPayActivity extends XFBaseActivity {


    /**
     * Holds the pay button; initView hides it when payType is "paySS" and shows it for any other
     * value, including null.
     */
    @BindView(R.id.pay_immediately_layout)
    RelativeLayout payImmediatelyLayout;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.call_phone_layout)
    RelativeLayout callPhoneLayout;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_time2)
    TextView tvOrderTime2;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.btn_pay_immediately)
    Button btnPayImmediately;

    /**
     * Order number taken from the intent bundle and sent as "ordersn" in the detail request; it
     * stays null when no bundle was passed.
     */
    private String orderNo;

    /**
     * Order number as returned by the server in order_info, handed to GeneralPayActivity as
     * "orderNo"; it is null until setOrderDetails runs with order data.
     */
    private String ordersNo;

    /**
     * Read from the bundle; only the exact value "paySS" changes behaviour.
     */
    private String payType;

    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    /**
     * Merchant mobile from the detail response, dialled by callPhone; it becomes "" when merchant
     * info arrives without a number.
     */
    private String mPhoneNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_ordinary_order_pay);
        ButterKnife.bind(this);
        // The same bundle configures the toolbar title and carries orderNo and payType; when it is
        // absent, a default title bundle is built and both fields stay null.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).setTitleText("订单详情").setPreviousName(getString(R.string.tv_return)).build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        if (!VerifyUtils.isEmpty(bundle)) {
            orderNo = bundle.getString("orderNo");
            payType = bundle.getString("payType");
        }
        // initView must run after orderNo and payType are read, because it sends orderNo in the
        // request and branches on payType.
        initView();
    }

    private void initView() {
        // The request is asynchronous, so the visibility change below happens before any response
        // arrives.
        getUserGeneralOrderDetails();
        if ("paySS".equals(payType)) {
            payImmediatelyLayout.setVisibility(View.GONE);
        } else {
            payImmediatelyLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.call_phone_layout, R.id.btn_pay_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone_layout:
                callPhone();
                break;
            case R.id.btn_pay_immediately:
                // Sends ordersNo from the server response, not orderNo from the intent, so the
                // value passed depends on setOrderDetails having already run.
                Bundle mBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText(mActivity.getString(R.string.tv_offline_pay)).setPreviousName(mActivity.getString(R.string.tv_return)).build();
                mBundle.putString("orderNo", ordersNo);
                mBundle.putString("orderType", "offline");
                intoActivity(GeneralPayActivity.class, mBundle);
                break;
        }
    }

    /**
     * 动态获取拨打电话权限
     */
    private void callPhone() {
        XXPermissions.with(mActivity)
                // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .constantRequest()
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        // isAll is true only when every requested permission was granted; with
                        // CALL_PHONE as the single request, the call is placed only in that case.
                        if (!isAll) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        } else {
                            VerifyUtils.callPhone(mActivity, mPhoneNo);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // quick marks a permanent refusal; both branches open the app's permission
                        // settings and differ only in the toast shown.
                        if (quick) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            //如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            //获取权限失败，跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }


    /**
     * 获取普通用户订单详情
     */
    private void getUserGeneralOrderDetails() {
        // The request carries the stored openid and the order number; RequestUtils turns the map
        // into one encrypted parameter string, and an empty result shows an encryption-error toast
        // instead of making a network call.
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("openid", SPUtils.getOpenid(mActivity));
        mMap.put("ordersn", orderNo);
        String params = RequestUtils.splicingEncryptionString(mActivity, mMap);
        if (!VerifyUtils.isEmpty(params)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getUserGeneralOrderDetails(params)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<UserGeneralOrderDetails>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // The loading dialog opened above is dismissed in both callbacks
                            // before any toast or data is shown.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<UserGeneralOrderDetails> baseModel) {
                            LogUtils.i("====" + baseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseModel)) {
                                // An error code of 0 marks success; any other code, or success
                                // without data, shows the server's message instead.
                                if (baseModel.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseModel.getData())) {
                                        setOrderDetails(baseModel.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseModel.getMessage());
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

    /**
     * 设置订单数据
     *
     * @param extra 订单数据
     */
    private void setOrderDetails(UserGeneralOrderDetails extra) {
        // The order and merchant sections are filled independently, so a response may fill one and
        // leave the other's views as the layout set them.
        if (!VerifyUtils.isEmpty(extra)) {
            if (!VerifyUtils.isEmpty(extra.getOrder_info())) {
                PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + extra.getOrder_info().getThumb(), R.mipmap.icon_default_image, ivGoodsLogo);
                tvGoodsName.setText(VerifyUtils.isEmpty(extra.getOrder_info().getTitle()) ? "" : extra.getOrder_info().getTitle());
                // createtime arrives as text holding a count of seconds; it is parsed to a long
                // and formatted by DateUtils.secondToDate2.
                tvOrderTime.setText(VerifyUtils.isEmpty(extra.getOrder_info().getCreatetime()) ? "" : DateUtils.secondToDate2(Long.parseLong(extra.getOrder_info().getCreatetime())));
                tvProductPrice.setText(VerifyUtils.isEmpty(extra.getOrder_info().getPrice()) ? "" : "¥ " + extra.getOrder_info().getPrice());
                // Stored for the pay button; a missing number becomes "" so the next screen
                // receives an empty string.
                ordersNo = VerifyUtils.isEmpty(extra.getOrder_info().getOrdersn()) ? "" : extra.getOrder_info().getOrdersn();
                // These rows keep their label when the value is missing, so only the part after
                // the colon is conditional.
                tvOrderNumber.setText(VerifyUtils.isEmpty(extra.getOrder_info().getOrdersn()) ? "订\u2000单\u2000号：" : "订\u2000单\u2000号：" + extra.getOrder_info().getOrdersn());
                tvOrderTime2.setText(VerifyUtils.isEmpty(extra.getOrder_info().getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(extra.getOrder_info().getCreatetime())));
                tvOrderSum.setText(VerifyUtils.isEmpty(extra.getOrder_info().getTotal()) ? "数　　量：" : "数　　量：" + extra.getOrder_info().getTotal());
                // Shows getPrice(), the same field as tvProductPrice, prefixed with the
                // total-price label.
                tvTotalPrice.setText(VerifyUtils.isEmpty(extra.getOrder_info().getPrice()) ? "总　　价：" : "总　　价：¥ " + extra.getOrder_info().getPrice());
            }
            if (!VerifyUtils.isEmpty(extra.getMerch_info())) {
                // This is the only place mPhoneNo is set, so the call row dials nothing useful
                // until merchant info has loaded.
                mPhoneNo = VerifyUtils.isEmpty(extra.getMerch_info().getMobile()) ? ""  : extra.getMerch_info().getMobile();
                tvStoreName.setText(VerifyUtils.isEmpty(extra.getMerch_info().getMerchname()) ? "" : extra.getMerch_info().getMerchname());
                tvDistance.setText(VerifyUtils.isEmpty(extra.getMerch_info().getDistance()) ? "" : extra.getMerch_info().getDistance());
                tvAddress.setText(VerifyUtils.isEmpty(extra.getMerch_info().getAddress()) ? "" : extra.getMerch_info().getAddress());
            }
        }
    }

    /**
     * Bound like the fields at the top, and filled in setOrderDetails from the merchant's
     * distance.
     */
    @BindView(R.id.tv_distance)
    TextView tvDistance;


}
