/*
 * Binds currently published mutual advertisements, and the type field chooses one of three row
 * shapes. Type "1" is a coupon, whose nested type_value selects a full-reduction layout or a
 * discount layout with validity text. Type "2" is points, shown in the coupon layout with an
 * amount, a random or normal label and a creation date. Any other type is a physical item shown in
 * a separate goods layout. Every row then gets its release buttons labelled 停止发布, and those and
 * the receive-info buttons are registered as child-click targets, since each of the two layouts
 * carries its own pair.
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
 *
 * Description：互开广告（发布中）
 */
public class MutualAdvertisingAdapter extends BaseQuickAdapter<MutualAdvertisingBean, BaseViewHolder> {

    public MutualAdvertisingAdapter(@LayoutRes int layoutResId, @Nullable List<MutualAdvertisingBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both top-level layouts are toggled in every branch so a recycled row never shows the coupon
     * and goods layouts together.
     */
    @Override
    protected void convert(BaseViewHolder helper, MutualAdvertisingBean item) {

        // (1：优惠券 2：积分 其他：实物)

        //优惠券
        if ("1".equals(item.getType())) {
            helper.getView(R.id.coupon_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.goods_layout).setVisibility(View.GONE);

            // Coupon branches read everything from the nested type_value object, not from the
            // advertisement itself.
            if ("1".equals(item.getType_value().getType())) {
                // Strips trailing zeros, then a trailing dot: "20.50" becomes "20.5" and "10.00"
                // becomes "10". Only zeros after a dot are stripped, and an empty benefit shows
                // blank.
                String quota = VerifyUtils.isEmpty(item.getType_value().getBenefit()) ? "" : VerifyUtils.subZeroAndDot(item.getType_value().getBenefit());
                helper.setText(R.id.tv_price_start, "¥").setText(R.id.tv_price, VerifyUtils.isEmpty(item.getType_value().getBenefit()) ? "" : quota);
                helper.getView(R.id.tv_price_start).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_price_end).setVisibility(View.GONE);
                // The usage rule is shown only for full-reduction coupons and hidden for discount
                // coupons, so the condition text set below appears only in this case.
                helper.getView(R.id.tv_usage_rules).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.tv_price_end, "折").setText(R.id.tv_price, VerifyUtils.isEmpty(item.getType_value().getDiscount()) ? "" : item.getType_value().getDiscount());
                helper.getView(R.id.tv_price_start).setVisibility(View.GONE);
                helper.getView(R.id.tv_price_end).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_usage_rules).setVisibility(View.GONE);
            }

            // An empty condition shows blank.
            String condition = VerifyUtils.isEmpty(item.getType_value().getCondition()) ? "" : VerifyUtils.subZeroAndDot(item.getType_value().getCondition());
            // Like the price, blankness is tested on the raw condition; "200.00" renders as
            // 满200元可用.
            helper.setText(R.id.tv_usage_rules, VerifyUtils.isEmpty(item.getType_value().getCondition()) ? "" : "满" + condition + "元可用")
                    .setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(item.getType_value().getType()) ? "" : ("1".equals(item.getType_value().getType()) ? "满减券" : "折扣券"))
                    .setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(item.getType_value().getTitle()) ? "" : item.getType_value().getTitle());

            // Same validity scheme as the coupon lists: "1" gives days, "2" a seconds range, and
            // other values clear the deadline.
            if ("1".equals(item.getType_value().getTime_type())) {
                helper.setText(R.id.tv_deadline, VerifyUtils.isEmpty(item.getType_value().getLimit_days()) ? "" : item.getType_value().getLimit_days() + "天内有效");
            } else if ("2".equals(item.getType_value().getTime_type())) {
                String startAt = VerifyUtils.isEmpty(item.getType_value().getStart_at()) ? "" : item.getType_value().getStart_at();
                String endAt = VerifyUtils.isEmpty(item.getType_value().getEnd_at()) ? "" : item.getType_value().getEnd_at();
                // Both timestamps are numeric seconds; the deadline stays blank unless both are set.
                helper.setText(R.id.tv_deadline, startAt.isEmpty() || endAt.isEmpty() ? "" : DateUtils.secondToDate2(Long.parseLong(startAt)) + "-" + DateUtils.secondToDate2(Long.parseLong(endAt)));
            } else {
                helper.setText(R.id.tv_deadline, "");
            }

        } else if ("2".equals(item.getType())) {  // 积分

            // Points reuse the coupon layout, with the amount in the price slot and the creation
            // date in the deadline slot.
            helper.getView(R.id.coupon_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.goods_layout).setVisibility(View.GONE);
            //积分类型隐藏折扣单位和使用规则
            helper.getView(R.id.tv_price_end).setVisibility(View.GONE);
            // Hiding the rule matters because a recycled full-reduction row would otherwise still
            // show its condition text.
            helper.getView(R.id.tv_usage_rules).setVisibility(View.GONE);
            // is_random "1" labels the row 随机 and "0" labels it 普通; other values give a blank
            // label. The creation date uses secondToDate, not the range formatter, and created_at
            // must be numeric seconds for Long.parseLong.
            helper.setText(R.id.tv_price_start, "¥").setText(R.id.tv_price, VerifyUtils.isEmpty(item.getType_value().getAmount()) ? "" : item.getType_value().getAmount())
                    .setText(R.id.tv_coupon_type, VerifyUtils.isEmpty(item.getType_value().getIs_random()) ? "" : ("1".equals(item.getType_value().getIs_random()) ? "随机" : ("0".equals(item.getType_value().getIs_random()) ? "普通" : "")))
                    .setText(R.id.tv_coupon_title, VerifyUtils.isEmpty(item.getType_value().getAbout()) ? "" : item.getType_value().getAbout())
                    .setText(R.id.tv_deadline, VerifyUtils.isEmpty(item.getType_value().getCreated_at()) ? "" : DateUtils.secondToDate(Long.parseLong(item.getType_value().getCreated_at())));

        } else {
            //实物
            helper.getView(R.id.coupon_layout).setVisibility(View.GONE);
            // Physical items use the separate goods layout, whose own release and receive-info
            // buttons are registered below.
            helper.getView(R.id.goods_layout).setVisibility(View.VISIBLE);

            // With no type_value, every goods view is reset to defaults so a recycled row shows no
            // earlier item's picture or text.
            if (!VerifyUtils.isEmpty(item.getType_value())) {
                PicasooUtil.setImageUrl(mContext, "http://images.example/attachment/" + item.getType_value().getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));
                helper.setText(R.id.tv_ad_type, "实物")
                        .setText(R.id.tv_goods_title, VerifyUtils.isEmpty(item.getType_value().getTitle()) ? "" : item.getType_value().getTitle())
                        .setText(R.id.tv_desc, VerifyUtils.isEmpty(item.getType_value().getMarketprice()) ? "" : "¥ " + item.getType_value().getMarketprice())
                        .setText(R.id.tv_quantity2, VerifyUtils.isEmpty(item.getType_value().getContent()) ? "" : item.getType_value().getContent());
            } else {
                ((ImageView) helper.getView(R.id.iv_goods_logo)).setImageResource(R.mipmap.icon_default_image);
                // Clearing all three texts pairs with the default image above to give a fully
                // empty goods card.
                helper.setText(R.id.tv_goods_title, "")
                        .setText(R.id.tv_desc, "")
                        .setText(R.id.tv_quantity2, "");
            }
        }

        //发布中布局的按钮
        helper.setText(R.id.tv_release, "停止发布")
                .setText(R.id.tv_release2, "停止发布")
                .addOnClickListener(R.id.tv_release)
                .addOnClickListener(R.id.tv_release2)
                .addOnClickListener(R.id.tv_receive_info)
                .addOnClickListener(R.id.tv_receive_info2);

    }
}
