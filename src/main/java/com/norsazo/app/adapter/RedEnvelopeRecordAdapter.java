/*
 * Binds each member red-envelope record to one row: amount, type label, merchant-prefixed name,
 * formatted receive time and a fixed rule line. Every field falls back to an empty string when
 * VerifyUtils.isEmpty reports its source empty.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.RedEnvelopeRecordEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * Describe：会员红包
 */
public class RedEnvelopeRecordAdapter extends BaseQuickAdapter<RedEnvelopeRecordEntity, BaseViewHolder> {
    public RedEnvelopeRecordAdapter(@LayoutRes int layoutResId, @Nullable List<RedEnvelopeRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeRecordEntity item) {

        // The merchant name carries its own full-width colon, so a missing name leaves no dangling
        // separator; e.g. merchant A and red-envelope name B give "A：B".
        String shopName = VerifyUtils.isEmpty(item.getMerchname()) ? "" : item.getMerchname() + "：";

        // is_random "0" shows the ordinary label, "1" the random label, and any other value is
        // blank; created_at must parse as a long, or Long.parseLong throws.
        helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getMoney()) ? "" : item.getMoney())
                .setText(R.id.tv_red_envelope_type, VerifyUtils.isEmpty(item.getIs_random()) ? "" :
                        "0".equals(item.getIs_random()) ? "普通红包" : "1".equals(item.getIs_random()) ? "随机红包" : "")
                .setText(R.id.tv_voucher_name, VerifyUtils.isEmpty(item.getRedname()) ? "" : shopName + item.getRedname())
                .setText(R.id.tv_receive_time, VerifyUtils.isEmpty(item.getCreated_at()) ? "" :
                        "时　　间：" + DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())))
                .setText(R.id.tv_rule, "领取后金额将自动存入账户余额");
    }
}
