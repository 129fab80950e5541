/*
 * Binds a mall goods item to a category list row. The thumbnail is loaded either from an absolute
 * http(s) URL or from a path under the attachment base. The row also shows the title and the
 * market price, and reports taps on its buy button through the child-click listener.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.MallGoodsEneity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallClassiGoodsAdapter extends BaseQuickAdapter<MallGoodsEneity, BaseViewHolder> {

    public MallClassiGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<MallGoodsEneity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsEneity item) {
        // The || binds more loosely than &&, so an empty thumb or one starting with neither scheme
        // gets the base prefix. An empty thumb therefore requests the bare base path, and the
        // default mipmap shows if that load fails.
        if (VerifyUtils.isEmpty(item.getThumb()) || !item.getThumb().startsWith("http://") && !item.getThumb().startsWith("https://")) {
            PicasooUtil.setImageUrl(mContext, "http://app.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));
        } else {
            PicasooUtil.setImageUrl(mContext, item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));
        }
        // Both the current and the original price fields are filled from the market price, each
        // falling back to "¥ " alone.
        helper.setText(R.id.tv_goods_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_current_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "¥ " : "¥ " + item.getMarketprice())
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "¥ " : "¥ " + item.getMarketprice())
                .addOnClickListener(R.id.tv_buy);
    }
}
