/*
 * Fills one merchant search result row. It loads the shop icon with the launcher icon as fallback,
 * shows a fixed, non-interactive star rating, and fills the name, address, distance and
 * description. Each empty or null text field is shown as "" so that recycled rows are cleared.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.MapSearchMerchantBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class MapSearchMerchantAdapter extends BaseQuickAdapter<MapSearchMerchantBean, BaseViewHolder> {

    public MapSearchMerchantAdapter(@LayoutRes int layoutResId, @Nullable List<MapSearchMerchantBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapSearchMerchantBean item) {

        // The icon URL is passed through unchanged, with no attachment base prefix added.
        PicasooUtil.setImageUrl(mContext, item.getIcon(), R.mipmap.ic_launcher,
                (NiceImageView) helper.getView(R.id.iv_shop_logo));
        RatingBarView ratingBar = helper.getView(R.id.rating_bar);
        // Not clickable, so the user cannot change the stars. setStar always shows 2, whatever the
        // item holds.
        ratingBar.setClickable(false);
        ratingBar.setStar(2);
        // Each field is either the item's text or "". None is skipped, so every text view is
        // overwritten on every bind.
        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getShopName()) ? "" : item.getShopName())
              .setText(R.id.tv_address, VerifyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
              .setText(R.id.tv_distance, VerifyUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
              .setText(R.id.tv_desc, VerifyUtils.isEmpty(item.getDesc()) ? "" : item.getDesc());
    }
}
