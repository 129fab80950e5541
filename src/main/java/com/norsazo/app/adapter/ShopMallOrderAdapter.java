/*
 * Binds one shop-mall order to a list row. It loads the goods thumbnail from the attachment host,
 * turns the numeric status string into a label, shows or hides the bottom action bar by that
 * status, and fills in the order fields. BaseQuickAdapter calls convert for each row it shows and
 * reuses holders, so each view this method touches has to be set again on every bind. Taps on
 * tv_delete and tv_button are not handled here. They are registered as child clicks and go to the
 * item-child-click listener that the owning screen sets on the adapter.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShopMallOrderEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 商城订单列表
 */

public class ShopMallOrderAdapter extends BaseQuickAdapter<ShopMallOrderEntity, BaseViewHolder> {

    public ShopMallOrderAdapter(@LayoutRes int layoutResId, @Nullable List<ShopMallOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopMallOrderEntity shopMallOrderEntity) {
        // The goods thumb path is appended to the attachment base URL, with icon_default_image as
        // the placeholder. getGoods() must be non-null, because it is dereferenced here and again
        // for the title, price and quantity below.
        PicasooUtil.setImageUrl(mContext,
                "http://shop.example/attachment/" + shopMallOrderEntity.getGoods().getThumb(),
                R.mipmap.icon_default_image, (NiceImageView) holder.getView(R.id.iv_product_thumbnail));

        String str = "";
        // Status codes map to labels as follows: "0" is pending payment, "1" awaiting shipment,
        // "2" awaiting receipt, "3" completed and "-1" cancelled. An empty or unlisted code leaves
        // the label empty.
        if (VerifyUtils.isEmpty(shopMallOrderEntity.getStatus())) {
            str = "";
        } else {
            if ("0".equals(shopMallOrderEntity.getStatus())) {
                str = "待付款";
            } else if ("1".equals(shopMallOrderEntity.getStatus())) {
                str = "待发货";
            } else if ("2".equals(shopMallOrderEntity.getStatus())) {
                str = "待收货";
            } else if ("3".equals(shopMallOrderEntity.getStatus())) {
                str = "已完成";
            } else if ("-1".equals(shopMallOrderEntity.getStatus())) {
                str = "已取消";
            }
        }

        // Only status "1" shows the dotted line and the bottom bar, with tv_delete hidden and
        // tv_button labelled "发货". Statuses "0", "2", "3" and "-1" hide both, which matters
        // because a recycled row may still have a visible bar from an earlier status-"1" order.
        if ("0".equals(shopMallOrderEntity.getStatus())) {
            holder.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("1".equals(shopMallOrderEntity.getStatus())) {
            holder.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            holder.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_delete).setVisibility(View.GONE);
            holder.getView(R.id.tv_button).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_button, "发货");
        } else if ("2".equals(shopMallOrderEntity.getStatus())) {
            holder.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("3".equals(shopMallOrderEntity.getStatus())) {
            holder.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("-1".equals(shopMallOrderEntity.getStatus())) {
            holder.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            holder.getView(R.id.bottom_layout).setVisibility(View.GONE);
        }

        // Each text keeps its fixed prefix even when the value is empty, so an order with no
        // number still shows "订单号：". The creation time is formatted through
        // DateUtils.secondToDate2, and the quantity gets an "x" prefix, so a total of 3 shows
        // "x3".
        holder.setText(R.id.tv_order_number, VerifyUtils.isEmpty(shopMallOrderEntity.getOrdersn()) ? "订单号：" : "订单号：" + shopMallOrderEntity.getOrdersn())
                .setText(R.id.tv_status, str)
                .setText(R.id.tv_product_name, VerifyUtils.isEmpty(shopMallOrderEntity.getGoods().getTitle()) ? "" : shopMallOrderEntity.getGoods().getTitle())
                .setText(R.id.tv_unit_price, VerifyUtils.isEmpty(shopMallOrderEntity.getGoods().getPrice()) ? "¥ " : "¥ " + shopMallOrderEntity.getGoods().getPrice())
                .setText(R.id.tv_order_time, VerifyUtils.isEmpty(shopMallOrderEntity.getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(shopMallOrderEntity.getCreatetime()))
                .setText(R.id.tv_order_quantity, VerifyUtils.isEmpty(shopMallOrderEntity.getGoods().getTotal()) ? "" : "x" + shopMallOrderEntity.getGoods().getTotal())
                .setText(R.id.tv_order_total_price, VerifyUtils.isEmpty(shopMallOrderEntity.getPrice()) ? "总价：¥ " : "总价：¥ " + shopMallOrderEntity.getPrice())
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_button);

    }
}
