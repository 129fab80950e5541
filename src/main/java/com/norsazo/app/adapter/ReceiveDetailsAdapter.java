/*
 * Renders ReceiveDetailsEntity rows with an avatar, nickname, amount with "元" appended, and a date
 * from a seconds timestamp. An avatar value that starts with "http" is loaded as a full URL, and
 * any other value is treated as a path under the attachment base URL.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.ReceiveDetailsEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ReceiveDetailsAdapter extends BaseQuickAdapter<ReceiveDetailsEntity, BaseViewHolder> {

    public ReceiveDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<ReceiveDetailsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveDetailsEntity item) {

        // With an empty avatar no image is requested, so the view is reset to the default image.
        if (!VerifyUtils.isEmpty(item.getAvatar())) {
            // Both http and https URLs pass this test, because each starts with "http".
            if (item.getAvatar().startsWith("http") || item.getAvatar().startsWith("https")) {
                PicasooUtil.setImageUrl(mContext, item.getAvatar(), R.mipmap.icon_default_image,
                        (CircleImageView) helper.getView(R.id.iv_avatar));
            } else {
                String avatar = "http://img.shop.example/attachment/" + item.getAvatar();
                PicasooUtil.setImageUrl(mContext, avatar, R.mipmap.icon_default_image,
                        (CircleImageView) helper.getView(R.id.iv_avatar));
            }
        } else {
            helper.setImageResource(R.id.iv_avatar, R.mipmap.icon_default_image);
        }

        // For example, a money of "8.8" shows as "8.8元". created_at must be numeric seconds, or
        // Long.parseLong throws.
        helper.setText(R.id.tv_name, VerifyUtils.isEmpty(item.getNickname()) ? "" : item.getNickname())
                .setText(R.id.tv_amount, VerifyUtils.isEmpty(item.getMoney()) ? "" : (item.getMoney() + "元"))
                .setText(R.id.tv_data, VerifyUtils.isEmpty(item.getCreated_at()) ? "" :
                        DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())));
    }
}
