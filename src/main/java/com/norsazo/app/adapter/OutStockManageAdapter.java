/*
 * Binds each CommodityManageBean to a product management row showing title, market price, sales,
 * stock and added date. Each bind fixes the row's layout state: two action areas are hidden and
 * commodity_shelf_layout is shown. Clicks on commodity_shelf_layout and tv_edit go to the
 * adapter's child click listener.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.CommodityManageBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OutStockManageAdapter extends BaseQuickAdapter<CommodityManageBean, BaseViewHolder> {

    public OutStockManageAdapter(@LayoutRes int layoutResId, @Nullable List<CommodityManageBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityManageBean item) {

        // The thumb path is appended to the attachment base URL without any check, so a null thumb
        // still produces a URL.
        String productThumbnail = "http://img.shop.example/attachment/" + item.getThumb();
        PicasooUtil.setImageResource(productThumbnail, R.mipmap.icon_default_image,
                helper.getView(R.id.iv_logo), 0);

        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getMarketprice()) ?
                "" : ("¥ " + item.getMarketprice()));
        helper.setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSales()) ? "" : ("销量 " + item.getSales()));
        helper.setText(R.id.tv_inventory, VerifyUtils.isEmpty(item.getTotal()) ? "" : ("库存 " + item.getTotal()));
        // createtime holds seconds, and a non-numeric value makes Long.parseLong throw during
        // binding.
        helper.setText(R.id.tv_add_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" :
                ("添加日期 " + DateUtils.secondToDate2(Long.parseLong(item.getCreatetime()))));

        // All three visibilities are set on every bind, so a recycled row never keeps another
        // item's layout state.
        helper.getView(R.id.lower_frame_layout).setVisibility(View.GONE);
        helper.getView(R.id.commodity_share_layout).setVisibility(View.GONE);
        helper.getView(R.id.commodity_shelf_layout).setVisibility(View.VISIBLE);

        helper.addOnClickListener(R.id.commodity_shelf_layout).addOnClickListener(R.id.tv_edit);
    }
}
