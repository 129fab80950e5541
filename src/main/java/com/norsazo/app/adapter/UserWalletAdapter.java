/*
 * Binds one withdrawal record to each row, showing bank card, amount with a ¥ prefix, creation
 * time and bank name.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.UserWithdrawalEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserWalletAdapter extends BaseQuickAdapter<UserWithdrawalEntity, BaseViewHolder> {
    public UserWalletAdapter(@LayoutRes int layoutResId, @Nullable List<UserWithdrawalEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWithdrawalEntity item) {
        // Each empty field becomes empty text. createtime is parsed with Long.parseLong and passed
        // to DateUtils.secondToDate, so it must be a decimal number or the bind throws
        // NumberFormatException.
        helper.setText(R.id.tv_desc, VerifyUtils.isEmpty(item.getBankcard()) ? "" : item.getBankcard())
                .setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getMoney()) ? "" : "¥ " + item.getMoney())
                .setText(R.id.tv_withdraw_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.secondToDate(Long.parseLong(item.getCreatetime())))
                .setText(R.id.tv_pay_type, VerifyUtils.isEmpty(item.getBankname()) ? "" : item.getBankname());
    }
}
