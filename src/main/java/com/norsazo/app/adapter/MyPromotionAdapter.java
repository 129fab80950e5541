/*
 * Fills one promotion row per MyPromotionBean. The icon loads from the bean's URL with a default
 * image. Each text is blank when its value is empty; otherwise price, commission ratio, promotion
 * count and earnings get their prefix or suffix.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.MyPromotionBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的推广列表适配器. tv_spread reaches the child-click listener.
 */
public class MyPromotionAdapter extends BaseQuickAdapter<MyPromotionBean, BaseViewHolder> {

    public MyPromotionAdapter(@LayoutRes int layoutResId, @Nullable List<MyPromotionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPromotionBean item) {
        PicasooUtil.setImageUrl(mContext, item.getIcon(), R.mipmap.icon_default_image, helper.getView(R.id.iv_icon));
        // Example: price "12.5" shows "¥ 12.5" and promotionTimes "3" shows "推广 3次". An empty
        // price shows blank rather than a bare "¥ ".
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getProductName()) ? "" : item.getProductName())
                .setText(R.id.tv_is_support, VerifyUtils.isEmpty(item.getIsSupport()) ? "" : item.getIsSupport())
                .setText(R.id.tv_is_brokerage, VerifyUtils.isEmpty(item.getIsBrokerage()) ? "" : item.getIsBrokerage())
                .setText(R.id.tv_is_shipping, VerifyUtils.isEmpty(item.getIsShipping()) ? "" : item.getIsShipping())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : "¥ " + item.getPrice())
                .setText(R.id.tv_commission_ratio, VerifyUtils.isEmpty(item.getCommissionRatio()) ? "" : "佣金比例 " + item.getCommissionRatio())
                .setText(R.id.tv_promotion_times, VerifyUtils.isEmpty(item.getPromotionTimes()) ? "" : "推广 " + item.getPromotionTimes() + "次")
                .setText(R.id.tv_get_commission, VerifyUtils.isEmpty(item.getGetCommission()) ? "" : "赚 ¥" + item.getGetCommission())
                .addOnClickListener(R.id.tv_spread);
    }
}
