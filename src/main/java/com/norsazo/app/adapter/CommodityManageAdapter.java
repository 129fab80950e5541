/*
 * Binds merchant product-management rows: thumbnail, name, price, sales, stock, creation date and
 * the action area. A type string passed at construction decides, for the whole list, whether the
 * edit area appears. Every row shows the take-down action and hides the put-on-shelf area.
 * Take-down and edit are registered as child clicks, so the owning screen handles them through the
 * adapter's child-click listener.
 */
package com.norsazo.app.adapter;

import android.annotation.SuppressLint;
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

/**
 * 商品管理适配器
 */
public class CommodityManageAdapter extends BaseQuickAdapter<CommodityManageBean, BaseViewHolder> {

   /**
    * Any non-empty value hides the edit area on every row, while null or empty shows it.
    */
   private String type;

    public CommodityManageAdapter(@LayoutRes int layoutResId, @Nullable List<CommodityManageBean> data,String type) {
        super(layoutResId, data);
        this.type =type;
    }

    @SuppressLint({"SetTextI18n", "CutPasteId"})
    @Override
    protected void convert(BaseViewHolder helper, CommodityManageBean item) {
            if (!VerifyUtils.isEmpty(type)) {
                helper.getView(R.id.edit_layout).setVisibility(View.GONE);
            }else {
                helper.getView(R.id.edit_layout).setVisibility(View.VISIBLE);
            }
        PicasooUtil.setImageResource("http://media.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_logo), 0);
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice());
        helper.setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSales()) ? "" : "销量 " + item.getSales());
        helper.setText(R.id.tv_inventory, VerifyUtils.isEmpty(item.getTotal()) ? "" : "库存 " + item.getTotal());
        // createtime must hold a decimal count of seconds for Long.parseLong.
        // DateUtils.secondToDate2 formats it, and the text gets the 添加日期 prefix.
        helper.setText(R.id.tv_add_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : "添加日期 " + DateUtils.secondToDate2(Long.parseLong(item.getCreatetime())));
        //显示下架操作，隐藏上架布局
        helper.getView(R.id.lower_frame_layout).setVisibility(View.VISIBLE);
        // Both visibility calls run on every bind, so a recycled holder cannot keep the state of
        // another item.
        helper.getView(R.id.commodity_shelf_layout).setVisibility(View.GONE);

        // Child-click registration lets the list's owner tell take-down from edit by view id and
        // row position.
        helper.addOnClickListener(R.id.lower_frame_layout);
        helper.addOnClickListener(R.id.tv_edit);

    }

}
