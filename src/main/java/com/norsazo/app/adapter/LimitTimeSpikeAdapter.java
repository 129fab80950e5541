/*
 * Binds one flash-sale goods item to a grid cell sized for three columns across the screen. Each
 * bind computes the image size from the screen width, strikes through the market price and loads
 * the thumbnail from the attachment base path. It then fills the title, sale price and market
 * price, with a "元" suffix on the prices.
 */
package com.norsazo.app.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.app.R;
import com.norsazo.app.entity.LimitTimeSpikeBean;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class LimitTimeSpikeAdapter extends BaseQuickAdapter<LimitTimeSpikeBean.GoodsBean, BaseViewHolder> {

    public LimitTimeSpikeAdapter(@LayoutRes int layoutResId, @Nullable List<LimitTimeSpikeBean.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LimitTimeSpikeBean.GoodsBean item) {
        NiceImageView img = helper.getView(R.id.iv_product_display);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Three columns share the screen width minus 52dp. For example, on a 1080px screen where
        // dip2px(52) returned 156, the width is (1080-156)/3 = 308.
        layoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(52)) / 3;
        // The height uses the same integer width divided by 1.3 and truncated, so 308 gives 236.
        layoutParams.height = (int) (((DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(52)) / 3) / 1.3);
        img.setLayoutParams(layoutParams);
        ((TextView) helper.getView(R.id.original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // The thumb is always appended to the attachment base path, with no check for an absolute
        // URL or an empty value.
        PicasooUtil.setImageUrl(mContext, "http://app.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, img);
        // Gives the launcher's bottom tab bar its data: the fragment array sets the tab count. The
        // label, normal-icon and selected-icon arrays list four tabs each, and entry i of each
        // array belongs to the same tab. A badge index can be set so the base class knows which
        // tab to mark.
        helper.getView(R.id.tv_people_number).setVisibility(View.GONE);
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_spike_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice() + "元")
                .setText(R.id.original_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : item.getMarketprice() + "元");
    }
}
