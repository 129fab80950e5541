/*
 * Binds one goods entry in the specify-delivery picker. It hides the row's checkbox, loads the
 * thumbnail with the launcher icon as placeholder, and writes the title and price into the row's
 * name and distance fields.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.CommodityManageBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 指定配送选择
 */

public class SpecifyDeliveryAdapter extends BaseQuickAdapter<CommodityManageBean, BaseViewHolder> {

    public SpecifyDeliveryAdapter(@LayoutRes int layoutResId, @Nullable List<CommodityManageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityManageBean pulldownList) {
        // The checkbox is hidden on every bind rather than once, so no reused holder shows it.
        helper.getView(R.id.cb_item_check).setVisibility(View.GONE);

        PicasooUtil.setImageUrl(mContext,
                "http://shop.example/attachment/" + pulldownList.getThumb(),
                R.mipmap.ic_launcher, (NiceImageView) helper.getView(R.id.iv_avatar));

        // The title goes into tv_shop_name and the market price into tv_distance, with a "¥"
        // prefix and no space, so 25.00 gives "¥25.00". An empty value leaves its field blank.
        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(pulldownList.getTitle()) ? "" : pulldownList.getTitle())
                .setText(R.id.tv_distance, VerifyUtils.isEmpty(pulldownList.getMarketprice()) ? "" : "¥" + pulldownList.getMarketprice());
    }


}
