/*
 * Binds one line of the merchant wallet's income and expense details: the description, the amount
 * with a yen sign, the creation time and an order-type label. All fields are set in one chained
 * call. created_at must hold a whole number, because it goes through Long.parseLong before
 * DateUtils.secondToDate formats it.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShopWalletBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 商家钱包收支明细
 */

public class ShopWalletAdapter extends BaseQuickAdapter<ShopWalletBean, BaseViewHolder> {

    public ShopWalletAdapter(@LayoutRes int layoutResId, @Nullable List<ShopWalletBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopWalletBean shopWalletBean) {

        // The type label comes from a nested conditional over "1" to "7": ordinary, hotel,
        // group-buy, takeaway, scan-code, commission and flash-sale orders. An empty type, or any
        // other code, shows an empty label.
        holder.setText(R.id.tv_desc, VerifyUtils.isEmpty(shopWalletBean.getType_value()) ? "" : shopWalletBean.getType_value())
                .setText(R.id.tv_amount, VerifyUtils.isEmpty(shopWalletBean.getMoney()) ? "" : "¥ " + shopWalletBean.getMoney())
                .setText(R.id.tv_withdraw_time, VerifyUtils.isEmpty(shopWalletBean.getCreated_at()) ? "" : DateUtils.secondToDate(Long.parseLong(shopWalletBean.getCreated_at())))
                .setText(R.id.tv_pay_type, VerifyUtils.isEmpty(shopWalletBean.getType()) ? "" :
                        ("1".equals(shopWalletBean.getType()) ? "普通订单" : "2".equals(shopWalletBean.getType()) ? "酒店订单" :
                                "3".equals(shopWalletBean.getType()) ? "团购订单" : "4".equals(shopWalletBean.getType()) ? "外卖订单" :
                                        "5".equals(shopWalletBean.getType()) ? "扫码订单" : "6".equals(shopWalletBean.getType()) ? "分佣订单" : "7".equals(shopWalletBean.getType()) ? "秒杀订单" : ""));
    }
}
