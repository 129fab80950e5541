/*
 * Binds expired mutual advertisements with the same three shapes as the published list. Type "1"
 * is a coupon from type_value, with a full-reduction or discount price, usage rule and validity.
 * Type "2" is points, with an amount, a random or normal label and a creation date. Any other type
 * is a physical item in the goods layout. In place of release controls, each row registers only
 * the delete buttons of its two layouts as child-click targets.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.norsazo.app.R;
import com.norsazo.app.entity.MutualAdvertisingBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description： 互开广告（已过期）
 **/

public class MutualExpiredAdvertisingAdapter extends BaseQuickAdapter<MutualAdvertisingBean, BaseViewHolder> {


    public MutualExpiredAdvertisingAdapter(@LayoutRes int layoutResId, @Nullable List<MutualAdvertisingBean> data) {
        super(layoutResId, data);
    }

    /**
     * Each branch switches between the coupon and goods layouts explicitly, because a recycled
     * holder may come from a row of another type.
     */
    @Override
    protected void convert(BaseViewHolder helper, MutualAdvertisingBean item) {

        //优惠券
        if ("1".equals(item.getType())) {
            helper.getView(R.id.coupon_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.goods_layout).setVisibility(View.GONE);
            // type_value is dereferenced directly here, so coupon advertisements are expected to
            // carry one.
            if ("1".equals(item.getType_value().getType())) {
                // Strips trailing zeros of a decimal value, then a trailing dot: "20.50" becomes
                // "20.5" and "10.00" becomes "10". A null benefit shows blank.
                String quota = VerifyUtils.subZeroAndDot(item.getType_value().getBenefit());
                // Whether the price is blank depends on the raw benefit; the trimmed quota is used
                // only for display.
                helper.setText(R.id.tv_price_start, "¥")
                        .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getType_value().getBenefit()) ? "" : quota)
                        .getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price_end).setVisibility(View.GONE);
            } else {
                helper.setText(R.id.tv_price_end, "折").setText(R.id.tv_price, VerifyUtils.isEmpty(item.getType_value().getDiscount()) ? "" : item.getType_value().getDiscount());
                helper.getView(R.id.tv_price_start).setVisibility(View.GONE);
                helper.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
            }
            // The trimmed condition is computed before the emptiness test below, which decides
            // whether it is shown.
            String condition = VerifyUtils.subZeroAndDot(item.getType_value().getCondition());
            helper.setText(R.id.tv_usage_rules, VerifyUtils.isEmpty(item.getType_value().getCondition()) ? "" : "满" + condition + "元可用");
            // Unlike the published list, the rule stays visible for discount coupons too, holding
            // whatever condition text was set.
            helper.getView(R.id.tv_usage_rules).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(item.getType_value().getType()) ? "" : ("1".equals(item.getType_value().getType()) ? "满减券" : "折扣券"));
            helper.setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(item.getType_value().getTitle()) ? "" : item.getType_value().getTitle());
            // "1" shows a day count and "2" a seconds range; values other than these leave the
            // deadline text as it was.
            if ("1".equals(item.getType_value().getTime_type())) {
                helper.setText(R.id.tv_deadline, VerifyUtils.isEmpty(item.getType_value().getLimit_days()) ? "" : item.getType_value().getLimit_days() + "天内有效");
            } else if ("2".equals(item.getType_value().getTime_type())) {
                String startAt = VerifyUtils.isEmpty(item.getType_value().getStart_at()) ? "" : item.getType_value().getStart_at();
                String endAt = VerifyUtils.isEmpty(item.getType_value().getEnd_at()) ? "" : item.getType_value().getEnd_at();
                // Both timestamps are numeric seconds; the deadline stays blank unless both are set.
                helper.setText(R.id.tv_deadline, startAt.isEmpty() || endAt.isEmpty() ? "" : DateUtils.secondToDate2(Long.parseLong(startAt)) + "-" + DateUtils.secondToDate2(Long.parseLong(endAt)));
            }

        } else if ("2".equals(item.getType())) {  // 积分

            helper.getView(R.id.coupon_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.goods_layout).setVisibility(View.GONE);
            // The currency prefix is made visible here, since a recycled discount row would have
            // hidden it.
            helper.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_price_end).setVisibility(View.GONE);
            helper.getView(R.id.tv_usage_rules).setVisibility(View.GONE);
            // is_random "1" gives 随机 and "0" gives 普通; created_at must be numeric seconds because
            // Long.parseLong throws otherwise.
            helper.setText(R.id.tv_price_start, "¥")
                    .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getType_value().getAmount()) ? "" : item.getType_value().getAmount())
                    .setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(item.getType_value().getIs_random()) ? "" : ("1".equals(item.getType_value().getIs_random()) ? "随机" : ("0".equals(item.getType_value().getIs_random()) ? "普通" : "")))
                    .setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(item.getType_value().getAbout()) ? "" : item.getType_value().getAbout())
                    .setText(R.id.tv_deadline, VerifyUtils.isEmpty(item.getType_value().getCreated_at()) ? "" : DateUtils.secondToDate(Long.parseLong(item.getType_value().getCreated_at())));

        } else {
            //实物
            helper.getView(R.id.coupon_layout).setVisibility(View.GONE);
            helper.getView(R.id.goods_layout).setVisibility(View.VISIBLE);

            // An absent type_value resets the goods card to the default picture and empty texts so
            // no earlier item's data remains.
            if (!VerifyUtils.isEmpty(item.getType_value())) {
                PicasooUtil.setImageUrl(mContext, "http://images.example/attachment/" + item.getType_value().getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));
                helper.setText(R.id.tv_ad_type, "实物")
                        .setText(R.id.tv_goods_title, VerifyUtils.isEmpty(item.getType_value().getTitle()) ? "" : item.getType_value().getTitle())
                        .setText(R.id.tv_desc, VerifyUtils.isEmpty(item.getType_value().getMarketprice()) ? "" : "¥ " + item.getType_value().getMarketprice())
                        .setText(R.id.tv_quantity2, VerifyUtils.isEmpty(item.getType_value().getContent()) ? "" : item.getType_value().getContent());
            } else {
                ((ImageView) helper.getView(R.id.iv_goods_logo)).setImageResource(R.mipmap.icon_default_image);
                helper.setText(R.id.tv_goods_title, "")
                        .setText(R.id.tv_desc, "")
                        .setText(R.id.tv_quantity2, "");
            }
        }


        // Each layout carries its own delete button, and both route clicks with the row position
        // to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_delete2);

    }
}
