/*
 * Binds each StoreGoodsBean to a product row. The image is loaded into a NiceImageView from the
 * attachment base URL. The row also shows the name, category, a current price from marketprice, a
 * struck-through original price from productprice and the sales count. btn_snatch is registered as
 * a child click target for the host.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.StoreGoodsBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 门店列表
 */
public class StoreGoodsAdapter extends BaseQuickAdapter<StoreGoodsBean, BaseViewHolder> {

    public StoreGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<StoreGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreGoodsBean item) {
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_product_display));
        TextView originalPriceLayout = helper.getView(R.id.tv_original_price);
        // setFlags replaces all paint flags, so anti-aliasing is set together with strike-through.
        // The strike applies to whatever text is set on tv_original_price below.
        originalPriceLayout.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // An empty field becomes an empty string; e.g. sales "12" shows as 销量 12 and marketprice
        // "9.9" as ¥ 9.9.
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_product_desc, VerifyUtils.isEmpty(item.getCate_name()) ? "" : item.getCate_name())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice())
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getProductprice()) ? "" : "¥ " + item.getProductprice())
                .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSales()) ? "" : "销量 " + item.getSales())
                .addOnClickListener(R.id.btn_snatch);
    }

}
