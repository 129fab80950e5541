/*
 * Binds each saved-product entry to one list row. The thumbnail path is joined to a fixed
 * attachment base URL and loaded into the logo view, and the title, short title and market price
 * are written as text. BaseQuickAdapter calls convert for each row it shows and reuses view
 * holders, so every field is set on each call.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.CollectionProductEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 我的收藏商品Adapter
 */
public class CollectionProductAdapter extends BaseQuickAdapter<CollectionProductEntity , BaseViewHolder> {



    public CollectionProductAdapter(@LayoutRes int layoutResId, @Nullable List<CollectionProductEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionProductEntity item) {
        //商品logo
        PicasooUtil.setImageUrl(mContext,"http://media.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_logo));
        // Empty fields become empty strings instead of being skipped, so a reused row never keeps
        // the previous item's text. The price gets its ¥ prefix only when present, so 12.50 shows
        // as ¥ 12.50.
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_desc,VerifyUtils.isEmpty(item.getShorttitle()) ? "" : item.getShorttitle())
                .setText(R.id.tv_price,VerifyUtils.isEmpty(item.getMarketprice()) ? "" : "¥ " + item.getMarketprice());
    }

}
