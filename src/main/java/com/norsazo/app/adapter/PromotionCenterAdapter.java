/*
 * Binds PromotionCenterEntity rows with a thumbnail under the attachment base URL, the title,
 * market price, sales count, shop name and a commission label built from money. tv_spread is the
 * row's child click target.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.PromotionCenterEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PromotionCenterAdapter extends BaseQuickAdapter<PromotionCenterEntity, BaseViewHolder> {

    public PromotionCenterAdapter(@LayoutRes int layoutResId, @Nullable List<PromotionCenterEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionCenterEntity item) {

        String productThumbnail = "http://img.shop.example/attachment/" + item.getThumb();
        PicasooUtil.setImageResource(productThumbnail, R.mipmap.icon_default_image,
                helper.getView(R.id.iv_thumbnail), 0);

        String b;
        b = item.getBonus() == null ? "" : item.getBonus();
        // For example, "12.50" becomes "12.5", "12.00" becomes "12", and "100" stays. A null
        // bonus is treated as empty.
        b = VerifyUtils.subZeroAndDot(b);//去掉后面无用的零

        // money is shown exactly as stored after "推广佣金", so "3.5" reads "推广佣金3.5" and an empty
        // value leaves only the label.
        String money = VerifyUtils.isEmpty(item.getMoney()) ? "" : item.getMoney();

        // An empty salenum still shows "热销" and an empty merchname still shows "店铺：", so these
        // label prefixes always appear.
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : ("¥ " + item.getMarketprice()))
                .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSalenum()) ? "热销" : ("热销" + item.getSalenum() + "件"))
                .setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getMerchname()) ? "店铺：" : ("店铺：" + item.getMerchname()))
                .setText(R.id.tv_spread, "推广佣金" + money)
                .addOnClickListener(R.id.tv_spread);
    }
}
