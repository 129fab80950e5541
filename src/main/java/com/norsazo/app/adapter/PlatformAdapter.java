/*
 * Shows each ThirdPartyPlatformEntity as an icon and name tile. The icon comes from a drawable
 * resource id held by the entity, not from a URL, and an empty name shows as blank.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ThirdPartyPlatformEntity;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PlatformAdapter extends BaseQuickAdapter<ThirdPartyPlatformEntity, BaseViewHolder> {


    public PlatformAdapter(@LayoutRes int layoutResId, @Nullable List<ThirdPartyPlatformEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdPartyPlatformEntity item) {
        // No child clicks are registered here, so taps reach only the base adapter's item click
        // handling.
        helper.setImageResource(R.id.iv_module_icon, item.getModuleIcon())
                .setText(R.id.tv_module_name, VerifyUtils.isEmpty(item.getModuleName()) ? "" : item.getModuleName());
    }
}
