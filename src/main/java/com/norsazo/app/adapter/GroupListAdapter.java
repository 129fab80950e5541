/*
 * Binds the rows of a group-buy listing from FightGroupSpikeBean: thumbnail, group size, title,
 * original price, and group price per unit. The join button on each row is registered as a child
 * click, so the owning screen can react to it by position.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.FightGroupSpikeBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

/**
 * 拼团列表适配器
 */
public class GroupListAdapter extends BaseQuickAdapter<FightGroupSpikeBean, BaseViewHolder> {

    public GroupListAdapter(@LayoutRes int layoutResId, @Nullable List<FightGroupSpikeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FightGroupSpikeBean item) {
        //商品logo
        PicasooUtil.setImageUrl(mContext, "http://media.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (NiceImageView) helper.getView(R.id.iv_shop_logo));
        helper.setText(R.id.tv_people_number, VerifyUtils.isEmpty(item.getGroupnum()) ? "" : item.getGroupnum() + "人团");
        helper.setText(R.id.tv_product_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // The 原价 prefix marks the regular price, so 20 becomes 原价：¥ 20.
        helper.setText(R.id.tv_original_price, VerifyUtils.isEmpty(item.getPrice()) ? "" : "原价：¥ " + item.getPrice());
        // The emptiness test looks only at groupsprice, and units is added after a slash, so 9.9
        // with 件 gives ¥ 9.9/件.
        helper.setText(R.id.tv_fighting_price, VerifyUtils.isEmpty(item.getGroupsprice()) ? "" : "¥ " + item.getGroupsprice() + "/" + item.getUnits());
        helper.addOnClickListener(R.id.btn_go_fight_group);


    }
}
