/*
 * Binds recommended items into a row with an icon, name, two descriptions, address, distance,
 * sales count, price and a struck-through original price. The snatch button is registered as a
 * child click, so a tap on it goes to the adapter's item-child click listener and not the row
 * click.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.ClassifyRecommendBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class ClassifyRecommendAdapter extends BaseQuickAdapter<ClassifyRecommendBean, BaseViewHolder> {


    public ClassifyRecommendAdapter(@LayoutRes int layoutResId, @Nullable List<ClassifyRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyRecommendBean item) {
        // The icon view is cast to NiceImageView, so iv_icon_plan must be that type in the layout
        // or the cast throws. The launcher icon is the placeholder shown while loading.
        PicasooUtil.setImageUrl(mContext, item.getIcon(), R.mipmap.ic_launcher, (NiceImageView) helper.getView(R.id.iv_icon_plan));

        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        // setFlags replaces the paint's flags with strikethrough plus anti-alias, so the original
        // price is drawn crossed out. It runs on every bind, so recycled rows keep the strike.
        tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Each empty field shows blank. The distance value is written into the view with id
        // tv_discount.
        helper.setText(R.id.tv_productName, VerifyUtils.isEmpty(item.getName()) ? "" : item.getName())
                .setText(R.id.tv_desc1, VerifyUtils.isEmpty(item.getDesc1()) ? "" : item.getDesc1())
                .setText(R.id.tv_desc2, VerifyUtils.isEmpty(item.getDesc2()) ? "" : item.getDesc2())
                .setText(R.id.tv_address, VerifyUtils.isEmpty(item.getAddress()) ? "" : item.getAddress())
                .setText(R.id.tv_discount, VerifyUtils.isEmpty(item.getDistance()) ? "" : item.getDistance())
                .setText(R.id.tv_sales_volume, VerifyUtils.isEmpty(item.getSalesVolume()) ? "" : item.getSalesVolume())
                .setText(R.id.tv_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice())
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getOriginalPrice()) ? "" : item.getOriginalPrice())
                .addOnClickListener(R.id.btn_snatch);
    }
}
