/*
 * Shows the detail of one group order. onCreate reads the order number and a type flag from the
 * launching bundle, then initView fetches the order from the server and decides whether the second
 * ticket-code image is shown. The fetched entity goes through the observer's onSuccess into
 * setGroupOrderDetails, which fills the goods, order and merchant views and stores the merchant
 * phone number in mPhoneNo. callPhone later dials that stored number once the call permission is
 * granted, so dialing depends on the fetch having completed. The second ticket-code image opens a
 * ticket-code screen for the same order number.
 */
package com.norsazo.app.activity;

import android.Manifest;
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
import com.norsazo.app.entity.GroupOrderDetailsEntity;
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

public class PendingDetailsActivity extends XFBaseActivity {

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.call_phone_layout)
    RelativeLayout callPhoneLayout;
    @BindView(R.id.tv_product_code)
    TextView tvProductCode;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.iv_ticket_code)
    ImageView ivTicketCode;
    @BindView(R.id.tv_order_time2)
    TextView tvOrderTime2;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_actually_paid)
    TextView tvActuallyPaid;
    @BindView(R.id.tv_expire_date)
    TextView tvExpireDate;
    @BindView(R.id.iv_ticket_code2)
    ImageView ivTicketCode2;


    /**
     * Merchant mobile number, set only by setGroupOrderDetails when merchant info arrives; it
     * stays null until the fetch succeeds, and holds "" when the merchant has no number.
     */
    private String mPhoneNo;
    /**
     * Order number from the launching bundle; it is sent as ordersn in the detail request and
     * forwarded to the ticket-code screen, and it is null when no bundle was passed.
     */
    private String orderNo;
    /**
     * Any non-empty value makes the second ticket-code image visible; nothing else in this class
     * reads the value.
     */
    private String mType;
    private String mTypes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_details);
        ButterKnife.bind(this);
        // One optional bundle supplies both the title resources and the order fields; the default
        // title is built only when the bundle is null, so a caller that passes a bundle must also
        // put its own title entries in it.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle :
                new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_back).
                        setTitleText("订单详情").setPreviousName(getString(R.string.tv_return)).build(),
                ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // These fields must be read before initView, because the request built there sends
        // orderNo.
        if (!VerifyUtils.isEmpty(bundle)) {
            orderNo = bundle.getString("orderNo");
            mTypes = bundle.getString("mTypes");
            mType = bundle.getString("mType");
        }
        initView();
    }

    private void initView() {
        getUserGeneralOrderDetails();
        // Visibility is set from mType once here, and nothing later in this screen changes it.
        if (!VerifyUtils.isEmpty(mType)) {
            ivTicketCode2.setVisibility(View.VISIBLE);
        } else {
            ivTicketCode2.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.call_phone_layout, R.id.iv_ticket_code,R.id.iv_ticket_code2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_phone_layout:
                callPhone();
                break;
            case R.id.iv_ticket_code2://优惠券
                // Builds a fresh title bundle for the next screen and adds this order's number and
                // the fixed type "fightGroup" to it.
                Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_back).
                        setTitleText("券码").setPreviousName(mActivity.getString(R.string.tv_return)).build();
                bundle.putString("orderNo", orderNo);
                bundle.putString("type", "fightGroup");
                intoActivity(TicketCodeActivity.class, bundle);
                break;
            case R.id.iv_ticket_code:
                break;
        }
    }

    private void callPhone() {
        // The dial runs only inside the permission callback, so it happens after CALL_PHONE is
        // granted; any refusal sends the user to the app's permission settings.
        XXPermissions.with(mActivity)
                .constantRequest()//可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Manifest.permission.CALL_PHONE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is true only when every requested permission was granted; without it
                        // the code shows a toast and does not dial.
                        if (!all) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        } else {
                            VerifyUtils.callPhone(mActivity,mPhoneNo);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never marks a permanent refusal; both branches open the settings page
                        // and differ only in the toast text.
                        if (never) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }

    private void getUserGeneralOrderDetails() {
        // The request parameters are the stored openid and this order's number; RequestUtils turns
        // the map into the single string the API call takes.
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", orderNo);
        String signs = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty result means the parameters could not be prepared, so no request is sent and no
        // loading indicator is shown.
        if (!VerifyUtils.isEmpty(signs)) {
            showLoading(getResources().getString(R.string.tv_loading));
            // switchSchedulers is applied before subscribe because the callbacks below update
            // views, which Android allows only on the main thread.
            RxHttpUtils.createApi(ApiService.class).getUserGroupsOrderDetail(signs)
                    .compose(Transformer.switchSchedulers()).
                    subscribe(new CommonObserver<BaseModel<GroupOrderDetailsEntity>>() {

                        @Override
                        protected void onError(String errorMsg) {
                            // hide(-1, "") closes the loading indicator opened above; both
                            // callbacks call it first, so it closes on either outcome.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<GroupOrderDetailsEntity> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            // Three checks in order: a null model shows the generic load-failed
                            // text, a non-zero error code or empty data shows the server's
                            // message, and only error 0 with data fills the screen.
                            if (!VerifyUtils.isEmpty(model)) {
                                //请求成功
                                if (model.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(model.getData())) {
                                        setGroupOrderDetails(model.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(model.getMessage());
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
     * The goods block and the merchant block are filled independently; a missing goodinfo leaves
     * the order number, both order times and the prices unset even when those fields are present,
     * since they sit inside that block.
     */
    private void setGroupOrderDetails(GroupOrderDetailsEntity groupOrderDetails) {
        if (!VerifyUtils.isEmpty(groupOrderDetails)) {
            if (!VerifyUtils.isEmpty(groupOrderDetails.getGoodinfo())) {
                // The thumb value is appended to a fixed attachment base, so it must be a path
                // relative to that base; R.mipmap.icon_default_image is passed as the fallback
                // image.
                PicasooUtil.setImageUrl(mActivity, "http://app.example/attachment/" + groupOrderDetails.getGoodinfo().getThumb(), R.mipmap.icon_default_image, ivGoodsLogo);
                tvGoodsName.setText(VerifyUtils.isEmpty(groupOrderDetails.getGoodinfo().getTitle()) ? "" : groupOrderDetails.getGoodinfo().getTitle());
                // createtime must hold whole seconds as digits for Long.parseLong; any other
                // non-empty text throws NumberFormatException, and an empty value leaves only the
                // label.
                tvOrderTime.setText(VerifyUtils.isEmpty(groupOrderDetails.getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(groupOrderDetails.getCreatetime())));
                // Example: a groupsprice of "29.9" shows "¥ 29.9" here and the total-price label
                // followed by "¥ 29.9" below; the total is the group price itself, not multiplied
                // by any quantity.
                tvProductPrice.setText(VerifyUtils.isEmpty(groupOrderDetails.getGoodinfo().getGroupsprice()) ? "" : "¥ " + groupOrderDetails.getGoodinfo().getGroupsprice());
                tvOrderNumber.setText(VerifyUtils.isEmpty(groupOrderDetails.getOrdersn()) ? "订\u2000单\u2000号：" : "订\u2000单\u2000号：" + groupOrderDetails.getOrdersn());
                // tvOrderTime2 gets the same formatted creation time as tvOrderTime.
                tvOrderTime2.setText(VerifyUtils.isEmpty(groupOrderDetails.getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(groupOrderDetails.getCreatetime())));
                tvTotalPrice.setText(VerifyUtils.isEmpty(groupOrderDetails.getGoodinfo().getGroupsprice()) ? "总　　价：" : "总　　价：¥ " + groupOrderDetails.getGoodinfo().getGroupsprice());
            }
            if (!VerifyUtils.isEmpty(groupOrderDetails.getMerchinfo())) {
                // An empty mobile is stored as "", so a later dial receives an empty string rather
                // than null.
                mPhoneNo = VerifyUtils.isEmpty(groupOrderDetails.getMerchinfo().getMobile()) ? "" : groupOrderDetails.getMerchinfo().getMobile();
                tvStoreName.setText(VerifyUtils.isEmpty(groupOrderDetails.getMerchinfo().getMerchname()) ? "" : groupOrderDetails.getMerchinfo().getMerchname());
                tvDistance.setText(VerifyUtils.isEmpty(groupOrderDetails.getMerchinfo().getDistance()) ? "" : groupOrderDetails.getMerchinfo().getDistance());
                tvAddress.setText(VerifyUtils.isEmpty(groupOrderDetails.getMerchinfo().getAddress()) ? "" : groupOrderDetails.getMerchinfo().getAddress());
            }
        }
    }
}
