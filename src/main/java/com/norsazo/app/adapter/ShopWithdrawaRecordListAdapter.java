/*
 * Binds one withdrawal record: the amount, the request time, the destination bank with the card's
 * last four characters, and a status label. The card tail is computed first and then joined with
 * the bank name into the method text.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShopWithdrawaRecordListEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 提现记录列表
 */

public class ShopWithdrawaRecordListAdapter extends BaseQuickAdapter<ShopWithdrawaRecordListEntity, BaseViewHolder> {


    public ShopWithdrawaRecordListAdapter(@LayoutRes int itemLayoutResId, @Nullable List<ShopWithdrawaRecordListEntity> data) {
        super(itemLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopWithdrawaRecordListEntity item) {

        String bankcard = "";
        // Only cards longer than four characters yield a tail. For example, "1234567890" has
        // length 10, so substring(6, 10) gives "7890". A card of four or fewer characters, or an
        // empty one, leaves the tail as "", and the text then ends in "()".
        if (VerifyUtils.isEmpty(item.getBankcard())) {
            bankcard = "";
        } else {
            if (item.getBankcard().length() > 4) {
                bankcard = item.getBankcard().substring(item.getBankcard().length() - 4, item.getBankcard().length());
            }
        }

        String bankname = VerifyUtils.isEmpty(item.getBankname()) ? "" : item.getBankname();

        // Status "0" means withdrawal in progress, "1" succeeded and "-1" failed. Any other code,
        // or an empty one, shows nothing. Createtime is parsed with Long.parseLong before
        // formatting.
        helper.setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getMoney()) ? "" : "¥ " + item.getMoney())
                .setText(R.id.tv_withdraw_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreatetime())))
                .setText(R.id.tv_withdraw_method, "提现至" + bankname + "(" + bankcard + ")")
                .setText(R.id.tv_withdraw_status, VerifyUtils.isEmpty(item.getStatus()) ? "" :
                        ("0".equals(item.getStatus()) ? "提现中" : "1".equals(item.getStatus()) ? "提现成功" :
                                ("-1".equals(item.getStatus()) ? "提现失败" : "")));
    }



}
