/*
 * Binds a MallSpecialEntity into a goods card. The card hides the original price, loads the
 * thumbnail with a default placeholder, and shows the title and a price prefixed with "¥ ". Taps
 * on the buy button are reported through the adapter's child-click listener rather than its item
 * listener.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.MallSpecialEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallSpecialAdapter extends BaseQuickAdapter<MallSpecialEntity, BaseViewHolder> {


    public MallSpecialAdapter(@LayoutRes int layoutResId, @Nullable List<MallSpecialEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallSpecialEntity item) {

        // Set on every bind, so a recycled card never shows the original price.
        helper.getView(R.id.tv_original_price).setVisibility(View.GONE);
        if (!VerifyUtils.isEmpty(item.getThumb()) && (item.getThumb().startsWith("http://") ||
                item.getThumb().startsWith("https://"))) {
            PicasooUtil.setImageUrl(mContext, item.getThumb(), R.mipmap.icon_default_image,
                    helper.getView(R.id.iv_goods_logo));
        } else {
            PicasooUtil.setImageUrl(mContext, "http://blws.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image,
                    helper.getView(R.id.iv_goods_logo));
        }
        // An empty title shows "", and an empty price still shows the bare "¥ " prefix, so no
        // field keeps text from a recycled card.
        helper.setText(R.id.tv_goods_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_current_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "¥ " : "¥ " +
                        item.getMarketprice())
                .addOnClickListener(R.id.tv_buy);
    }
}
