/*
 * Shows each goods entry of the offline spike list as one row with its thumbnail, a progress bar,
 * a sold label, a title and two prices. The same percent value drives both the bar and the sold
 * label. The buy button is only registered for child clicks, so whatever owns this adapter decides
 * what a purchase does.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.norsazo.app.R;
import com.norsazo.app.entity.OfflineSpikeListEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 线下秒杀商品列表适配器
 */
public class OfflineSpikeListAdapter extends BaseQuickAdapter<OfflineSpikeListEntity.GoodsBean, BaseViewHolder> {

    public OfflineSpikeListAdapter(@LayoutRes int layoutResId, @Nullable List<OfflineSpikeListEntity.GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflineSpikeListEntity.GoodsBean item) {
        //商品图片
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_shop_logo));

        //ProgressBar
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        // getPercent also feeds the sold label below, so a value of 40 sets the bar's progress to
        // 40 and shows 40%.
        progressBar.setProgress(item.getPercent());

        // Empty title or price values show as empty text instead of a bare prefix such as the
        // currency sign.
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle()) //商品标题
                .setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "原价：¥ " + item.getMarketprice()) //原价
                .setText(R.id.tv_fighting_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : "¥ " + item.getPrice() + "/杯") //现价
                .setText(R.id.tv_sold, "已售" + item.getPercent() + "%")
                .addOnClickListener(R.id.btn_buy);
    }
}
