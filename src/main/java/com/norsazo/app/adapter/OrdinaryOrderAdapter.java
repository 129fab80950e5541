/*
 * Renders each OrdinaryOrderEntity as an order row. The thumbnail path is appended to a fixed
 * attachment base URL, the status code is mapped to a label, and the order number, title, unit
 * price, order time, quantity and total are filled in with their prefixes. tv_button is the only
 * view registered for child clicks, so the hosting screen decides what it does for each order.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.OrdinaryOrderEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class OrdinaryOrderAdapter extends BaseQuickAdapter<OrdinaryOrderEntity, BaseViewHolder> {

    public OrdinaryOrderAdapter(@LayoutRes int layoutResId, @Nullable List<OrdinaryOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrdinaryOrderEntity item) {

        // thumb is concatenated as it is, so a null thumb gives a URL ending in "null".
        String productThumbnail = "http://img.shop.example/attachment/" + item.getThumb();
        PicasooUtil.setImageUrl(mContext, productThumbnail, R.mipmap.icon_default_image,
                (NiceImageView) helper.getView(R.id.iv_product_thumbnail));

        // Each of the codes "0" to "5" and "-1" gets a label, and "1" and "2" share one. For any
        // other code, the label and visibilities are left untouched, so a recycled row keeps the
        // previous item's status text and view state.
        if ("0".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "待付款");
            helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            helper.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("1".equals(item.getStatus()) || "2".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "待使用");
            helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            helper.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("3".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "待评价");
            helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            helper.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("4".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "退款申请");
            helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            helper.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("5".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "已退款");
            helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            helper.getView(R.id.bottom_layout).setVisibility(View.GONE);
        } else if ("-1".equals(item.getStatus())) {
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.iv_dotted_line).setVisibility(View.GONE);
            helper.getView(R.id.bottom_layout).setVisibility(View.GONE);
        }

        // createtime is read as seconds through Long.parseLong, so a non-empty, non-numeric value
        // throws NumberFormatException while the row is being bound.
        helper.setText(R.id.tv_order_number, VerifyUtils.isEmpty(item.getOrdersn()) ? "" : ("订单号：" + item.getOrdersn()))
                .setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_unit_price, VerifyUtils.isEmpty(item.getProductprice()) ? "" : item.getProductprice())
                .setText(R.id.tv_order_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" :
                        ("下单时间：" + DateUtils.secondToDate2(Long.parseLong(item.getCreatetime()))))
                .setText(R.id.tv_order_quantity, VerifyUtils.isEmpty(item.getTotal()) ? "" : ("x " + item.getTotal()))
                .setText(R.id.tv_order_total_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : ("总价：¥ " + item.getPrice()))
                .addOnClickListener(R.id.tv_button);
    }
}
