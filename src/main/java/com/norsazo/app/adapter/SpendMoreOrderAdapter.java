/*
 * Binds one order row: a thumbnail, order number, the entity's own status text, goods name,
 * creation time, item count and paid amount. All the text is set in one chained call inside a try
 * block. A bad value therefore skips the rest of that row instead of leaving convert with an
 * exception.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.SpendMoreOrderEntity;
import com.norsazo.app.utils.AmountUtil;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.othershe.library.NiceImageView;

import java.util.List;

public class SpendMoreOrderAdapter extends BaseQuickAdapter<SpendMoreOrderEntity, BaseViewHolder> {


    public SpendMoreOrderAdapter(@LayoutRes int layoutResId, @Nullable List<SpendMoreOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpendMoreOrderEntity spendMoreOrderEntity) {

        // Unlike the other adapters here, the thumbnail URL is used as it is, with no
        // attachment-host prefix.
        PicasooUtil.setImageUrl(mContext, spendMoreOrderEntity.getGoods_thumbnail_url(), R.mipmap.icon_default_image, (NiceImageView) holder.getView(R.id.iv_thumbnail));


        // The chain runs in order. If formatting the time or parsing the amount throws, fields set
        // earlier keep their new text and later ones keep what the recycled row showed, and the
        // exception is only printed. The amount goes through Long.valueOf and AmountUtil.changeF2Y
        // before "实付：" is prepended.
        try {
            holder.setText(R.id.tv_order_number, VerifyUtils.isEmpty(spendMoreOrderEntity.getOrder_sn()) ? "订单号：" : "订单号：" + spendMoreOrderEntity.getOrder_sn())
                    .setText(R.id.tv_order_status, VerifyUtils.isEmpty(spendMoreOrderEntity.getOrder_status_desc()) ? "" : spendMoreOrderEntity.getOrder_status_desc())
                    .setText(R.id.tv_goods_title, VerifyUtils.isEmpty(spendMoreOrderEntity.getGoods_name()) ? "" : spendMoreOrderEntity.getGoods_name())
                    .setText(R.id.tv_order_time, VerifyUtils.isEmpty(spendMoreOrderEntity.getOrder_create_time()) ? "下单时间：" : "下单时间：" + DateUtils.secondToDate2((spendMoreOrderEntity.getOrder_create_time())))
                    .setText(R.id.tv_goods_number, "共" + spendMoreOrderEntity.getGoods_quantity() + "件商品")
                    .setText(R.id.tv_total, "实付：" + AmountUtil.changeF2Y(Long.valueOf(spendMoreOrderEntity.getOrder_amount())));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
