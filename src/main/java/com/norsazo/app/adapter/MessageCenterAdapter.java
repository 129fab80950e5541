/*
 * Shows message-center entries as rows with a fixed notification icon, the title, the creation
 * time formatted from seconds, and the content, each blank when its field is empty.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.MessageCenterEntity;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description： 消息中心适配器
 **/

public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterEntity, BaseViewHolder> {

    public MessageCenterAdapter(@LayoutRes int layoutResId, @Nullable List<MessageCenterEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterEntity item) {

        // created_at must be a whole-number string of seconds when present, because Long.parseLong
        // throws NumberFormatException for anything else; an empty value leaves the time blank
        // instead of parsing.
        helper.setImageResource(R.id.iv_img, R.mipmap.icon_notification_msg)
                .setText(R.id.tv_name, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle())
                .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreated_at()) ? "" : DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())))
                .setText(R.id.tv_content, VerifyUtils.isEmpty(item.getContent()) ? "" : item.getContent());
    }
}
