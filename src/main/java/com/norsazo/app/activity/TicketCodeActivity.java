/*
 * Shows the redemption code screen for one order. onCreate sets up the title bar and reads orderNo
 * and type from the "bundle" intent extra, and initView then picks either the plain-order or the
 * group-order detail request by that type. Each request puts openid and ordersn into a map, turns
 * it into one encrypted string with RequestUtils, calls the matching ApiService endpoint and, on
 * success, fills the goods image, title, price and QR-code views. ButterKnife.bind and the reading
 * of the extras must both happen before initView, because the setters write to the bound views and
 * the requests send orderNo.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.norsazo.app.entity.UserGeneralOrderDetails;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 券码
 */
public class TicketCodeActivity extends XFBaseActivity {
    @BindView(R.id.iv_write_off_code)
    ImageView ivWriteOffCode;
    @BindView(R.id.iv_goods_logo)
    ImageView ivGoodsLogo;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    private String orderNo;
    private String mType;

    private void initView(){
        // The comparisons use the literal first, so a null mType (no bundle extra) matches neither
        // branch instead of throwing. Any other type value also sends no request, and the views
        // keep their layout defaults.
        if ("order".equals(mType)){//普通下单
            getUserGeneralOrderDetails();
        }else if ("fightGroup".equals(mType)){//拼团下单
            getUserGroupsOrderDetail();
        }
    }

    /**
     * 获取团购详情
     */
    private void getUserGroupsOrderDetail()  {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", orderNo);
        // An empty result means the parameters could not be turned into a request string. In that
        // case no loading is shown and only the encryption-error toast at the end appears.
        String encrString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encrString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getUserGroupsOrderDetail(encrString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<GroupOrderDetailsEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            // Both callbacks call hide before anything else, so the loading shown
                            // above is followed by a hide call on every outcome.
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }

                        @Override
                        protected void onSuccess(BaseModel<GroupOrderDetailsEntity> baseEntity) {
                            LogUtils.i("====" + baseEntity);
                            hide(-1, "");
                            // Failures are reported at three levels: a null response gives the
                            // generic load-failed toast, a non-zero error code gives the server
                            // message, and error 0 with empty data also gives the server message.
                            if (!VerifyUtils.isEmpty(baseEntity)) {
                                if (baseEntity.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseEntity.getData())){
                                        setGroupOrderDetails(baseEntity.getData());
                                    }else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseEntity.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseEntity.getMessage());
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
     * Returns silently, with no toast, when the entity or its goodinfo is empty, so the screen
     * then stays blank.
     */
    private void setGroupOrderDetails(GroupOrderDetailsEntity detailsEntity) {
        if(!VerifyUtils.isEmpty(detailsEntity) && !VerifyUtils.isEmpty(detailsEntity.getGoodinfo())){
            // Only the thumb name comes from the server and is appended to a fixed attachment base
            // URL. Java concatenation turns a null thumb into the text "null" in the path.
            String imageName = "http://img.example/attachment/"+detailsEntity.getGoodinfo().getThumb();
            PicasooUtil.setImageResource(imageName,R.mipmap.icon_default_image,ivGoodsLogo, 0);
            tvProductName.setText(VerifyUtils.isEmpty(detailsEntity.getGoodinfo().getTitle())?"":detailsEntity.getGoodinfo().getTitle());
            // Shows the group price after a yuan sign, for example "¥ 12.5". An empty price leaves
            // just "¥ ".
            tvValidityPeriod.setText(VerifyUtils.isEmpty(detailsEntity.getGoodinfo().getGroupsprice())?"¥ ":"¥ "+detailsEntity.getGoodinfo().getGroupsprice());
            // Unlike the thumb, the QR-code value is passed to the image loader as given, with no
            // base URL added. In the group variant it is read from the top-level entity.
            PicasooUtil.setImageResource(detailsEntity.getQrcode(),R.mipmap.icon_default_image,ivWriteOffCode, 0);
        }
    }

    /**
     * 获取订单详情
     */
    private void getUserGeneralOrderDetails()  {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", SPUtils.getOpenid(mActivity));
        map.put("ordersn", orderNo);
        String encrString = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(encrString)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getUserGeneralOrderDetails(encrString)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<UserGeneralOrderDetails>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            hide(-1, "");
                            LogUtils.e("==== onError ====" + errorMsg);
                            ToastUtils.getInstanc(mActivity).showToast(errorMsg);
                        }
                        @Override
                        protected void onSuccess(BaseModel<UserGeneralOrderDetails> baseEntity) {
                            LogUtils.i("====" + baseEntity);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(baseEntity)) {
                                if (baseEntity.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(baseEntity.getData())){
                                        setOrderDetails(baseEntity.getData());
                                    }else {
                                        ToastUtils.getInstanc(mActivity).showToast(baseEntity.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(baseEntity.getMessage());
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

    private void setOrderDetails(UserGeneralOrderDetails detailsEntity) {
        if(!VerifyUtils.isEmpty(detailsEntity) && !VerifyUtils.isEmpty(detailsEntity.getOrder_info())){
            String imageName = "http://img.example/attachment/"+detailsEntity.getOrder_info().getThumb();
            PicasooUtil.setImageResource(imageName,R.mipmap.icon_default_image,ivGoodsLogo, 0);
            tvProductName.setText(VerifyUtils.isEmpty(detailsEntity.getOrder_info().getTitle())?"":detailsEntity.getOrder_info().getTitle());
            tvValidityPeriod.setText(VerifyUtils.isEmpty(detailsEntity.getOrder_info().getPrice())?"¥ ":"¥ "+detailsEntity.getOrder_info().getPrice());
            // In the plain-order variant the QR code is read from order_info, next to the title
            // and price, rather than from the top-level entity.
            PicasooUtil.setImageResource(detailsEntity.getOrder_info().getQrcode(),R.mipmap.icon_default_image,ivWriteOffCode, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_code);
        ButterKnife.bind(this);
        // The same extra serves two purposes: it configures the title bar and it carries orderNo
        // and type.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //是否设置了自定义视图
        if (bundle == null) {
            bundle = new TitleResourceBuilder(this)
                    .setBackIconRes(R.mipmap.icon_back)
                    .setTitleText("券码")
                    .setPreviousName(getString(R.string.tv_return))
                    .build();
        }
        changeTitle(new ChangeTitleEvent(bundle, ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        // The extra is read again because the local bundle above may have been replaced by the
        // built title config. When the intent has no extra, orderNo and mType stay null and
        // initView sends no request.
        Bundle extras = getIntent().getBundleExtra("bundle");
        if (!VerifyUtils.isEmpty(extras)) {
            orderNo = extras.getString("orderNo");
            mType = extras.getString("type");
        }
        initView();
    }
}
