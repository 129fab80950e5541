/*
 * Binds recommended products into rows showing a thumbnail, title, distance and market price.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.RecommendedProductEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class SubmenuRecommeAdapter extends BaseQuickAdapter<RecommendedProductEntity, BaseViewHolder> {
    public SubmenuRecommeAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendedProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendedProductEntity item) {
        // The thumbnail URL is the attachment base path joined with thumb, loaded into a
        // NiceImageView with the default image as placeholder.
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_image));
        // Empty fields become empty strings; a price of 12.5 renders as "¥ 12.5", and the currency
        // sign appears only when a price is present.
        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_distance, VerifyUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_other, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice());
    }
}
