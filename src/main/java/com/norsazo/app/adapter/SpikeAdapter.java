/*
 * Binds each SpikeBean to one row of a flash-sale list. Each row gets a thumbnail, a product name,
 * the original and sale prices and a session-hour label. tv_delete is registered as a child click
 * target, so the host handles deletion through the adapter's child-click listener.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.SpikeBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 秒杀活动
 */
public class SpikeAdapter extends BaseQuickAdapter<SpikeBean, BaseViewHolder> {

    public SpikeAdapter(@LayoutRes int layoutResId, @Nullable List<SpikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpikeBean item) {
        // Thumb is appended to the attachment base URL, with icon_default_image as the default
        // image resource.
        PicasooUtil.setImageResource("http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_commodity_logo), 0);
        // An empty field becomes an empty string, so a recycled row does not keep the previous
        // item's text; e.g. timeid "10" shows as 时间：10点场.
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "原价：¥ " + item.getMarketprice())
                .setText(R.id.tv_price_spike, VerifyUtils.isEmpty(item.getPrice()) ? "" : "¥ " + item.getPrice())
                .setText(R.id.tv_period_use, VerifyUtils.isEmpty(item.getTimeid()) ? "" : "时间：" + item.getTimeid() + "点场")
                .addOnClickListener(R.id.tv_delete);
    }

}
