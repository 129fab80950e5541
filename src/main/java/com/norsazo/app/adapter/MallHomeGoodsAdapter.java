/*
 * Binds a mall goods item to a cell in a two-column home grid. It sizes the cell and a square
 * image from the screen width, then loads the thumbnail. The title and market price are filled in,
 * and taps on the buy button reach the child-click listener. MallHomeMultiAdapter creates this
 * adapter for each goods section.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norsazo.app.R;
import com.norsazo.app.entity.MallGoodsEneity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallHomeGoodsAdapter extends BaseQuickAdapter<MallGoodsEneity, BaseViewHolder> {

    public MallHomeGoodsAdapter(@LayoutRes int layoutResId, @Nullable List<MallGoodsEneity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallGoodsEneity item) {
        //计算列宽
        LinearLayout layout = helper.getView(R.id.layout);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // Two columns share the screen width minus 30dp of margins. For example, if dip2px(30)
        // returned 90 on a 1080px screen, each column is (1080-90)/2 = 495px.
        layoutParams.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(30)) / 2;
        layout.setLayoutParams(layoutParams);
        //计算图片宽高
        ImageView imageView = helper.getView(R.id.iv_goods_logo);
        ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
        layoutParams2.width = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(30)) / 2;
        // The height equals the width, which keeps the image square at the column width.
        layoutParams2.height = (DisplayUtil.getScreenWidth(mContext) - DisplayUtil.dip2px(30)) / 2;
        imageView.setLayoutParams(layoutParams2);
        // Checking for the "http" prefix also matches "https", so the second test adds nothing.
        // Any URL with either scheme is loaded as it stands.
        if (!VerifyUtils.isEmpty(item.getThumb()) && (item.getThumb().startsWith("http")
                || item.getThumb().startsWith("https"))) {
            PicasooUtil.setImageUrl(mContext, item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));
        } else {
            if (!VerifyUtils.isEmpty(item.getThumb())) {
                PicasooUtil.setImageUrl(mContext, "http://app.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, helper.getView(R.id.iv_goods_logo));
            } else {
                // An empty thumb sets the placeholder directly instead of starting a network load.
                imageView.setImageResource(R.mipmap.icon_default_image);
            }
        }
        helper.setText(R.id.tv_goods_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_goods_price, VerifyUtils.isEmpty(item.getMarketprice()) ? "¥ " : "¥ " + item.getMarketprice())
                .addOnClickListener(R.id.tv_buy);
    }
}
