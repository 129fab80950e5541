/*
 * Shows the details of one transaction record, identified by the "recordId" that
 * TransactRecordListActivity puts into the launching bundle. onCreate sets up the toolbar, reads
 * recordId, then calls initView. initView requests that record through getMerchBookInfo, which
 * shows a loading indicator and, on a successful response, passes the record to setMerchBookInfo
 * to fill the text views and shop logo. Error codes and empty data are reported by toast, not in
 * the layout.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import com.norsazo.app.entity.TransactRecordBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

public class TransactiHistoryDetailsActivity extends XFBaseActivity {
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_merchant_order_no)
    TextView tvMerchantOrderNo;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_transaction_order_no)
    TextView tvTransactionOrderNo;
    @BindView(R.id.tv_accounts_receivable)
    TextView tvAccountsReceivable;
    @BindView(R.id.iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.tv_commodity)
    TextView tvCommodity;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_current_state)
    TextView tvCurrentState;

    /**
     * Set in onCreate from the bundle before initView uses it. It stays null when no bundle was
     * passed, and initView still sends the request with that null id.
     */
    private String recordId;

    /**
     * Requests a single record by id for the stored shop id. Unlike the list screen, it shows a
     * loading indicator first, and both callbacks call hide before doing anything else.
     */
    private void getMerchBookInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("merchid", SPUtils.getShopId(mActivity));
        map.put("id", id);
        String merchBookInfo = RequestUtils.splicingEncryptionString(mActivity, map);
        if (!VerifyUtils.isEmpty(merchBookInfo)) {
            showLoading(getResources().getString(R.string.tv_loading));
            RxHttpUtils
                    .createApi(ApiService.class)
                    .getMerchBookInfo(merchBookInfo)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<BaseModel<TransactRecordBean>>() {
                        @Override
                        protected void onError(String errorMsg) {
                            LogUtils.e("==== onError ====" + errorMsg);
                            hide(-1, "");
                        }

                        @Override
                        protected void onSuccess(BaseModel<TransactRecordBean> transactRecordBeanBaseModel) {
                            LogUtils.i("====" + transactRecordBeanBaseModel);
                            hide(-1, "");
                            if (!VerifyUtils.isEmpty(transactRecordBeanBaseModel)) {
                                if (0 == transactRecordBeanBaseModel.getError()) {
                                    if (!VerifyUtils.isEmpty(transactRecordBeanBaseModel.getData())) {
                                        //请求成功
                                        setMerchBookInfo(transactRecordBeanBaseModel.getData());
                                    } else {
                                        // An empty server message still produces a toast, with
                                        // blank text.
                                        ToastUtils.getInstanc(mActivity)
                                                .showToast(
                                                        VerifyUtils.isEmpty(transactRecordBeanBaseModel.getMessage()) ? "" : transactRecordBeanBaseModel.getMessage());
                                    }
                                } else {
                                    ToastUtils.getInstanc(mActivity)
                                            .showToast(
                                                    VerifyUtils.isEmpty(transactRecordBeanBaseModel.getMessage()) ? "" : transactRecordBeanBaseModel.getMessage());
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

    private void initView() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.yellow_741));
        getMerchBookInfo(recordId);

    }

    /**
     * Fills the detail views from the record. Every empty field becomes a blank string. The payee
     * and merchant name both come from the stored shop name rather than the record, and the logo
     * comes from the stored shop logo path.
     */
    private void setMerchBookInfo(TransactRecordBean dataBean) {
        if (!VerifyUtils.isEmpty(dataBean)) {
            PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + SPUtils.getShopLogo(mActivity), R.mipmap.icon_default_image, ivShopLogo);
            tvAccountsReceivable.setText(SPUtils.getShopName(mActivity));
            tvAmount.setText(VerifyUtils.isEmpty(dataBean.getPrice()) ? "" : dataBean.getPrice());
            // Only status "3" gets a label. Any other non-empty status shows blank.
            tvCurrentState.setText(VerifyUtils.isEmpty(dataBean.getStatus()) ? "" :
                    ("3".equals(dataBean.getStatus()) ? "支付成功" : ""));
            tvCommodity.setText(VerifyUtils.isEmpty(dataBean.getRemark()) ? "" : dataBean.getRemark());
            tvMerchantName.setText(SPUtils.getShopName(mActivity));
            // paytime must be a numeric string: Long.parseLong throws NumberFormatException
            // otherwise, before DateUtils formats it.
            tvPayTime.setText(VerifyUtils.isEmpty(dataBean.getPaytime()) ? "" : DateUtils.secondToDate2(Long.parseLong(dataBean.getPaytime())));
            // The chained conditionals map the pay-type codes 1, 2, 3, 11, 21, 22 and 23 to
            // labels, and any other code shows blank. Example: "22" fails the tests for 1, 2, 3,
            // 11 and 21, then matches and shows its label.
            tvPayMethod.setText(VerifyUtils.isEmpty(dataBean.getPaytype()) ? "" : "1".equals(dataBean.getPaytype()) ? "余额支付" :
                    "2".equals(dataBean.getPaytype()) ? "在线支付" : "3".equals(dataBean.getPaytype()) ? "货到付款" :
                            "11".equals(dataBean.getPaytype()) ? "后台付款" : "21".equals(dataBean.getPaytype()) ? "微信支付" :
                                    "22".equals(dataBean.getPaytype()) ? "支付宝支付" : "23".equals(dataBean.getPaytype()) ? "银联支付" :
                                            "");
            tvTransactionOrderNo.setText(VerifyUtils.isEmpty(dataBean.getTransid()) ? "" : dataBean.getTransid());
            tvMerchantOrderNo.setText(VerifyUtils.isEmpty(dataBean.getOrdersn()) ? "" : dataBean.getOrdersn());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transacti_history_details);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        //改变标题以及背景颜色
        changeTitle(new ChangeTitleEvent(
                (null != bundle) ? bundle :
                        new TitleResourceBuilder(this)
                                .setTitleText(getString(R.string.tv_billing_details))
                                .setBackIconRes(R.mipmap.icon_back)
                                .setPreviousName(getString(R.string.tv_return))
                                .build()
                , ToolBarStyle.TITLE_B_T));

        setTitleBottomLineVisibility(View.GONE);
        StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.yellow_741), 0);
        // recordId is read after the title setup but before initView, which needs it for the
        // request.
        if (!VerifyUtils.isEmpty(bundle)) {
            recordId = bundle.getString("recordId");
        }
        initView();
    }
}
