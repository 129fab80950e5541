package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShoppingCartEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * Binds a read-only row for each cart item on the settlement screen: the goods image from the
 * attachment host, the title, and the market price. The yen prefix stays even when the price is
 * empty. No child clicks are registered, so rows here report no taps to the hosting screen.
 */
public class ShoppingCartSettleAdapter extends BaseQuickAdapter<ShoppingCartEntity, BaseViewHolder> {

    /**
     * Unlike the other list adapters here, this constructor accepts only an ArrayList, which it
     * passes to BaseQuickAdapter.
     */
    public ShoppingCartSettleAdapter(@LayoutRes int layoutResId, @Nullable ArrayList<ShoppingCartEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartEntity item) {
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));

        helper.setText(R.id.tv_goods_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "¥ " : "¥ " + item.getMarketprice());
    }

}
