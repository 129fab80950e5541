/*
 * Binds RecommendedShopBean rows with an icon loaded from a full URL, using the launcher icon as
 * placeholder, plus the shop name, distance, address and types. The star bar is set to 2 for every
 * row, whatever the item holds.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.RecommendedShopBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class RecommendedShopAdapter extends BaseQuickAdapter<RecommendedShopBean, BaseViewHolder> {
    public RecommendedShopAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendedShopBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendedShopBean item) {

        PicasooUtil.setImageUrl(mContext, item.getIcon(), R.mipmap.ic_launcher,
                (NiceImageView) helper.getView(R.id.iv_product_display));

        RatingBarView ratingBar = helper.getView(R.id.rating_bar);
        ratingBar.setClickable(false);
        ratingBar.setStar(2);

        // Empty types show nothing; otherwise the value gets a prefix, so "Food" becomes " |
        // Food".
        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getShopName()) ? "" : item.getShopName())
                .setText(R.id.tv_distance, VerifyUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_address, VerifyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
                .setText(R.id.product_types, VerifyUtils.isEmpty(item.getShopTypes()) ? "" : (" | " + item.getShopTypes()));
    }
}
