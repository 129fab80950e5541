/*
 * Shows the details of a group-buy order that is waiting for payment. onCreate reads an optional
 * "bundle" extra for the toolbar title and the order number, then initView requests the order
 * details, and the success callback fills the views in setGroupOrderDetails. That callback also
 * stores the server's order number (ordersNo) and the merchant phone (mPhoneNo), which the two
 * click handlers read later. The pay button forwards ordersNo to GeneralPayActivity, and the call
 * row dials mPhoneNo after a CALL_PHONE permission request. Both fields stay null until the
 * details have loaded, so a click before then passes null on.
 */
package com.norsazo.app.activity;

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

public class UserGroupOrderPendingPayActivity extends XFBaseActivity {
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.call_phone_layout)
    RelativeLayout callPhoneLayout;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_sum)
    TextView tvOrderSum;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_order_time2)
    TextView tvOrderTime2;
    @BindView(R.id.pay_immediately_layout)
    RelativeLayout payImmediatelyLayout;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.btn_pay_immediately)
    Button btnPayImmediately;

    /**
     * Merchant phone taken from merchinfo: null before the details load, and an empty string when
     * the server sends none.
     */
    private String mPhoneNo;
    /**
     * Order number as returned in the loaded details and sent to the payment page; orderNo below
     * is the one received from the launching bundle and used only in the request.
     */
    private String ordersNo;

    /**
     * 订单编号
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_group_order_pending_pay);
        ButterKnife.bind(this);
        // The same extra carries both the toolbar title settings and orderNo. When it is absent, a
        // default title bundle is built instead.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        Bundle build;
        if (bundle != null) {
            build = bundle;
        } else {
            build = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("订单详情")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(build, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);

        // orderNo is read only from the extra. Without it, orderNo stays null and goes into the
        // request map as null.
        if (!VerifyUtils.isEmpty(bundle)) {
            orderNo = bundle.getString("orderNo");
        }

        // This runs after orderNo is assigned, because the detail request reads it.
        initView();
    }


    /**
     * 一进页面需要显示数据
     */
    private void initView() {
        getUserGeneralOrderDetails();

    }

    /**
     * The generated binding attaches debounced listeners to both ids and routes them here.
     */
    @OnClick({R.id.call_phone_layout, R.id.btn_pay_immediately})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //拨打预留电话
            case R.id.call_phone_layout:
                callPhone();
                break;
            //立即支付
            case R.id.btn_pay_immediately:
                // Builds the title bundle for the payment page, then adds the order number from
                // the loaded details and the fixed order type "fightGroup" for GeneralPayActivity
                // to read.
                Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back).setTitleText(mActivity.getString(R.string.tv_offline_pay)).setPreviousName(mActivity.getString(R.string.tv_return)).build();
                bundle.putString("orderNo", ordersNo);
                bundle.putString("orderType", "fightGroup");
                intoActivity(GeneralPayActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 拨打商家预留电话
     */
    private void callPhone() {
        // Dials only when every requested permission is granted (all == true). A partial grant
        // shows a toast and does not dial.
        XXPermissions.with(mActivity).constantRequest()
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (!all) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_get_permission_success_hint));
                        } else {
                            VerifyUtils.callPhone(mActivity, mPhoneNo);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        // On refusal both branches show a toast and then open the app's permission
                        // settings. quick only selects which message is shown: the
                        // permanent-rejection text or the plain failure text.
                        if (quick) {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_permanent_rejection_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        } else {
                            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.get_permission_failed_hint));
                            XXPermissions.gotoPermissionSettings(mActivity);
                        }
                    }
                });
    }


    /**
     * 获取拼团订单详情
     */
    private void getUserGeneralOrderDetails() {
        // The request carries openid and ordersn, passed through
        // RequestUtils.splicingEncryptionString. The resulting string is the only argument to
        // getUserGroupsOrderDetail.
        String encryption;
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", orderNo);
        encryption = RequestUtils.splicingEncryptionString(mActivity, map);
        // An empty encrypted string stops here with a toast, so no loading indicator is shown and
        // no request is sent.
        if (!VerifyUtils.isEmpty(encryption)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class)
                    .getUserGroupsOrderDetail(encryption)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<GroupOrderDetailsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // The loading indicator is hidden on both the error and success paths
                            // before any toast.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<GroupOrderDetailsEntity> model) {
                            LogUtils.i("====" + model);
                            hide(-1, "");
                            // There are three failure outcomes. A null model shows the generic
                            // load-failed text. An error code other than 0 shows the server
                            // message. Error 0 without data also shows the server message.
                            if (!VerifyUtils.isEmpty(model)) {
                                //如果获取的数据不为空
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
     * 我的拼团订单详情
     */
    private void setGroupOrderDetails(GroupOrderDetailsEntity entity) {
        // Fills two independent groups of views, goods and merchant. If either info object is
        // empty, those views keep their layout defaults.
        if (!VerifyUtils.isEmpty(entity)) {
            if (!VerifyUtils.isEmpty(entity.getGoodinfo())) {
                //商品封面
                PicasooUtil.setImageUrl(mActivity, "http://attachment-host.example/attachment/" + entity.getGoodinfo().getThumb(), R.mipmap.icon_default_image, ivGoodsLogo);
                //商品名称
                tvGoodsName.setText(VerifyUtils.isEmpty(entity.getGoodinfo().getTitle()) ? "" : entity.getGoodinfo().getTitle());
                //下单时间
                tvOrderTime.setText(VerifyUtils.isEmpty(entity.getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(entity.getCreatetime())));
                //商品金额
                tvProductPrice.setText(VerifyUtils.isEmpty(entity.getGoodinfo().getGroupsprice()) ? "" : "¥ " + entity.getGoodinfo().getGroupsprice());
                //订单编号
                ordersNo = VerifyUtils.isEmpty(entity.getOrdersn()) ? "" : entity.getOrdersn();
                tvOrderNumber.setText(VerifyUtils.isEmpty(entity.getOrdersn()) ? "订\u2000单\u2000号：" : "订\u2000单\u2000号：" + entity.getOrdersn());

                // The same createtime value is shown a second time in the lower order-time row.
                tvOrderTime2.setText(VerifyUtils.isEmpty(entity.getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(entity.getCreatetime())));
                //总　　价
                tvTotalPrice.setText(VerifyUtils.isEmpty(entity.getGoodinfo().getGroupsprice()) ? "总\u3000\u3000价：" : "总\u3000\u3000价：¥ " + entity.getGoodinfo().getGroupsprice());
            }

            if (!VerifyUtils.isEmpty(entity.getMerchinfo())) {
                //商家电话
                mPhoneNo = VerifyUtils.isEmpty(entity.getMerchinfo().getMobile()) ? "" : entity.getMerchinfo().getMobile();
                //商家名称
                tvStoreName.setText(VerifyUtils.isEmpty(entity.getMerchinfo().getMerchname()) ? "" : entity.getMerchinfo().getMerchname());
                //距离
                tvDistance.setText(VerifyUtils.isEmpty(entity.getMerchinfo().getDistance()) ? "" : entity.getMerchinfo().getDistance());
                //商家地址
                tvAddress.setText(VerifyUtils.isEmpty(entity.getMerchinfo().getAddress()) ? "" : entity.getMerchinfo().getAddress());
            }
        }
    }


}
