/*
 * Binds each StoreEvaluationBean to a review card. The card has an avatar in a CircleImageView, a
 * read-only star rating, a comment body that collapses when long, and the user name, formatted
 * time and a fixed type label. Unlike StoreEvaluationListAdapter, it shows no picture grid and
 * registers no click targets.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zly.widget.CollapsedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 门店评价
 */
public class StoreEvaluationAdapter extends BaseQuickAdapter<StoreEvaluationBean, BaseViewHolder> {

    public StoreEvaluationAdapter(@LayoutRes int layoutResId, @Nullable List<StoreEvaluationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreEvaluationBean item) {
        // The avatar URL is built from getThumb() appended to the attachment base URL.
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (CircleImageView) helper.getView(R.id.iv_avatar));
        RatingBarView ratingBarView = helper.getView(R.id.rating_bar);
        // Disabling clicks keeps the rating display-only. The star count is getScore() converted
        // by VerifyUtils.strToInt.
        ratingBarView.setmClickable(false);
        ratingBarView.setStar(VerifyUtils.strToInt(item.getScore()));
        CollapsedTextView collapsedTextView = helper.getView(R.id.tv_comment_content);
        // Comments longer than three lines collapse. The toggle tips use the labels 全文 and 收起,
        // coloured from color_green.
        collapsedTextView.setCollapsedLines(3);
        collapsedTextView.setExpandedText("全文");
        collapsedTextView.setCollapsedText("收起");
        collapsedTextView.setTipsGravity(1);
        collapsedTextView.setTipsColor(mContext.getResources().getColor(R.color.color_green));
        // A non-empty created_at goes through Long.parseLong before DateUtils.secondToDate2
        // formats it. It must be a decimal integer, or this bind throws NumberFormatException.
        helper.setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getUser_name())?"":item.getUser_name())
                .setText(R.id.tv_evaluation_time,VerifyUtils.isEmpty(item.getCreated_at())?"":
                        DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())))
                .setText(R.id.tv_evaluation_type,"消费后评价")
                .setText(R.id.tv_comment_content,VerifyUtils.isEmpty(item.getContent())?"":item.getContent());
    }


}
