/*
 * Renders scan-and-redeem records: a merchant logo in a circular avatar, the merchant name and a
 * yen-prefixed price. A tap on the details area is reported through the base adapter's child-click
 * callback.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ScanCodeRecordEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/*
 * Describe：扫码核销记录
 */
public class ScanCodeRecordAdapter extends BaseQuickAdapter<ScanCodeRecordEntity, BaseViewHolder> {
    public ScanCodeRecordAdapter(@LayoutRes int layoutResId, @Nullable List<ScanCodeRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanCodeRecordEntity item) {

        // A logo that does not already begin with http, which also covers https, is treated as a
        // relative attachment path and prefixed with the image host; getLogo must be non-null
        // here.
        if (!item.getLogo().startsWith("http") && !item.getLogo().startsWith("https")) {
            PicasooUtil.setImageUrl(mContext, "http://images.example/attachment/" + item.getLogo(), R.mipmap.icon_default_image, (CircleImageView) helper.getView(R.id.iv_avatar));
        } else {
            PicasooUtil.setImageUrl(mContext, item.getLogo(), R.mipmap.icon_default_image, (CircleImageView) helper.getView(R.id.iv_avatar));
        }

        // The yen sign is always kept, so an empty price shows just "¥ ".
        String price = "¥ " + (VerifyUtils.isEmpty(item.getPrice()) ? "" : item.getPrice());

        helper.setText(R.id.tv_shop_name, VerifyUtils.isEmpty(item.getMerchname()) ? "" : item.getMerchname())
                .setText(R.id.tv_price, price)
                .addOnClickListener(R.id.see_details_layout);

    }
}
