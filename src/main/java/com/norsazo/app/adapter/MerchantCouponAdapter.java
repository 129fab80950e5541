/*
 * Binds each coupon a merchant has published to a list row; BaseQuickAdapter calls convert once
 * per bound item with a view holder that may be recycled. convert picks the price layout from the
 * type field. Type "1" shows a currency prefix before the trimmed benefit, and any other value,
 * null included, shows the discount with a suffix. It then fills the usage rule, type label,
 * title, validity text and remaining count. Last, it registers the delete and edit buttons as
 * child-click targets, so the hosting screen reacts to them through the adapter's item-child click
 * listener.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.CouponBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description： 商家发布的优惠券适配器
 **/

public class MerchantCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public MerchantCouponAdapter(@LayoutRes int layoutResId, @Nullable List<CouponBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs on every bind, so each branch gives both price views an explicit visibility; leaving
     * one out would let a row recycled from the other coupon type keep showing the wrong unit.
     */
    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        //优惠券类型(1-满减券;2-折扣券)

        if ("1".equals(item.getType())) {
            helper.setText(R.id.tv_price_start, "¥");
            // Strips trailing zeros, then a trailing dot: "20.50" becomes "20.5" and "10.00"
            // becomes "10". Only zeros after a dot are stripped, and an empty benefit shows blank.
            String quota = VerifyUtils.isEmpty(item.getBenefit()) ? "" : VerifyUtils.subZeroAndDot(item.getBenefit());
            helper.setText(R.id.tv_price, quota);
            helper.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_price_end).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_price_end, "折");
            helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getDiscount()) ? "" : item.getDiscount());
            helper.getView(R.id.tv_price_start).setVisibility(View.GONE);
            helper.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
        }
        String condition = VerifyUtils.isEmpty(item.getCondition()) ? "" : VerifyUtils.subZeroAndDot(item.getCondition());
        // Blank-versus-filled is decided on the raw condition, and the trimmed value is used only
        // for display, so "100.00" renders as 满100元可用.
        helper.setText(R.id.tv_usage_rules, VerifyUtils.isEmpty(item.getCondition()) ? "" : "满" + condition + "元可用");
        // Null or empty type gives a blank label, and any value other than "1" is labelled a
        // discount coupon, matching the price branch above.
        helper.setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(item.getType()) ? "" : ("1".equals(item.getType()) ? "满减券" : "折扣券"));
        helper.setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // Time type "1" gives a day count and "2" a start-end range; any other value clears the
        // deadline, so a recycled row shows no stale date.
        if ("1".equals(item.getTime_type())) {
            // A limit_days of "7" renders as 7天内有效.
            helper.setText(R.id.tv_deadline, VerifyUtils.isEmpty(item.getLimit_days()) ? "" : item.getLimit_days() + "天内有效");
        } else if ("2".equals(item.getTime_type())) {
            String startAt = VerifyUtils.isEmpty(item.getStart_at()) ? "" : item.getStart_at();
            String endAt = VerifyUtils.isEmpty(item.getEnd_at()) ? "" : item.getEnd_at();
            // Start and end are in seconds. The deadline stays blank unless both fields are set.
            helper.setText(R.id.tv_deadline, startAt.isEmpty() || endAt.isEmpty() ? "" : DateUtils.secondToDate2(Long.parseLong(startAt)) + "-" + DateUtils.secondToDate2(Long.parseLong(endAt)));
        } else {
            helper.setText(R.id.tv_deadline, "");
        }
        helper.setText(R.id.tv_quantity, VerifyUtils.isEmpty(item.getNum()) ? "" : "剩余数量：" + item.getNum());
        // Both buttons report to the adapter's item-child click listener, which receives the
        // clicked view and the row position.
        helper.addOnClickListener(R.id.tv_delete_btn)
                .addOnClickListener(R.id.tv_edit_btn);
    }
}
