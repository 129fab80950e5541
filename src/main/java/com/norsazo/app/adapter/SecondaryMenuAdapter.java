/*
 * Binds second-level merchant categories to menu cells: each thumbnail is loaded from the
 * attachment image host with a default placeholder, and the category name is shown, blank when
 * empty.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/*
 * Describe：2级菜单
 */
public class SecondaryMenuAdapter extends BaseQuickAdapter<MerchantClassEntity, BaseViewHolder> {
    public SecondaryMenuAdapter(@LayoutRes int layoutResId, @Nullable List<MerchantClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantClassEntity item) {

        // The thumb is always treated as a relative path and prefixed, unlike adapters that first
        // check for an http scheme.
        PicasooUtil.setImageResource("http://images.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_module_icon), 0);

        helper.setText(R.id.tv_module_name, VerifyUtils.isEmpty(item.getCatename()) ? "" : item.getCatename());
    }
}
