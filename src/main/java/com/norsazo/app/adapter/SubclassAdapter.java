/*
 * Lists merchant categories, putting each entry's catename into tv_subclass_name.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubclassAdapter extends BaseQuickAdapter<MerchantClassEntity, BaseViewHolder> {
    public SubclassAdapter(@LayoutRes int layoutResId, @Nullable List<MerchantClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantClassEntity item) {
        // The empty-string fallback overwrites the view on each bind, so a recycled row never
        // keeps the previous category's name.
        helper.setText(R.id.tv_subclass_name, VerifyUtils.isEmpty(item.getCatename()) ? "" : item.getCatename());
    }

}
