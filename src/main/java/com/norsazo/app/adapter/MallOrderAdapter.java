/*
 * Binds one mall order to an order-list row. The status code becomes both a status label and the
 * set of action buttons: "0" pending payment, "1" awaiting shipment, "2" awaiting receipt, "3"
 * completed, "-1" cancelled. Both action buttons are wired to the child-click listener, and their
 * meaning depends on the text set here. A handler must therefore check the order's status, not
 * just the view id. getGoods() is dereferenced without a null check, so every order passed in
 * needs a goods object.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.MallOrderEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class MallOrderAdapter extends BaseQuickAdapter<MallOrderEntity, BaseViewHolder> {

    public MallOrderAdapter(@LayoutRes int layoutResId, @Nullable List<MallOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallOrderEntity item) {
        // Unknown or empty status codes leave the label empty.
        String statues = "";
        //商品缩略图
        PicasooUtil.setImageUrl(mContext, "http://app.example/attachment/" + item.getGoods().getThumb(),
                R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_product_thumbnail));
        //订单状态
        statues = VerifyUtils.isEmpty(item.getStatus()) ? "" :
                "0".equals(item.getStatus()) ? "待付款" :
                        "1".equals(item.getStatus()) ? "待发货" :
                                "2".equals(item.getStatus()) ? "待收货" :
                                        "3".equals(item.getStatus()) ? "已完成" :
                                                "-1".equals(item.getStatus()) ? "已取消" : "";
        // INVISIBLE keeps a button's space in the layout, while GONE on the dotted line removes
        // it. For an unknown status, no visibility or button text is set here.
        if ("0".equals(item.getStatus())) {//待付款
            helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_delete, "取消订单");
            helper.setText(R.id.tv_button, "去付款");
        } else if ("1".equals(item.getStatus())) {//待发货
            // An order awaiting shipment offers no action, so the divider is removed and both
            // buttons are hidden.
            helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_button).setVisibility(View.INVISIBLE);

        } else if ("2".equals(item.getStatus())) {//待收货
            helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
            // For an order awaiting receipt, tv_delete checks logistics and tv_button confirms
            // receipt. The same two views cancel and pay for a pending-payment order.
            helper.setText(R.id.tv_delete, "查看物流");
            helper.setText(R.id.tv_button, "确认收货");

        } else if ("3".equals(item.getStatus())) {//已完成
            helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_delete, "查看物流");
            // A completed order shows the review button only when iscomment is "0"; any other
            // value hides it.
            if ("0".equals(item.getIscomment())) {//未评价
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_button, "评价");
            } else {
                helper.getView(R.id.tv_button).setVisibility(View.INVISIBLE);
            }
        } else if ("-1".equals(item.getStatus())) {//已取消
            helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            // A cancelled order keeps only the delete action on tv_delete.
            helper.getView(R.id.tv_button).setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_delete, "删除订单");
        }

        // Empty values keep their label prefixes ("订单号：", "¥ ", "总价：¥ ") so the row layout stays
        // stable. The quantity shows as "x" followed by the total, for example "x2". The time is
        // formatted by DateUtils.secondToDate2.
        helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? "订单号：" : "订单号：" + item.getOrdersn())
                .setText(R.id.tv_status, statues)
                .setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getGoods().getTitle()) ? "" : item.getGoods().getTitle())
                .setText(R.id.tv_unit_price, VerifyUtils.isEmpty(item.getGoods().getPrice()) ? "¥ " : "¥ " + item.getGoods().getPrice())
                .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2(item.getCreatetime()))
                .setText(R.id.tv_order_quantity, VerifyUtils.isEmpty(item.getGoods().getTotal()) ? "" : "x" + item.getGoods().getTotal())
                .setText(R.id.tv_order_total_price, VerifyUtils.isEmpty(item.getPrice()) ? "总价：¥ " : "总价：¥ " + item.getPrice())
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_button);
    }
}
