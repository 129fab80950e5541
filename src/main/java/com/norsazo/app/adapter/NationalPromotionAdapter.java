/*
 * Binds each NationalPromotionBean to a row: the share image from shareico with a default image,
 * then title, content from getContext and bonus behind a label, each blank when empty.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.NationalPromotionBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the shop's promotion goods: share image, title, content and commission. tv_delete
 * reaches the child-click listener.
 */
public class NationalPromotionAdapter extends BaseQuickAdapter<NationalPromotionBean, BaseViewHolder> {

    public NationalPromotionAdapter(@LayoutRes int layoutResId, @Nullable List<NationalPromotionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NationalPromotionBean item) {
        // shareico is a relative path under the attachment base URL.
        PicasooUtil.setImageUrl(mContext, "http://media.example/attachment/" + item.getShareico(), R.mipmap.icon_default_image, helper.getView(R.id.iv_share_image));
        helper.setText(R.id.tv_share_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_share_content, VerifyUtils.isEmpty(item.getContext()) ? "" : item.getContext())
                .setText(R.id.tv_brokerage, VerifyUtils.isEmpty(item.getBonus()) ? "" : "推广佣金 ¥" + item.getBonus())
                .addOnClickListener(R.id.tv_delete);
    }
}
