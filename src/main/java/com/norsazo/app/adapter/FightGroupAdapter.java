/*
 * Binds group-buy product rows for editing: thumbnail, title, single and group prices, group size
 * and the leader discount. The edit and delete buttons are registered as child clicks for the
 * owning screen. The leader-discount line depends on headstype: 0 shows a fixed money amount and 1
 * shows a discount rate in 折.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.FightGroupBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FightGroupAdapter extends BaseQuickAdapter<FightGroupBean, BaseViewHolder> {

    public FightGroupAdapter(@LayoutRes int layoutResId, @Nullable List<FightGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FightGroupBean item) {
        //商品logo
        PicasooUtil.setImageResource("http://media.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_commodity_logo), 0);
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // tv_discount shows singleprice with the 单买价 label; tv_price shows groupsprice with "¥ ".
        helper.setText(R.id.tv_discount, VerifyUtils.isEmpty(item.getSingleprice()) ? "" : "单买价 " + item.getSingleprice());
        helper.setText(R.id.tv_price, VerifyUtils.isEmpty(item.getGroupsprice()) ? "" : "¥ " + item.getGroupsprice());
        // The group size gets the 人拼团 suffix, so 3 becomes 3人拼团.
        helper.setText(R.id.tv_collage, VerifyUtils.isEmpty(item.getGroupnum()) ? "" : item.getGroupnum() + "人拼团");

        // Child clicks let the owner tell edit from delete by view id and row position.
        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_delete);

        // With headstype 0 and headsmoney 5 the line reads 团长优惠：¥5, and with headstype 1 and
        // headsdiscount 9 it reads 团长优惠：9折. Any other headstype sets no text here.
        if ("0".equals(item.getHeadstype())) {
            helper.setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getHeadsmoney()) ? "" : "团长优惠：¥" + item.getHeadsmoney());
        } else if ("1".equals(item.getHeadstype())) {
            helper.setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getHeadsdiscount()) ? "" : "团长优惠：" + item.getHeadsdiscount() + "折");
        }

    }
}
