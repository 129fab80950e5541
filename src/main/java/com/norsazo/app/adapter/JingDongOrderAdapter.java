/*
 * Binds one JD order entity to an order row, drawing every shown field from the order and its
 * first SKU. Each bind first blanks all text fields and hides the thumbnail. Order-level and
 * SKU-level values are then written only when a first SKU exists.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.JingDongOrderEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JingDongOrderAdapter extends BaseQuickAdapter<JingDongOrderEntity, BaseViewHolder> {

    public JingDongOrderAdapter(@LayoutRes int layoutResId, @Nullable List<JingDongOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JingDongOrderEntity item) {
        // The thumbnail is hidden on every bind, so this row layout never shows an image for JD
        // orders.
        helper.getView(R.id.iv_thumbnail).setVisibility(View.GONE);
        // Blanking first means a recycled row that held another order shows empty text, not stale
        // values, when the SKU list is null or empty.
        helper.setText(R.id.tv_order_number, "")
                .setText(R.id.tv_order_status, "")
                .setText(R.id.tv_goods_title, "")
                .setText(R.id.tv_order_time, "")
                .setText(R.id.tv_goods_number, "")
                .setText(R.id.tv_total, "");
        //订单主要商品信息
        if (!VerifyUtils.isEmpty(item.getSkuList_goodsorder())) {
            // Every field below needs the first SKU, so an order with an empty SKU list keeps
            // the blank text set above.
            if (item.getSkuList_goodsorder().size() > 0) {
                // Name, item count and paid amount all come from this first SKU only; other SKUs
                // in the order are not shown.
                JingDongOrderEntity.SkuListGoodsorderBean mainInfo = item.getSkuList_goodsorder().get(0);
                // When the order id or time is empty, the label prefix alone is kept, so the row
                // layout stays the same. The time is formatted by DateUtils.secondToDate2, and the
                // paid amount is the first SKU's price formatted by toDecimal.
                helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrderId()) ? "订单号：" : "订单号：" + item.getOrderId())
                        .setText(R.id.tv_order_status, VerifyUtils.isEmpty(item.getOrder_status()) ? "" : item.getOrder_status())
                        .setText(R.id.tv_goods_title, VerifyUtils.isEmpty(mainInfo.getSkuName()) ? "" : mainInfo.getSkuName())
                        .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getOrderTime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(item.getOrderTime()))
                        .setText(R.id.tv_goods_number, "共" + mainInfo.getSkuNum() + "件商品")
                        .setText(R.id.tv_total, "实付：" + VerifyUtils.toDecimal(mainInfo.getPrice()));
            }
        }
    }
}
