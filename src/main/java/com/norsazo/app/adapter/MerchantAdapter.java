/*
 * Binds only a merchant image per item. The image comes from the attachment base URL plus the
 * thumb, with a default placeholder. Image taps go to the adapter's child-click listener. Unlike
 * the sibling adapters, the prefix is added whatever form the thumb takes.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.norsazo.app.R;
import com.norsazo.app.entity.RMerchantBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MerchantAdapter extends BaseQuickAdapter<RMerchantBean, BaseViewHolder> {

    /**
     * Set from the constructor argument; convert never reads it.
     */
    private Context mContext;

    public MerchantAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<RMerchantBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RMerchantBean item) {

        ImageView imageView = helper.getView(R.id.iv_img);
        PicasooUtil.setImageResource(VerifyUtils.isEmpty(item.getThumb()) ? "" :
                        "http://blws.example/attachment/" + item.getThumb(),
                R.mipmap.icon_default_image, imageView, 0);
        // Registered on every bind, so taps on any recycled image are reported with that row's
        // position.
        helper.addOnClickListener(R.id.iv_img);
    }
}
