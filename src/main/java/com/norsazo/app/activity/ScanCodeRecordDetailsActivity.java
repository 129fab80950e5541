/*
 * Shows the details of one scan-code payment record, identified by the record id passed in the
 * launching bundle. onCreate sets the title, reads the id and calls initView, which sends one
 * encrypted request for that order. A successful response with data is rendered by
 * setScanCodeOrderInfo, and every other outcome ends in a toast. A loading indicator is shown
 * before the request and dismissed on both success and error.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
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
import com.norsazo.app.entity.ScanCodeRecordEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class ScanCodeRecordDetailsActivity extends XFBaseActivity {

    @BindView(R.id.tv_accounts_receivable)
    TextView tvAccountsReceivable;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_current_state)
    TextView tvCurrentState;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_transaction_order_no)
    TextView tvTransactionOrderNo;
    @BindView(R.id.tv_merchant_order_no)
    TextView tvMerchantOrderNo;
    @BindView(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;

    /**
     * Read from the launch bundle in onCreate; when no bundle is passed it stays null and the
     * request is still sent with it.
     */
    private String recordId;

    private void getScanCodeOrderInfo(String orderId) {
        Map<String, Object> map = new HashMap<>();
        // The record id taken from the list is sent under the key "orderid".
        map.put("orderid", orderId);
        String encryptionStr = RequestUtils.splicingEncryptionString(mActivity, map);
        // Without an encrypted string no request is made and only a toast appears.
        if (!VerifyUtils.isEmpty(encryptionStr)) {
            // Shown only when a request is actually sent, and each callback below calls hide to
            // dismiss it.
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils.createApi(ApiService.class).getScanCodeOrderInfo(encryptionStr)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<ScanCodeRecordEntity>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<ScanCodeRecordEntity> result) {
                            LogUtils.i("====" + result);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(result)) {
                                // A non-zero error, or error 0 without data, shows the server's
                                // message, or an empty toast if it has none.
                                if (result.getError() == 0) {
                                    if (!VerifyUtils.isEmpty(result.getData())) {
                                        setScanCodeOrderInfo(result.getData());
                                    } else {
                                        ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMessage()) ? "" : result.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(result.getMessage()) ? "" : result.getMessage());
                                }
                            } else {
                                // A missing response body gets the generic load-failed text
                                // instead.
                                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
                            }
                        }
                    });
        } else {
            ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
        }
    }

    private void initView() {
        getScanCodeOrderInfo(recordId);
    }

    private void setScanCodeOrderInfo(ScanCodeRecordEntity entity) {
        if (!VerifyUtils.isEmpty(entity) && !VerifyUtils.isEmpty(entity.getLogo())) {
            // A logo that doesn't start with "http" is treated as a relative path and prefixed
            // with a fixed image host path, so "shop/a.png" becomes that prefix followed by
            // "shop/a.png"; a full URL is used unchanged.
            if (!entity.getLogo().startsWith("http") && !entity.getLogo().startsWith("https")) {
                PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + entity.getLogo(), R.mipmap.icon_default_image, ivShopLogo);
            } else {
                PicasooUtil.setImageUrl(mActivity, entity.getLogo(), R.mipmap.icon_default_image, ivShopLogo);
            }
        }
        // Each text falls back to an empty string when its value is empty, so the layout's text is
        // overwritten in every case.
        tvAccountsReceivable.setText(VerifyUtils.isEmpty(entity.getMerchname()) ? "" : entity.getMerchname());
        tvAmount.setText(VerifyUtils.isEmpty(entity.getPrice()) ? "" : entity.getPrice());
        // The state line always shows the fixed success label, whatever the record contains.
        tvCurrentState.setText("支付成功");
        tvCommodity.setText(VerifyUtils.isEmpty(entity.getRemark()) ? "" : entity.getRemark());
        // The merchant name comes from SPUtils, not from the response.
        tvMerchantName.setText(SPUtils.getShopName(mActivity));
        tvPayTime.setText(VerifyUtils.isEmpty(entity.getPaytime()) ? "" : entity.getPaytime());
        // Payment type codes "1", "2", "3", "11", "21", "22" and "23" each map to a fixed label,
        // so "2" shows the online-payment label; an empty code or any other code, such as "4",
        // shows an empty string.
        tvPayMethod.setText(VerifyUtils.isEmpty(entity.getPaytype()) ? ""
                : "1".equals(entity.getPaytype()) ? "余额支付"
                : "2".equals(entity.getPaytype()) ? "在线支付"
                : "3".equals(entity.getPaytype()) ? "货到付款"
                : "11".equals(entity.getPaytype()) ? "后台付款"
                : "21".equals(entity.getPaytype()) ? "微信支付"
                : "22".equals(entity.getPaytype()) ? "支付宝支付"
                : "23".equals(entity.getPaytype()) ? "银联支付"
                : "");
        tvTransactionOrderNo.setText(VerifyUtils.isEmpty(entity.getTransid()) ? "" : entity.getTransid());
        tvMerchantOrderNo.setText(VerifyUtils.isEmpty(entity.getOrdersn()) ? "" : entity.getOrdersn());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code_record_details);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The passed bundle, if any, serves both as the title settings and as the carrier of
        // recordId; a default title is built only when it is absent.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_billing_details))
                .setBackIconRes(R.mipmap.icon_back)
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T));
        // Unlike the list screen, the title's bottom line is hidden here.
        setTitleBottomLineVisibility(View.GONE);

        if (!VerifyUtils.isEmpty(bundle)) {
            recordId = bundle.getString("recordId");
        }
        // initView runs after the id is read, because it sends the request straight away.
        initView();
    }
}
