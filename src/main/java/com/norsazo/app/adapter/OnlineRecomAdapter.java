/*
 * Binds each OnlineNominateEntity to one list row. It loads the picture, picks a platform badge
 * from user_type, strikes through the original price, and fills the name, coupon, sales and price
 * texts. BaseQuickAdapter calls convert once for each row it binds. btn_snatch is the only view
 * registered for child clicks, so taps on it go to the adapter's child click listener.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.OnlineNominateEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineRecomAdapter extends BaseQuickAdapter<OnlineNominateEntity, BaseViewHolder> {
    public OnlineRecomAdapter(@LayoutRes int layoutResId, @Nullable List<OnlineNominateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineNominateEntity item) {

        PicasooUtil.setImageUrl(mContext, item.getPict_url(), R.mipmap.icon_default_image,
                helper.getView(R.id.iv_goods_logo));

        // Only user_type "0" and "1" set the badge. Any other value leaves iv_platform_logo
        // showing whatever image the recycled view held last.
        if ("0".equals(item.getUser_type())) {
            helper.setImageResource(R.id.iv_platform_logo, R.mipmap.icon_tao_bao_min);
        } else if ("1".equals(item.getUser_type())) {
            helper.setImageResource(R.id.iv_platform_logo, R.mipmap.icon_tmall_min);
        }
        TextView originalPrice = helper.getView(R.id.tv_original_price);
        // The strike-through flag is OR-ed into the existing paint flags, so the other flags stay
        // and binding the same view again changes nothing.
        originalPrice.getPaint().setFlags(originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        String couponInfo = VerifyUtils.isEmpty(item.getCoupon_info()) ? "" : item.getCoupon_info();
        VerifyUtils.strCutting(couponInfo, "元"); //优惠券

        // A coupon price that VerifyUtils.isEmpty judges empty counts as 0, so the coupon text
        // then reads "0元优惠".
        int couponPrice = VerifyUtils.isEmpty(item.getCoupon_price()) ? 0 : item.getCoupon_price();

        // Example: a final price of 39.9 and a coupon of 10 give about 29.9, which toDecimal
        // formats for tv_current_price.
        double priceAfterDiscount = item.getZk_final_price() - couponPrice; //优惠后价格

        // If zk_final_price is empty, both price texts fall back to "", even though the discounted
        // value above is still computed.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_coupon_amount, couponPrice + "元优惠")
                .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getVolume()) ? "" : (item.getVolume() + "人已买"))
                .setText(R.id.tv_current_price, VerifyUtils.isEmpty(item.getZk_final_price()) ? "" :
                        "¥ " + VerifyUtils.toDecimal(priceAfterDiscount))
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getZk_final_price()) ? "" :
                        "¥ " + VerifyUtils.toDecimal(item.getZk_final_price()))
                .setText(R.id.btn_snatch, "立即抢购")
                .addOnClickListener(R.id.btn_snatch);
    }
}
