/*
 * Binds one JD product entity to a list row: it loads the first product image, marks the platform
 * logo and strikes through the original price. It then works out a coupon price from the first
 * coupon's discount. The row shows the name, coupon amount, discounted and original prices, and a
 * buy button. The host receives taps on that button through the adapter's child-click listener.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.JingDongGoodsEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class JingDongGoodsAdapter extends BaseQuickAdapter<JingDongGoodsEntity, BaseViewHolder> {

    public JingDongGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<JingDongGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JingDongGoodsEntity item) {
        //商品主图
        if (!VerifyUtils.isEmpty(item.getImageInfo())) {
            if (!VerifyUtils.isEmpty(item.getImageInfo().getImageList())) {
                if (item.getImageInfo().getImageList().size() > 0) {
                    // Only the first image in the list is loaded, with the default mipmap as
                    // placeholder; if the image info or its list is absent, no load is started.
                    String imgUrl = item.getImageInfo().getImageList().get(0).getUrl();
                    PicasooUtil.setImageUrl(mContext, imgUrl, R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));
                }
            }
        }
        //商品来自平台的logo
        helper.setImageResource(R.id.iv_platform_logo, R.mipmap.icon_jing_dong_min);
        //控制中划线
        TextView originalPriceView = helper.getView(R.id.tv_original_price);
        // OR-ing the strike-through flag into the current flags keeps whatever flags the paint
        // already carries.
        originalPriceView.getPaint().setFlags(originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //商品优惠价：现价-优惠券减免金额
        double currentPrice = 0;
        //商品原价
        double originalPrice = 0;
        //优惠券减免金额
        int couponAmount = 0;
        if (!VerifyUtils.isEmpty(item.getCouponInfo())) {
            if (!VerifyUtils.isEmpty(item.getCouponInfo().getCouponList())) {
                if (item.getCouponInfo().getCouponList().size() > 0) {
                    // Only the first coupon's discount is used; with no coupon it stays 0, so the
                    // discounted price equals the original.
                    couponAmount = item.getCouponInfo().getCouponList().get(0).getDiscount();
                }
            }
        }
        helper.getView(R.id.tv_sales_volume).setVisibility(View.GONE);
        if (!VerifyUtils.isEmpty(item.getPriceInfo())) {
            if (!VerifyUtils.isEmpty(item.getPriceInfo().getPrice())) {
                // Example: price 59.9 and discount 10 give a current price of 49.9 and an original
                // price of 59.9; without price info both stay 0.
                currentPrice = item.getPriceInfo().getPrice() - couponAmount;
                originalPrice = item.getPriceInfo().getPrice();
            }
        }
        // The original price is appended as a raw double, so 60 shows as "¥ 60.0", while the
        // current price goes through toDecimal.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getSkuName()) ? "" : item.getSkuName())
                .setText(R.id.tv_coupon_amount, couponAmount + "元优惠")
                .setText(R.id.tv_current_price, "¥ " + VerifyUtils.toDecimal(currentPrice))
                .setText(R.id.tv_original_price, "¥ " + originalPrice)
                .setText(R.id.btn_snatch, "立即抢购")
                .addOnClickListener(R.id.btn_snatch);
    }
}
