/*
 * Binds one special-offer product: the image from the attachment host, the title, the current
 * market price, the struck-through original product price and a buy button. The buy button is
 * registered as a child click, so purchase handling sits in the hosting screen's listener and not
 * here.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.MallSpecialEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SpecialOfferAdapter extends BaseQuickAdapter<MallSpecialEntity, BaseViewHolder> {

    public SpecialOfferAdapter(@LayoutRes int layoutResId, @Nullable List<MallSpecialEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallSpecialEntity item) {

        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));

        // Strike-through is added to the paint's flags on every bind, so recycled rows always keep it.
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        //添加删除线
        tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The sales-volume view always gets an empty string, because both branches of its
        // conditional are "". An empty original price drops its yen prefix entirely, leaving the
        // struck-through view blank.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_sales_volume
                        , VerifyUtils.isEmpty("") ? "" : "")
                .setText(R.id.tv_current_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice())
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getProductprice()) ? "" : "¥ " + item.getProductprice())
                .setText(R.id.btn_snatch, "立即购买")
                .addOnClickListener(R.id.btn_snatch);

    }

}
