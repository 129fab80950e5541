/*
 * Binds each saved-shop entry to a list row: a star rating taken from the score, the shop logo,
 * the address and the shop name. The stored logo may be a full web address or a bare attachment
 * path, so convert chooses the URL form for each item before handing it to PicasooUtil with a
 * default placeholder.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.CollectionShopEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 我的收藏店铺Adapter
 */
public class CollectionShopAdapter extends BaseQuickAdapter<CollectionShopEntity , BaseViewHolder> {

    public CollectionShopAdapter(@LayoutRes int layoutResId, @Nullable List<CollectionShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionShopEntity item) {
        RatingBarView ratingBar = helper.getView(R.id.rating_bar);
        // Turning off clicks keeps the rating bar display-only inside a list row.
        ratingBar.setClickable(false);
        // The score arrives as a string, and VerifyUtils.strToInt turns it into the star count.
        ratingBar.setStar(VerifyUtils.strToInt(item.getScore()));

        //店铺logo
         if (item.getLogo().startsWith("http") || item.getLogo().startsWith("https")){
             // A logo that starts with http is already absolute and is loaded as it is.
             PicasooUtil.setImageUrl(mContext, item.getLogo(),R.mipmap.icon_default_image,(NiceImageView) helper.getView(R.id.iv_logo));
         }else {
             // Any other value is a relative attachment path, so the base prefix is added first.
             PicasooUtil.setImageUrl(mContext,"http://media.example/attachment/" + item.getLogo(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_logo));


         }
        helper.setText(R.id.tv_address, VerifyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
                .setText(R.id.tv_goods_name,VerifyUtils.isEmpty(item.getMerchname()) ? "" : item.getMerchname());
    }


}
