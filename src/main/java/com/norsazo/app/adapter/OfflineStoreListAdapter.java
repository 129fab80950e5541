/*
 * Binds one store row. It loads the logo by appending its path to a fixed attachment base URL,
 * with a default image as placeholder. The score is shown as a read-only star rating. Name,
 * address, distance and sales category are filled in, and any field VerifyUtils.isEmpty flags is
 * shown as an empty string.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.OfflineStoreListBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class OfflineStoreListAdapter extends BaseQuickAdapter<OfflineStoreListBean, BaseViewHolder> {

    public OfflineStoreListAdapter(@LayoutRes int layoutResId, @Nullable List<OfflineStoreListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineStoreListBean item) {
        NiceImageView mImageView = helper.getView(R.id.iv_shop_logo);
        RatingBarView ratingBarView = helper.getView(R.id.rating_bar);

        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getLogo(), R.mipmap.icon_default_image, mImageView);
        // Clickable is turned off so the bar only displays the score and cannot be changed by
        // touch.
        ratingBarView.setClickable(false);
        // The score arrives as a string and is turned into a whole star count by
        // VerifyUtils.strToInt.
        ratingBarView.setStar(VerifyUtils.strToInt(item.getScore()));

        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getMerchname()) ? "" : item.getMerchname())
                .setText(R.id.tv_address, VerifyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
                .setText(R.id.tv_distance, VerifyUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_desc, VerifyUtils.isEmpty(item.getSalecate()) ? "" : item.getSalecate());
    }
}
