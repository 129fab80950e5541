/*
 * Fills one team-member row with an avatar, nickname, real name and join time. The join time is
 * formatted from seconds by DateUtils.secondToDate2. Empty text fields are shown as "" so that
 * recycled rows are cleared.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.MyTeamEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class Member2Adapter extends BaseQuickAdapter<MyTeamEntity, BaseViewHolder> {

    public Member2Adapter(@LayoutRes int layoutResId, @Nullable List<MyTeamEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamEntity item) {

        // A non-null avatar without an http or https scheme gets the attachment base URL
        // prepended; an empty string becomes the bare base URL. A null avatar takes the else
        // branch and is passed on as null, with the default image as placeholder.
        if (item.getAvatar() != null && !item.getAvatar().startsWith("http://") && !item.getAvatar().startsWith("https://")) {
            PicasooUtil.setImageUrl(mContext, "http://blws.example/attachment/" + item.getAvatar(), R.mipmap.icon_default_image,
                    (CircleImageView) helper.getView(R.id.iv_avatar));
        } else {
            PicasooUtil.setImageUrl(mContext, item.getAvatar(), R.mipmap.icon_default_image,
                    (CircleImageView) helper.getView(R.id.iv_avatar));
        }
        // The real name goes into tv_user_name.
        helper.setText(R.id.tv_nickname, VerifyUtils.isEmpty(item.getNickname()) ? "" : item.getNickname())
              .setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getRealname()) ? "" : item.getRealname())
              .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" : DateUtils.secondToDate2
                      (Long.parseLong(item.getCreatetime())));
    }
}
