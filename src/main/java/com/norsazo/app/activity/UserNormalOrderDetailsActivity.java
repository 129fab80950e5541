/*
 * Shows the details of one general order. onCreate takes the title settings, orderNo and mTypes
 * from the intent extra "bundle". initView shows or hides the refund and ticket-code views by
 * type, then starts the detail request. A successful response fills the views through
 * setOrderDetails. That response is also the only place mPhoneNo is set, and mPhoneNo is the
 * number the call-phone click dials once CALL_PHONE is granted. The ticket-code image opens
 * TicketCodeActivity with the same order number. The fields must be read before initView runs,
 * because the request uses them.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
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

public class UserNormalOrderDetailsActivity extends XFBaseActivity {

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.iv_ticket_code)
    ImageView ivTicketCode;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_order_time2)
    TextView tvOrderTime2;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.call_phone_layout)
    RelativeLayout callPhoneLayout;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Order serial number from the incoming bundle. It is sent as "ordersn" in the request and
     * passed on to TicketCodeActivity, and it stays null when the activity was started without a
     * bundle.
     */
    private String orderNo;
    private String mTypes;//类型
    /**
     * Merchant mobile number. It is null until setOrderDetails receives merchant info, and an
     * empty string when that info has no mobile.
     */
    private String mPhoneNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_normal_order_details);
        ButterKnife.bind(this);

        // One bundle serves two purposes: it is the toolbar title configuration and it carries
        // orderNo and mTypes. Without it a default "订单详情" title is built and both fields stay
        // null.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        Bundle titleBundle;
        if (bundle != null) {
            titleBundle = bundle;
        } else {
            titleBundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("订单详情")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        if (!VerifyUtils.isEmpty(bundle)) {
            orderNo = bundle.getString("orderNo");
            mTypes = bundle.getString("mTypes");
        }
        // Called after the bundle fields are read, because the request in initView sends orderNo.
        initView();
    }

    /**
     * 初始化
     */
    private void initView() {
        // Only "used" and "refund" change visibility; any other value, including null, keeps the
        // visibilities set in the layout file. The comparison is written on the literal, so a null
        // mTypes does not throw.
        if ("used".equals(mTypes)) {
            tvRefundStatus.setVisibility(View.GONE);
            tvButton.setVisibility(View.VISIBLE);
            tvExpireDate.setVisibility(View.VISIBLE);
            ivTicketCode.setVisibility(View.VISIBLE);
        } else if ("refund".equals(mTypes)) {
            tvRefundStatus.setVisibility(View.VISIBLE);
            tvButton.setVisibility(View.GONE);
            tvExpireDate.setVisibility(View.GONE);
            ivTicketCode.setVisibility(View.GONE);
        }
        getUserGeneralOrderDetails();
    }

    /**
     * Dispatches by view id for the three views bound in the binding class; tv_button has an empty
     * case.
     */
    @OnClick({R.id.call_phone_layout, R.id.tv_button, R.id.iv_ticket_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone_layout:
                callPhone();
                break;
            case R.id.tv_button:
                break;
            case R.id.iv_ticket_code:
                // Builds a fresh title bundle for the next screen and adds the order number plus
                // type "order" to it, so TicketCodeActivity receives both the title settings and
                // the order to show.
                Bundle bundle = new TitleResourceBuilder(mActivity)
                        .setBackIconRes(R.mipmap.icon_back)
                        .setTitleText("券码")
                        .setPreviousName(mActivity.getString(R.string.tv_return))
                        .build();
                bundle.putString("orderNo", orderNo);
                bundle.putString("type", "order");
                intoActivity(TicketCodeActivity.class, bundle);
                break;
        }
    }

    /**
     * 打电话
     */
    private void callPhone() {
        // Asks for CALL_PHONE at run time. Dialing happens only in the branch where every
        // requested permission was granted.
        XXPermissions.with(mActivity)
                .constantRequest()
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is false when only part of the request was granted; in that case no
                        // call is placed and only a toast is shown.
                        if (!all) {
                            //不完全成功
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(getString(R.string.tv_get_permission_success_hint));
                        } else {
                            //完全成功
                            VerifyUtils.callPhone(mActivity, mPhoneNo);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // Both branches open the app's permission settings page; they differ only
                        // in which toast appears first.
                        if (quick) {
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(getString(R.string.tv_permanent_rejection_hint));
                            //将用户带到设置页
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            //失败
                            ToastUtils.getInstanc(mActivity)
                                    .showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }

    /**
     * 获取一般订单详情
     */
    private void getUserGeneralOrderDetails() {
        // The openid stored in SharedPreferences and the order number go into one map, which
        // RequestUtils turns into a single encrypted string. That string is the only argument of
        // the API call.
        Map<String, Object> params = new HashMap<>();
        params.put("openid", SPUtils.getOpenid(mActivity));
        params.put("ordersn", orderNo);
        String encryptionString = RequestUtils.splicingEncryptionString(mActivity, params);
        // An empty encrypted string stops the request before any loading dialog appears, so
        // nothing is left to hide.
        if (!VerifyUtils.isEmpty(encryptionString)) {
            // Both callbacks call hide(-1, "") first, so the loading dialog is closed whether the
            // request fails or succeeds.
            showLoading(getResources().getString(R.string.tv_loading));
            // Transformer.switchSchedulers moves the response onto the main thread, which allows
            // the callbacks to touch views directly.
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getUserGeneralOrderDetails(encryptionString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<UserGeneralOrderDetails>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<UserGeneralOrderDetails> entity) {
                            LogUtils.i("====" + entity);
                            hide(-1, "");
                            // Three failure cases each end in a toast: a null entity shows the
                            // load-failed string, a nonzero error code shows the server message,
                            // and error 0 with empty data also shows the server message. Views are
                            // filled only when error is 0 and data is present.
                            if (!VerifyUtils.isEmpty(entity)) {
                                if (entity.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(entity.getData())) {
                                        setOrderDetails(entity.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(entity.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(entity.getMessage());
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
     * 设置订单详情
     */
    private void setOrderDetails(UserGeneralOrderDetails data) {
        // Order info and merchant info are checked separately, so either group of views can be
        // filled while the other keeps its layout text.
        if (!VerifyUtils.isEmpty(data)) {
            if (!VerifyUtils.isEmpty(data.getOrder_info())) {
                // The image URL is a fixed attachment base plus the thumb path. The default image
                // resource is used as the placeholder.
                PicasooUtil.setImageUrl(mActivity,
                        "http://images.example/attachment/" + data.getOrder_info().getThumb(),
                        R.mipmap.icon_default_image,
                        ivGoodsLogo);

                tvGoodsName.setText(VerifyUtils.isEmpty(data.getOrder_info().getTitle()) ? "" : data.getOrder_info().getTitle());
                // createtime is parsed as a long before DateUtils formats it. A non-numeric value
                // throws NumberFormatException from Long.parseLong. The same text is written to
                // both tvOrderTime and tvOrderTime2.
                tvOrderTime.setText(VerifyUtils.isEmpty(data.getOrder_info().getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(data.getOrder_info().getCreatetime())));
                tvProductPrice.setText(VerifyUtils.isEmpty(data.getOrder_info().getPrice()) ? "" : "¥ " + data.getOrder_info().getPrice());

                tvOrderNumber.setText(VerifyUtils.isEmpty(data.getOrder_info().getOrdersn()) ? "订\u2000单\u2000号：" : "订\u2000单\u2000号：" + data.getOrder_info().getOrdersn());
                tvOrderTime2.setText(VerifyUtils.isEmpty(data.getOrder_info().getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(data.getOrder_info().getCreatetime())));
                tvOrderSum.setText(VerifyUtils.isEmpty(data.getOrder_info().getTotal()) ? "数\u3000\u3000量：" : "数\u3000\u3000量：" + data.getOrder_info().getTotal());
                // The single price field feeds three views: product price, total and amount paid.
                // Each gets a "¥ " prefix only when a price is present.
                tvTotalPrice.setText(VerifyUtils.isEmpty(data.getOrder_info().getPrice()) ? "总\u3000\u3000价：" : "总\u3000\u3000价：¥ " + data.getOrder_info().getPrice());
                tvActuallyPaid.setText(VerifyUtils.isEmpty(data.getOrder_info().getPrice()) ? "实\u3000\u3000付：" : "实\u3000\u3000付：¥ " + data.getOrder_info().getPrice());
            }
            if (!VerifyUtils.isEmpty(data.getMerch_info())) {
                // The merchant mobile is stored rather than displayed; callPhone reads it later.
                mPhoneNo = VerifyUtils.isEmpty(data.getMerch_info().getMobile()) ? "" : data.getMerch_info().getMobile();
                tvStoreName.setText(VerifyUtils.isEmpty(data.getMerch_info().getMerchname()) ? "" : data.getMerch_info().getMerchname());
                tvDistance.setText(VerifyUtils.isEmpty(data.getMerch_info().getDistance()) ? "" : data.getMerch_info().getDistance());
                tvAddress.setText(VerifyUtils.isEmpty(data.getMerch_info().getAddress()) ? "" : data.getMerch_info().getAddress());
            }
        }
    }
}
