/*
 * Binds each SubmenuBean.MainBean to a grid cell. Its thumb, joined to the attachment base URL,
 * loads into iv_module_icon with a default image, and catename fills tv_module_name.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.SubmenuBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 线下主菜单：一格一个分类图标和名称
 */
public class OfflineMenuAdapter extends BaseQuickAdapter<SubmenuBean.MainBean, BaseViewHolder> {

    /**
     * The layout given here must hold iv_module_icon and tv_module_name.
     */
    public OfflineMenuAdapter(@LayoutRes int layoutResId, @Nullable List<SubmenuBean.MainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmenuBean.MainBean item) {
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_module_icon));
        helper.setText(R.id.tv_module_name, VerifyUtils.isEmpty(item.getCatename()) ? "" : item.getCatename());
    }
}
