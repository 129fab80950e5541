/*
 * Binds each StoreBean to a goods row in a store's detail list. The row shows the thumb (loaded as
 * given, with ic_launcher as the default), then title, recent sales, special price, a shipping
 * label and the member text.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.StoreBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 门店详情
 */
public class StoreDetailsAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {

    public StoreDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<StoreBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean item) {
        PicasooUtil.setImageUrl(mContext, item.getThumb(), R.mipmap.ic_launcher, helper.getView(R.id.iv_img));
        // Visibility is set on every bind, so a recycled row always shows the shipping view.
        helper.getView(R.id.tv_shipping).setVisibility(View.VISIBLE);
        // The price keeps the ¥ sign even when empty. A freeDelivery of "1" shows 包邮, and any
        // other non-empty value shows 不包邮.
        helper.setText(R.id.tv_title, VerifyUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName())
                .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSales()) ? "" : "最近销量：" + item.getSales())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getSpe_price()) ? "¥ " : "¥ " + item.getSpe_price())
                .setText(R.id.tv_shipping, VerifyUtils.isEmpty(item.getFreeDelivery()) ? "" : "1".equals(item.getFreeDelivery()) ? "包邮" : "不包邮")
                .setText(R.id.tv_rebate, VerifyUtils.isEmpty(item.getMemberHeart()) ? "" : item.getMemberHeart());
    }


}
