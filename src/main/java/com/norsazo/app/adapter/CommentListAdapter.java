/*
 * Fills each comment row with the commenter's avatar, name, time and text from a CommentListBean.
 * The avatar URL is used exactly as stored, with the launcher icon as placeholder. The iv_img1
 * view appears only on the first row of the list.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.entity.CommentListBean;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 评论列表Adapter
 */
public class CommentListAdapter extends BaseQuickAdapter<CommentListBean , BaseViewHolder> {

    public CommentListAdapter(@LayoutRes int layoutResId, @Nullable List<CommentListBean> data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, CommentListBean item) {

        PicasooUtil.setImageUrl(mContext,item.getIcon(), R.mipmap.ic_launcher, (CircleImageView) helper.getView(R.id.iv_avatar));
        // Layout position 0 is the top row. Holders are recycled, so the else branch must hide the
        // image again, or a reused first-row holder would keep it visible further down.
        if (helper.getLayoutPosition() == 0){
            helper.getView(R.id.iv_img1).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_img1).setVisibility(View.GONE);
        }
        // The tv_coupon_title and tv_coupon_content ids belong to the layout in use, but here they
        // carry the comment time and the comment body.
        helper.setText(R.id.tv_user_name ,VerifyUtils.isEmpty(item.getUserName()) ? "" : item.getUserName())
                .setText(R.id.tv_coupon_title , VerifyUtils.isEmpty(item.getTime()) ? "" : item.getTime())
                .setText(R.id.tv_coupon_content , VerifyUtils.isEmpty(item.getContent()) ? "" : item.getContent());

    }
}
