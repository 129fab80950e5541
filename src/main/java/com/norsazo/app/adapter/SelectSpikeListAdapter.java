/*
 * Lists goods that can be picked for a new flash sale, showing thumbnail, title, category name and
 * market price per unit.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.SelectSpikeListEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/*
 * Describe：新增秒杀商品 列表
 */
public class SelectSpikeListAdapter extends BaseQuickAdapter<SelectSpikeListEntity, BaseViewHolder> {
    public SelectSpikeListAdapter(@LayoutRes int layoutResId, @Nullable List<SelectSpikeListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSpikeListEntity item) {

        // The thumb is always prefixed with the attachment host, and the launcher icon serves as
        // the placeholder.
        PicasooUtil.setImageUrl(mContext, "http://images.example/attachment/" + item.getThumb(), R.mipmap.ic_launcher, (NiceImageView) helper.getView(R.id.iv_commodity_logo));

        String unit = VerifyUtils.isEmpty(item.getUnit()) ? "" : item.getUnit();

        // The price line is built only when marketprice is non-empty; e.g. price 12 and unit 件
        // give "¥ 12元 /件", while an empty unit leaves the text ending in "/".
        helper.setText(R.id.tv_commodity_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_commodity_desc, VerifyUtils.isEmpty(item.getCatename()) ? "" : item.getCatename())
                .setText(R.id.tv_commodity_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice() + "元 /" + unit);

    }
}
