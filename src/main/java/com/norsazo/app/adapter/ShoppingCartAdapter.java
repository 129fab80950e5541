package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.norsazo.app.R;
import com.norsazo.app.entity.ShoppingCartEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Binds one shopping-cart item: the selection checkbox, goods image, shop name, title and price.
 * convert never writes back to the entity; a tap on the checkbox only reaches the hosting screen's
 * item-child-click listener.
 */
public class ShoppingCartAdapter extends BaseQuickAdapter<ShoppingCartEntity, BaseViewHolder> {

    public ShoppingCartAdapter(@LayoutRes int layoutResId, @Nullable List<ShoppingCartEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShoppingCartEntity item) {
        CheckBox cb_select_item = helper.getView(R.id.cb_select_item);
        CheckBox cb_select = helper.getView(R.id.cb_select_item);
        // The checked state is set from the entity on every bind because holders are reused.
        // Without this, a row would show the selection of the item it last displayed.
        cb_select.setChecked(item.isChecked());

        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));

        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getMerchname()) ? "" : item.getMerchname())
                .setText(R.id.tv_goods_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "¥ " : "¥ " + item.getMarketprice())
                .addOnClickListener(R.id.cb_select_item);
    }



}
