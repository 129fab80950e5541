/*
 * Binds one order record to each list row. It loads the row's thumbnail from a fixed attachment
 * base URL, turns the numeric status code into a label, and fills the order number, title, price,
 * time, quantity and total views. BaseQuickAdapter calls convert with the recycled holder and that
 * row's entity.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.UserOrderListEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserOrderListAdapter extends BaseQuickAdapter<UserOrderListEntity, BaseViewHolder> {
    public UserOrderListAdapter(@LayoutRes int layoutResId, @Nullable List<UserOrderListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserOrderListEntity item) {
        // The thumb value is appended to the base URL unchanged, and R.mipmap.ic_launcher is
        // passed to PicasooUtil along with the target image view.
        String imgUrl = "http://media.example/attachment/" + item.getThumb();
        PicasooUtil.setImageUrl(mContext, imgUrl, R.mipmap.ic_launcher,
                helper.getView(R.id.iv_product_thumbnail));
        // Codes "0" through "4" and "-1" each pick a fixed label; an empty status or any other
        // code, such as "5", leaves the label empty.
        String status = "";
        if (!VerifyUtils.isEmpty(item.getStatus())) {
            if ("0".equals(item.getStatus())) {
                status = "待付款";
            } else if ("1".equals(item.getStatus())){
                status = "待发货";
            } else if ("2".equals(item.getStatus())){
                status = "待收货";
            } else if ("3".equals(item.getStatus())){
                status = "待评价";
            } else if ("4".equals(item.getStatus())) {
                status = "退款申请";
            } else if ("-1".equals(item.getStatus())) {
                status = "已退款";
            }
        }
        // Each empty field becomes empty text. createtime is parsed with Long.parseLong before it
        // goes to DateUtils.secondToDate2, so a non-numeric value throws NumberFormatException.
        // The total-price view shows getPrice again, not price multiplied by total.
        helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? ""
                    : "订单号：" + item.getOrdersn())
                .setText(R.id.tv_status, status)
                .setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? ""
                        : item.getTitle() )
                .setText(R.id.tv_unit_price, VerifyUtils.isEmpty(item.getPrice()) ? ""
                        : item.getPrice())
                .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreatetime()) ? ""
                        : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(item.getCreatetime())))
                .setText(R.id.tv_order_quantity, VerifyUtils.isEmpty(item.getTotal()) ? ""
                        : "x " + item.getTotal())
                .setText(R.id.tv_order_total_price, VerifyUtils.isEmpty(item.getPrice()) ? ""
                        : "总价：¥ " + item.getPrice());
    }
}
