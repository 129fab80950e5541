/*
 * Binds transaction records as payment receipts, filling fixed captions with the record's amount,
 * payer and status, and exposes a details area as a child click.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.TransactRecordBean;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TransactRecordListAdapter extends BaseQuickAdapter<TransactRecordBean, BaseViewHolder> {

    public TransactRecordListAdapter(@LayoutRes int layoutResId, @Nullable List<TransactRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransactRecordBean item) {
        helper.setText(R.id.tv_remarks, VerifyUtils.isEmpty(item.getRemark()) ? "" : item.getRemark());
        helper.getLayoutPosition();
        // The status text reads "支付成功" only when status equals the string "3"; any other non-empty
        // value shows nothing.
        helper.setText(R.id.tv_receipt_type, "收款凭证")
                .setText(R.id.tv_amount_type, "收款金额")
                .setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice())
                .setText(R.id.tv_payer_hint, "付款方")
                .setText(R.id.tv_payer, VerifyUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name())
                .setText(R.id.tv_trading_status_hint, "交易状态")
                .setText(R.id.tv_trading_status, VerifyUtils.isEmpty(item.getStatus()) ? "" : "3".equals(item.getStatus()) ? "支付成功" : "");
        // The dotted line, arrival time and remarks blocks are hidden on each row, so the remark
        // bound above does not show in this list.
        helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
        helper.getView(R.id.time_arrival_layout).setVisibility(View.GONE);
        helper.getView(R.id.remarks_layout).setVisibility(View.GONE);

        // Taps on see_details_layout go to the adapter's item-child click listener, so the hosting
        // screen decides what opening the details does.
        helper.addOnClickListener(R.id.see_details_layout);
    }
}
