/*
 * Binds one regular order per row: thumbnail, order number, status label, product name, unit
 * price, order time, quantity and total price, plus a bottom bar with two buttons whose text and
 * visibility depend on the status. Status "0" offers cancel and pay, "1" or "2" offers viewing the
 * voucher code, and "3" offers a review when iscomment is "0". A "3" order with any other
 * iscomment offers delete, as does any other status. Both buttons are registered as child-click
 * targets, so the owner receives taps by view id while the wording on those ids changes with the
 * status.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.UserGeneralOrderEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 功能：普通订单
 */
public class UserGeneralOrderAdapter extends BaseQuickAdapter<UserGeneralOrderEntity, BaseViewHolder> {

    /**
     * Both arguments pass straight to BaseQuickAdapter, which binds each row through convert.
     */
    public UserGeneralOrderAdapter(@LayoutRes int layoutResId, @Nullable List<UserGeneralOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGeneralOrderEntity item) {
        // The image address is the attachment base URL followed by thumb, with icon_default_image
        // passed as the fallback resource.
        PicasooUtil.setImageUrl(mContext, "http://media.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_product_thumbnail));

        // The mapping is: empty gives blank, "0" gives awaiting payment, "1" or "2" gives awaiting
        // use, "3" gives awaiting review when iscomment is "0" and completed otherwise, "-1" gives
        // cancelled, and anything else gives blank. The same expression is evaluated again where
        // tv_status is set below.
        String statusName = (
                VerifyUtils.isEmpty(item.getStatus()) ? "" :
                        "0".equals(item.getStatus()) ? "待付款" :
                                ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) ? "待使用" :
                                        "3".equals(item.getStatus()) ? ("0".equals(item.getIscomment()) ? "待评价" : "已完成") :
                                                "-1".equals(item.getStatus()) ? "已取消" : "");

        // Every branch shows the bottom bar and dotted line and sets both buttons' visibility.
        // INVISIBLE keeps a hidden button's space, so the visible one stays in place.
        if ("0".equals(item.getStatus())) {
            helper.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_delete,"取消订单");

            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_button, "去付款");
        } else if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
            // tv_delete is hidden here without its text being changed, so it may still hold the
            // label from an earlier binding.
            helper.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_button, "查看券码");
            helper.getView(R.id.tv_delete).setVisibility(View.INVISIBLE);
        } else if ("3".equals(item.getStatus())) {

            // The tv_status text set here is replaced by the chained setText at the end of
            // convert, which yields the same awaiting-review label.
            if (!VerifyUtils.isEmpty(item.getIscomment()) && "0".equals(item.getIscomment())) {
                helper.setText(R.id.tv_button, "去评价");
                helper.setText(R.id.tv_status, "待评价");
                helper.getView(R.id.tv_button).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delete).setVisibility(View.INVISIBLE);
                helper.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            } else if(!VerifyUtils.isEmpty(item.getIscomment())){
                helper.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_button).setVisibility(View.INVISIBLE);
                helper.setText(R.id.tv_delete, "删除订单");
            }else {
                helper.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);

                helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_button).setVisibility(View.INVISIBLE);
                helper.setText(R.id.tv_delete, "删除订单");
            }
        } else {
            // This branch covers "-1", empty and any unrecognised status, each showing only the
            // delete button.
            helper.getView(R.id.bottom_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_dotted_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_button).setVisibility(View.INVISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_delete, "删除订单");
        }
        // The total line shows price exactly as given; total only feeds the quantity text. For
        // example, price "50" with total "2" shows "x 2" and a total of "¥ 50". createtime is
        // parsed as seconds, as in the other adapters.
        helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? "" : "订单号：" + item.getOrdersn())
                .setText(R.id.tv_status, statusName = (
                        VerifyUtils.isEmpty(item.getStatus()) ? "" :
                                "0".equals(item.getStatus()) ? "待付款" :
                                        ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) ? "待使用" :
                                                "3".equals(item.getStatus()) ? ("0".equals(item.getIscomment()) ? "待评价" : "已完成") :
                                                        "-1".equals(item.getStatus()) ? "已取消" : ""))
                .setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_unit_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice())
                .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : "下单时间：" + DateUtils.secondToDate2(Long.parseLong(item.getCreatetime())))
                .setText(R.id.tv_order_quantity, VerifyUtils.isEmpty(item.getTotal()) ? "" : "x " + item.getTotal())
                .setText(R.id.tv_order_total_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : "总价：\u00a5 " + item.getPrice())
                .addOnClickListener(R.id.tv_button)
                .addOnClickListener(R.id.tv_delete);
    }
}
