/*
 * Fills one recommended-shop row. The logo is loaded from the attachment URL prefix into a rounded
 * image view, and the star rating is read-only. Name, distance, address, sales and starting-price
 * texts are written, and any empty field is blanked.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.GuessYouLikeBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class GuessYouLikeAdapter extends BaseQuickAdapter<GuessYouLikeBean, BaseViewHolder> {
    public GuessYouLikeAdapter(@LayoutRes int layoutResId, @Nullable List<GuessYouLikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GuessYouLikeBean item) {

        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getLogo(), R.mipmap.icon_default_image, helper.<NiceImageView>getView(R.id.iv_product_display));

        RatingBarView ratingBar = helper.getView(R.id.rating_bar);
        // The rating bar is made unclickable so the row only displays it. The score string becomes
        // a whole star count through VerifyUtils.strToInt.
        ratingBar.setClickable(false);
        ratingBar.setStar(VerifyUtils.strToInt(item.getScore()));

        // Unlike the other fields, an empty sales count still shows the sales label with nothing
        // after it. A minmoney of "12" reads "¥ 12" followed by the from-suffix.
        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getMerchname()) ? "" : item.getMerchname())
                .setText(R.id.tv_distance, VerifyUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_address, VerifyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
                .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSalecount()) ? "销量：" : "销量：" + item.getSalecount())
                .setText(R.id.tv_starting_price, VerifyUtils.isEmpty(item.getMinmoney()) ? "" : "¥ " + item.getMinmoney() + "起");
    }
}
