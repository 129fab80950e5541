/*
 * Fills each store-management cell from a StoreManageBean, using its icon as a drawable resource
 * id and its name as the label.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.norsazo.app.R;
import com.norsazo.app.entity.StoreManageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SManageAdapter extends BaseQuickAdapter<StoreManageBean, BaseViewHolder> {

    private Context mContext;

    public SManageAdapter(Context mContext, @LayoutRes int layoutResId, @Nullable List<StoreManageBean> data) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreManageBean item) {

        ImageView ivImg = helper.getView(R.id.iv_img);
        // getIcon is handed to setImageResource, so it must hold a valid drawable resource id
        // rather than a URL.
        helper.setImageResource(R.id.iv_module_image, item.getIcon())
                .setText(R.id.tv_module_name, item.getName());
    }

}
