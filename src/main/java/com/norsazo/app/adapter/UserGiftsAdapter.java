/*
 * Binds one gift voucher per row: a thumbnail from the attachment base URL plus thumb, the title
 * prefixed by the merchant name and a full-width colon when a merchant exists, the market price
 * after a yen sign, and a fixed rule text saying the gift comes with an in-store purchase.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.UserGiftsEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：用户礼品卷
 */
public class UserGiftsAdapter extends BaseQuickAdapter<UserGiftsEntity, BaseViewHolder> {

    /**
     * Both arguments pass straight to BaseQuickAdapter, which binds each row through convert.
     */
    public UserGiftsAdapter(@LayoutRes int layoutResId, @Nullable List<UserGiftsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftsEntity item) {
        String pre = VerifyUtils.isEmpty(item.getMerchname())?"":item.getMerchname()+"：";
        PicasooUtil.setImageResource("http://media.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_product_thumb), 0);
        // An empty title blanks the name even when a merchant prefix exists, and an empty market
        // price blanks the price view.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getTitle())?"":pre+item.getTitle())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice())
                .setText(R.id.tv_rule, "进店消费即送。可与其他活动优惠同时享受");
    }

}
