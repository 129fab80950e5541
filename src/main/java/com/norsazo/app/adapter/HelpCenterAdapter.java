/*
 * Shows each help-center entry as a single title line in a quick-adapter list. An empty title is
 * written as an empty string, so a recycled row never keeps an older title.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.HelpCenterEntity;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HelpCenterAdapter extends BaseQuickAdapter<HelpCenterEntity, BaseViewHolder> {
    public HelpCenterAdapter(@LayoutRes int layoutResId, @Nullable List<HelpCenterEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpCenterEntity item) {
        helper.setText(R.id.tv_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }
}
