/*
 * Binds AdCollectionRecordEntity rows into a list, showing a user name and a formatted creation
 * time for each row. The types string given to the constructor decides, for every row alike,
 * whether the nickname or the username fills the name field.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;

import com.norsazo.app.R;
import com.norsazo.app.entity.AdCollectionRecordEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class AdCollectionRecordAdapter extends BaseQuickAdapter<AdCollectionRecordEntity, BaseViewHolder> {

    /**
     * Fixed at construction, so one adapter instance never mixes the two name sources.
     */
    private String mTypes;

    public AdCollectionRecordAdapter(@LayoutRes int layoutResId, @Nullable List<AdCollectionRecordEntity> data,String types) {
        super(layoutResId, data);
        this.mTypes = types;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdCollectionRecordEntity item) {
        // Only the exact string "redPackage" picks the nickname; any other value, null included,
        // takes the username branch. In both branches created_at is read as seconds with
        // Long.parseLong, so an empty value shows blank while a non-numeric one throws
        // NumberFormatException.
        if ("redPackage".equals(mTypes)) {
            helper.setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getNickname()) ? "" : item.getNickname())
                    .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreated_at()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())));
        } else {
            helper.setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getUsername()) ? "" : item.getUsername())
                    .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreated_at()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())));
        }
    }
}
