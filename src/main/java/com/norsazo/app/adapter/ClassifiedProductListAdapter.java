/*
 * Binds a category's product list, showing for each CategoriesListBean a thumbnail, title, recent
 * sales, price and the memberHeart text, with the shipping label hidden.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.CategoriesListBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * 分类下的商品列表
 */
public class ClassifiedProductListAdapter extends BaseQuickAdapter<CategoriesListBean, BaseViewHolder> {

    public ClassifiedProductListAdapter(@LayoutRes int layoutResId, @Nullable List<CategoriesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoriesListBean item) {
        PicasooUtil.setImageUrl(mContext, item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_img));
        // The shipping label is hidden on every row of this list.
        helper.getView(R.id.tv_shipping).setVisibility(View.GONE);
        // Empty sales leave the field blank; otherwise the value gets the recent-sales prefix. An
        // empty price still shows the currency sign: spe_price "12.5" shows "¥ 12.5", while an
        // empty price shows "¥ ".
        helper.setText(R.id.tv_title, VerifyUtils.isEmpty(item.getGoodsName())?"":item.getGoodsName())
                .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSales())?"":"最近销量："+item.getSales())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getSpe_price())?"¥ ":"¥ "+item.getSpe_price())
                .setText(R.id.tv_rebate, VerifyUtils.isEmpty(item.getMemberHeart())?"":item.getMemberHeart());
    }
}
