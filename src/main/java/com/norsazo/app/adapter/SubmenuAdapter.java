/*
 * Shows module entries, each with an icon loaded through PicasooUtil and a category name.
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
 * 模块
 */
public class SubmenuAdapter extends BaseQuickAdapter<SubmenuBean.RateBean, BaseViewHolder> {

    public SubmenuAdapter(@LayoutRes int layoutResId, @Nullable List<SubmenuBean.RateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubmenuBean.RateBean item) {
        // The icon URL is a fixed attachment base path followed by the item's thumb value, with
        // icon_default_image as placeholder; an empty name is bound as an empty string so recycled
        // rows are cleared.
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_module_icon));
        helper.setText(R.id.tv_module_name, VerifyUtils.isEmpty(item.getCatename()) ? "" : item.getCatename());
    }
}
