/*
 * Binds the merchant's red envelopes offered for selection: amount, random-or-ordinary label,
 * title and a date from created_at, each blank when its source is empty.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShopRedEnvelopeRecordEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * Describe：优惠券选择
 */
public class SelectRedEnvelopeAdapter extends BaseQuickAdapter<ShopRedEnvelopeRecordEntity.DataBean, BaseViewHolder> {
    public SelectRedEnvelopeAdapter(@LayoutRes int layoutResId, @Nullable List<ShopRedEnvelopeRecordEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopRedEnvelopeRecordEntity.DataBean item) {

        // is_random "1" maps to the random label, "0" to the ordinary one and anything else to
        // blank; created_at must be numeric, because it goes through Long.parseLong before
        // DateUtils.secondToDate formats it.
        helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getAmount()) ? "" : item.getAmount())
                .setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(item.getIs_random()) ? "" :
                        "1".equals(item.getIs_random()) ? "随机" : "0".equals(item.getIs_random()) ? "普通" : "")
                .setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.tv_deadline, VerifyUtils.isEmpty(item.getCreated_at()) ? "" :
                        DateUtils.secondToDate(Long.parseLong(item.getCreated_at())));


    }
}
