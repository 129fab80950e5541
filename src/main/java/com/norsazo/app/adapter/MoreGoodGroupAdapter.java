/*
 * Fills rows of a product grid with a thumbnail, title, group price and struck-through original
 * price. The participant count view is hidden on every bind, so the layout shared with other group
 * lists shows no head count here.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description:更多好货拼团adapter
 **/
public class MoreGoodGroupAdapter extends BaseQuickAdapter<FightGroupSpikeBean, BaseViewHolder> {

    public MoreGoodGroupAdapter(@LayoutRes int layoutResId, @Nullable List<FightGroupSpikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FightGroupSpikeBean item) {
        // The thumbnail URL is a fixed prefix plus the item's thumb path, with a default image
        // passed as the placeholder.
        PicasooUtil.setImageUrl(mContext, "http://images.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_product_picture));
        // Flags are set on each bind because the holder may be recycled; the anti-alias flag is
        // combined in since setFlags replaces the paint's whole flag set.
        TextView textView = helper.getView(R.id.tv_original_price);
        //设置中划线
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //隐藏拼团人数布局
        helper.getView(R.id.tv_participants_number).setVisibility(View.GONE);
        // Prices get a "¥ " prefix only when present, so a row with group price "39.9" shows ¥
        // 39.9 and an empty price shows nothing.
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_fighting_price, VerifyUtils.isEmpty(item.getGroupsprice()) ? "" : "¥ " + item.getGroupsprice())
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : "¥ " + item.getPrice());
    }
}
