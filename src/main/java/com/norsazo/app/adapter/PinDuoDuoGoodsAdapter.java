/*
 * Binds PinDuoDuoGoodsEntity rows with a fixed platform badge, a struck-through group price, and a
 * discounted price. The amounts are kept in cents and AmountUtil.changeF2Y turns them into yuan
 * strings. All the text setting sits in one try block, so an exception from a conversion stops the
 * rest of that row's texts and is only printed.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.PinDuoDuoGoodsEntity;
import com.norsazo.app.utils.AmountUtil;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PinDuoDuoGoodsAdapter extends BaseQuickAdapter<PinDuoDuoGoodsEntity, BaseViewHolder> {
    public PinDuoDuoGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<PinDuoDuoGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinDuoDuoGoodsEntity item) {

        PicasooUtil.setImageUrl(mContext, item.getGoods_thumbnail_url(), R.mipmap.icon_default_image,
                helper.getView(R.id.iv_goods_logo));

        helper.setImageResource(R.id.iv_platform_logo, R.mipmap.icon_fight_lot_min);
        TextView originalPrice = helper.getView(R.id.tv_original_price);
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        // Example: a min_group_price of 1990 and a coupon_discount of 500 give 1490, which
        // changeF2Y then shows as yuan after "¥ ".
        long priceAfterDiscount = 0; //优惠后价格
        // With an empty group price the current price becomes changeF2Y(0), the original price
        // text stays "", and the discount is not subtracted.
        if (VerifyUtils.isEmpty(item.getMin_group_price())) {
            priceAfterDiscount = 0;
        } else {
            priceAfterDiscount = item.getMin_group_price() - item.getCoupon_discount();
        }

        // The setText calls made before a throwing call have already taken effect. Those after it,
        // including the btn_snatch click registration, are skipped for that row.
        try {
            // The fraction is kept, so a 550-cent discount shows as "5.5元优惠".
            helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getGoods_name()) ? "" : item.getGoods_name())
                    .setText(R.id.tv_coupon_amount, VerifyUtils.subZeroAndDot(AmountUtil.changeF2Y(item.getCoupon_discount())) + "元优惠")
                    .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSold_quantity()) ? "" : (item.getSold_quantity() + "人已买"))
                    .setText(R.id.tv_current_price, "¥ " + AmountUtil.changeF2Y(priceAfterDiscount))
                    .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getMin_group_price()) ? "" :
                            "¥ " + AmountUtil.changeF2Y(item.getMin_group_price()))
                    .setText(R.id.btn_snatch, "立即抢购")
                    .addOnClickListener(R.id.btn_snatch);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
