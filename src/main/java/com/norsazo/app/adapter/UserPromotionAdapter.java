/*
 * Binds one promotion record to each row, showing the user's avatar, nickname, formatted mobile
 * number and bonus. An avatar starting with http is loaded as a full URL; any other non-empty
 * value is loaded as a path under the fixed attachment base URL.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.UserPromotionRecordEntity;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UserPromotionAdapter extends BaseQuickAdapter<UserPromotionRecordEntity, BaseViewHolder> {
    public UserPromotionAdapter(@LayoutRes int layoutResId, @Nullable List<UserPromotionRecordEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPromotionRecordEntity item) {
        // With an empty avatar no load call is made for iv_avatar; the default image is shown.
        if (!VerifyUtils.isEmpty(item.getAvatar())) {
            if (item.getAvatar().startsWith("http") ||item.getAvatar().startsWith("https")) {
                PicasooUtil.setImageUrl(mContext, item.getAvatar(),R.mipmap.icon_default_image,
                        helper.getView(R.id.iv_avatar));
            } else {
                // A relative value such as "img/a.png" is appended to the attachment base URL
                // before loading.
                String imgUrl = "http://media.example/attachment/" + item.getAvatar();
                PicasooUtil.setImageUrl(mContext, imgUrl,R.mipmap.icon_default_image,
                        helper.getView(R.id.iv_avatar));
            }
        } else {
            helper.setImageResource(R.id.iv_avatar, R.mipmap.icon_default_image);
        }
        // An empty nickname, mobile or bonus shows as empty text; a present mobile goes through
        // VerifyUtils.formatMobile before display.
        helper.setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getNickname()) ? ""
                    : item.getNickname())
                .setText(R.id.tv_user_phone, VerifyUtils.isEmpty(item.getMobile()) ? ""
                        : VerifyUtils.formatMobile(item.getMobile()))
                .setText(R.id.tv_bonus, VerifyUtils.isEmpty(item.getBonus()) ? ""
                        : item.getBonus());
    }
}
