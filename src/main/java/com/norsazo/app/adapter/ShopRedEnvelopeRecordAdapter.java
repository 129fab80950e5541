/*
 * Binds one merchant-side red-envelope record: name, amount, creation date, a claimed/total
 * counter, and a share button. The button's text, color and background depend on the status code.
 * The button is registered as a child click, so the hosting screen decides what a tap does.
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

/**
 * 商家端领取红包记录适配器
 */

public class ShopRedEnvelopeRecordAdapter extends BaseQuickAdapter<ShopRedEnvelopeRecordEntity.DataBean, BaseViewHolder> {


    public ShopRedEnvelopeRecordAdapter(@LayoutRes int layoutResId, @Nullable List<ShopRedEnvelopeRecordEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopRedEnvelopeRecordEntity.DataBean dataBean) {

        // An empty claimed count becomes "". With num "10", the counter reads "/10" when got is
        // empty and "3/10" when got is "3", and it stays blank only when num itself is empty.
        // created_at must be numeric, since it goes through Long.parseLong.
        String got = VerifyUtils.isEmpty(dataBean.getGot()) ? "" : dataBean.getGot();
        holder.setText(R.id.tv_red_envelope_type, VerifyUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName())
                .setText(R.id.tv_red_envelope_amount, VerifyUtils.isEmpty(dataBean.getAmount()) ? "" : dataBean.getAmount())
                .setText(R.id.tv_red_envelope_date, VerifyUtils.isEmpty(dataBean.getCreated_at()) ? "" : DateUtils.secondToDate2(Long.parseLong(dataBean.getCreated_at())))
                .setText(R.id.tv_surplus_no, VerifyUtils.isEmpty(dataBean.getNum()) ? "" : got + "/" + dataBean.getNum());

        // Status "1" gets the red share style, "0" a grey pay button and "-1" a grey all-claimed
        // button. Text, color and background are set together so a recycled row does not mix
        // styles from two statuses.
        if (("1").equals(dataBean.getStatus())) {
            holder.setText(R.id.tv_share,"分享");
            holder.setTextColor(R.id.tv_share, mContext.getResources().getColor(R.color.red));
            holder.getView(R.id.tv_share).setBackgroundResource(R.drawable.item_button_bg_style);
        } else if (("0").equals(dataBean.getStatus())) {
            holder.setText(R.id.tv_share,"去支付");
            holder.setTextColor(R.id.tv_share, mContext.getResources().getColor(R.color.gray_cb));
            holder.getView(R.id.tv_share).setBackgroundResource(R.drawable.item_button_gray_bg_style);
        } else if (("-1").equals(dataBean.getStatus())) {
            holder.setText(R.id.tv_share,"已领完");
            holder.setTextColor(R.id.tv_share, mContext.getResources().getColor(R.color.gray_cb));
            holder.getView(R.id.tv_share).setBackgroundResource(R.drawable.item_button_gray_bg_style);
        }


        holder.addOnClickListener(R.id.tv_share);

    }
}
