/*
 * Binds flash-sale group-buy tiles laid out three across. Each bind resizes the product image to a
 * third of the screen width left after 52dp of spacing, with a height of that width divided by
 * 1.3. It then loads the thumbnail, strikes through the original price, and writes the title, the
 * group size and both prices in 元. The label view is hidden on every row.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 拼团秒杀适配器
 */
public class FightGroupSpikeAdapter extends BaseQuickAdapter<FightGroupSpikeBean, BaseViewHolder> {

    public FightGroupSpikeAdapter(@LayoutRes int layoutResId, @Nullable List<FightGroupSpikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FightGroupSpikeBean item) {
        NiceImageView niceImageView = helper.getView(R.id.iv_product_display);
        ViewGroup.LayoutParams params = niceImageView.getLayoutParams();
        // If dip2px(52) gives 156px on a 1080px-wide screen, the width is (1080 - 156) / 3 = 308.
        int width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(52)) / 3;
        // The integer division runs before the division by 1.3, so 308 / 1.3 = 236.9, which is cut
        // to 236.
        int heigth = (int) ((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(52)) / 3 / 1.3);
        params.width = width;
        params.height = heigth;
        // Setting the params back makes the view request a new layout at the new size.
        niceImageView.setLayoutParams(params);

        //商品展示图
        PicasooUtil.setImageUrl(mContext, "http://media.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, niceImageView);
        //原价
        TextView priceTextView = helper.getView(R.id.original_price);
        // setFlags replaces the paint flags instead of adding to them, so anti-aliasing is set
        // again next to strike-through.
        priceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        helper.setText(R.id.tv_people_number, VerifyUtils.isEmpty(item.getGroupnum()) ? "" : item.getGroupnum() + "人团");
        // tv_spike_price shows groupsprice as the sale price, and original_price shows the regular
        // price.
        helper.setText(R.id.tv_spike_price, VerifyUtils.isEmpty(item.getGroupsprice()) ? "" : item.getGroupsprice() + "元");
        helper.setText(R.id.original_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice() + "元");
        helper.getView(R.id.tv_label).setVisibility(View.GONE);


    }
}
