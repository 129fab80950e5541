/*
 * Binds order rows: a product image, a status label derived from the numeric tk_status, order
 * number, title, order time, item count and paid amount, each written on every bind so recycled
 * rows are overwritten.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.TaobaoOrderEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * Description:淘宝订单
 */
public class TaobaoOrderAdapter extends BaseQuickAdapter<TaobaoOrderEntity, BaseViewHolder> {

    public TaobaoOrderAdapter(@LayoutRes int layoutResId, @Nullable List<TaobaoOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaobaoOrderEntity item) {
        // goodpics is used as a complete image URL, with no base path prepended.
        PicasooUtil.setImageUrl(mContext, item.getGoodpics(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_thumbnail));

        // Codes 3, 12, 13 and 14 map to the settled, paid, expired and received labels; any other
        // code leaves the status text empty.
        String status = "";
        if (3 == item.getTk_status()) {
            status = "已结算";
        } else if (12 == item.getTk_status()) {
            status = "已付款";
        } else if (13 == item.getTk_status()) {
            status = "已失效";
        } else if (14 == item.getTk_status()) {
            status = "已收货";
        }

        // The order number and order time captions stay even when their values are empty;
        // click_time is formatted by DateUtils.secondToDate2, and an item count of 3 renders as
        // "共3件商品".
        helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getTrade_id()) ? "订单号：" : "订单号：" + item.getTrade_id())
                .setText(R.id.tv_order_status, status)
                .setText(R.id.tv_goods_title, VerifyUtils.isEmpty(item.getItem_title()) ? "" : item.getItem_title())
                .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getClick_time()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(item.getClick_time()))
                .setText(R.id.tv_goods_number, "共" + item.getItem_num() + "件商品")
                .setText(R.id.tv_total, "实付：" + item.getPay_price());
    }
}
