/*
 * Binds one hot-sale product to each cell of a two-column grid. It sizes the image, loads the
 * thumbnail, and fills the name, shipping, price and rebate texts. It also registers the image as
 * a clickable child, so the parent's item-child listener receives taps on it.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norsazo.app.R;
import com.norsazo.app.entity.HotSaleItemBean;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HotSaleAdapter extends BaseQuickAdapter<HotSaleItemBean, BaseViewHolder> {
    public HotSaleAdapter(@LayoutRes int layoutResId, @Nullable List<HotSaleItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotSaleItemBean item) {
        ImageView ivImg = helper.getView(R.id.iv_hot_img);
        ViewGroup.LayoutParams lp = ivImg.getLayoutParams();
        // The width is half of the screen width minus 20dp, while the height is half the full
        // screen width, so the image is slightly taller than wide. On a 1080px screen with 60px
        // for 20dp, that gives 510 by 540. An empty thumb passes an empty path, leaving the
        // default image to show.
        lp.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(20)) / 2;
        lp.height = DisplayUtil.getScreenWidth(mContext) / 2;
        ivImg.setLayoutParams(lp);

        PicasooUtil.setImageResource(VerifyUtils.isEmpty(item.getThumb()) ? "" : "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, ivImg, 0);
        // The level text is appended after the free-delivery text with a space between them. It
        // appears only when free-delivery is non-empty.
        String s = VerifyUtils.isEmpty(item.getLeve()) ? "" : item.getLeve();
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getGoodsName()) ? "" : item.getGoodsName())
                .setText(R.id.tv_shipping, VerifyUtils.isEmpty(item.getFreeDelivery()) ? "" : item.getFreeDelivery() + " " + s)
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getSpe_price()) ? "" : item.getSpe_price())
                .setText(R.id.tv_rebate, VerifyUtils.isEmpty(item.getMemberHeart()) ? "" : item.getMemberHeart())
                .addOnClickListener(R.id.iv_hot_img);
    }
}
