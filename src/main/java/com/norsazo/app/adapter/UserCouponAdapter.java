/*
 * Binds one coupon per row: its value and kind, the usage rule, the name, the validity, the
 * address, and a used or expired badge with grey or red price colouring. Type "1" coupons show the
 * benefit amount with a leading marker view. Other types show the discount with a trailing marker
 * view. The status first picks the badge, whether delete shows, and the colour. A non-empty
 * if_invit then runs afterwards and, for 0 or 1, overrides all three, so it wins when both apply.
 * isColor applies one palette to the four price-related text views.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.UserCouponEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：优惠卷
 */
public class UserCouponAdapter extends BaseQuickAdapter<UserCouponEntity, BaseViewHolder> {

    /**
     * Both arguments pass straight to BaseQuickAdapter, which binds each row through convert.
     */
    public UserCouponAdapter(@LayoutRes int layoutResId, @Nullable List<UserCouponEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserCouponEntity item) {
        // This view is fetched once because both the status block and the if_invit block toggle
        // it.
        TextView tv_delete = helper.getView(R.id.tv_delete);

        // Each branch sets the visibility of both marker views, so a recycled row does not keep
        // the other coupon type's marker.
        if ("1".equals(item.getType())) {
            helper.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_price_end).setVisibility(View.GONE);
            String replace = VerifyUtils.isEmpty(item.getBenefit()) ? "" : VerifyUtils.subZeroAndDot(item.getBenefit());
            helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getBenefit()) ? "" : replace);
        } else {
            helper.getView(R.id.tv_price_start).setVisibility(View.GONE);
            helper.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getDiscount()) ? "" : item.getDiscount());
        }

        // The rule line appears only when condition is non-empty. The condition passes through
        // subZeroAndDot and is wrapped in the spend-threshold wording, followed by a fixed note
        // that the coupon stacks with other offers.
        helper.setText(R.id.tv_rule, VerifyUtils.isEmpty(item.getCondition()) ? "" : "满" + VerifyUtils.subZeroAndDot(item.getCondition()) + "元可用。" + "可与其他活动优惠同时享受");
        // An empty type gives a blank label, "1" gives the full-reduction label, and any other
        // non-empty type gives the discount label.
        helper.setText(R.id.tv_voucher_type, VerifyUtils.isEmpty(item.getType()) ? "" : "1".equals(item.getType()) ? "满减券" : "折扣券");


        // The merchant prefix ends in a full-width colon. It is only used when the title is
        // non-empty, so an empty title blanks the name even when a merchant exists.
        String pre = VerifyUtils.isEmpty(item.getMerchname())?"":item.getMerchname()+"：";
        helper.setText(R.id.tv_voucher_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : pre+item.getTitle());
        // BaseQuickAdapter reports taps on tv_delete to the item-child click listener that the
        // adapter's owner sets.
        helper.addOnClickListener(R.id.tv_delete);
        // limit_days takes precedence. Only when it is empty is end_at read as seconds through
        // secondToDate, and an empty end_at leaves just the prefix.
        if(!VerifyUtils.isEmpty(item.getLimit_days())){
            helper.setText(R.id.tv_validity_period, VerifyUtils.isEmpty(item.getLimit_days()) ? "" : item.getLimit_days()+"天内有效");
        }else{
            helper.setText(R.id.tv_validity_period, VerifyUtils.isEmpty(item.getEnd_at()) ? "有效期至：" : "有效期至："+DateUtils.secondToDate(Long.parseLong(item.getEnd_at())));
        }
        helper.setText(R.id.tv_address, VerifyUtils.isEmpty(item.getAddress())?"地址：":"地址："+item.getAddress());

        ImageView imageView = helper.getView(R.id.iv_status);
        // Status "-1" shows the expired icon and "1" shows the used icon; both grey the price and
        // show delete. Any other or empty status hides the badge and delete and colours the price
        // red.
        if (!VerifyUtils.isEmpty(item.getStatus()) && "-1".equals(item.getStatus())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_coupons_expired);
            tv_delete.setVisibility(View.VISIBLE);
            isColor(helper, 0);
        } else if (!VerifyUtils.isEmpty(item.getStatus()) && "1".equals(item.getStatus())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_coupons_use);
            isColor(helper, 0);
            tv_delete.setVisibility(View.VISIBLE);
        } else {
            tv_delete.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            isColor(helper, 1);
        }


        // The isEmpty test runs first, so if_invit is compared only when it is non-empty. A value
        // of 0 forces the usable look, and 1 forces the expired icon, grey text and a visible
        // delete, whatever the status chose. Other values leave the status result in place.
        if (!VerifyUtils.isEmpty(item.getIf_invit()) && item.getIf_invit() == 0) {
            imageView.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
            isColor(helper, 1);
            //隐藏删除
        } else if (!VerifyUtils.isEmpty(item.getIf_invit()) && 1 == item.getIf_invit()) {
            imageView.setVisibility(View.VISIBLE);
            tv_delete.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.icon_coupons_expired);
            isColor(helper, 0);
        }
    }

    // 0: grey (used/expired), otherwise red (usable)
    private void isColor(BaseViewHolder helper, int type) {
        // A type of 0 gives grey, and any other value gives red. The colour is read from the
        // resources on every call.
        if (type == 0) {
            helper.setTextColor(R.id.tv_price_start, mContext.getResources().getColor(R.color.gray_66))
                    .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.gray_66))
                    .setTextColor(R.id.tv_price_end, mContext.getResources().getColor(R.color.gray_66))
                    .setTextColor(R.id.tv_voucher_type, mContext.getResources().getColor(R.color.gray_66));
        } else {

            helper.setTextColor(R.id.tv_price_start, mContext.getResources().getColor(R.color.red))
                    .setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.red))
                    .setTextColor(R.id.tv_price_end, mContext.getResources().getColor(R.color.red))
                    .setTextColor(R.id.tv_voucher_type, mContext.getResources().getColor(R.color.red));

        }

    }

}
