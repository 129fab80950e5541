/*
 * Fills one team-member row with an avatar, a merchant badge, nickname, level name, mobile number
 * and join time. The join time is formatted from seconds by DateUtils.secondToDate. The avatar URL
 * rule matches the one in Member2Adapter; this row adds the badge and level and shows the mobile
 * number in place of the real name.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.MyTeamEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<MyTeamEntity, BaseViewHolder> {

    public MemberAdapter(@LayoutRes int layoutResId, @Nullable List<MyTeamEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamEntity item) {

        // A null avatar shows the default image. Avatars without a scheme are prefixed with the
        // attachment base URL.
        if (item.getAvatar() != null && !item.getAvatar().startsWith("http://") && !item.getAvatar().startsWith("https://")) {
            PicasooUtil.setImageUrl(mContext, "http://blws.example/attachment/" + item.getAvatar(), R.mipmap.icon_default_image,
                    (CircleImageView) helper.getView(R.id.iv_avatar));
        } else {
            PicasooUtil.setImageUrl(mContext, item.getAvatar(), R.mipmap.icon_default_image,
                    (CircleImageView) helper.getView(R.id.iv_avatar));
        }
        // The badge shows for any non-empty is_mercher other than "0", such as "1" or "2". A null,
        // "" or "0" value hides it. Both branches set the visibility, so a recycled row never
        // keeps a stale badge.
        if (!VerifyUtils.isEmpty(item.getIs_mercher()) && !"0".equals(item.getIs_mercher())) {
            helper.getView(R.id.iv_shop).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_shop).setVisibility(View.GONE);
        }
        // Each field falls back to "" when empty.
        helper.setText(R.id.tv_nickname, VerifyUtils.isEmpty(item.getNickname()) ? "" : item.getNickname())
              .setText(R.id.tv_grade, VerifyUtils.isEmpty(item.getLevelname()) ? "" : item.getLevelname())
              .setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getMobile()) ? "" : item.getMobile())
              .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.secondToDate
                      (Long.parseLong(item.getCreatetime())));
    }
}
