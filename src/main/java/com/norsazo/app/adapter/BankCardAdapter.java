/*
 * Binds bank card entries into a list row showing a fixed default bank icon, the bank name, the
 * card number and the time the card was added.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShopBankCardListBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<ShopBankCardListBean, BaseViewHolder> {

    public BankCardAdapter(@LayoutRes int layoutResId, @Nullable List<ShopBankCardListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBankCardListBean item) {
        // Every row uses the same default icon resource, whatever the bank. created_at is parsed
        // as seconds with Long.parseLong and formatted by DateUtils.secondToDate2. An empty value
        // shows blank, and a non-numeric value throws NumberFormatException.
        helper.setImageResource(R.id.iv_bank_picture, R.mipmap.icon_bank_card_default)
                .setText(R.id.tv_bank_name, VerifyUtils.isEmpty(item.getBank_name())?"":item.getBank_name())
                .setText(R.id.tv_bank_card_number, VerifyUtils.isEmpty(item.getBank_card_number())?"":item.getBank_card_number())
                .setText(R.id.tv_add_time, VerifyUtils.isEmpty(item.getCreated_at())?"":DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())));
    }
}
