/*
 * Renders a store review row. It shows the avatar, loaded from the attachment base URL into a
 * circular view, a read-only star bar from the score string, a picture grid, a collapsible comment
 * text, and the user name and date. All widget settings are applied again on each bind, so a
 * recycled row picks up the current item's state.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.StoreEvaluationBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.NineGridTestLayout;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zly.widget.CollapsedTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ProductDetailsEvaluationAdapter extends BaseQuickAdapter<StoreEvaluationBean, BaseViewHolder> {

    public ProductDetailsEvaluationAdapter(@LayoutRes int layoutResId, @Nullable List<StoreEvaluationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreEvaluationBean item) {

        String avatar = "http://img.shop.example/attachment/" + item.getThumb();
        PicasooUtil.setImageUrl(mContext, avatar, R.mipmap.icon_default_image,
                (CircleImageView) helper.getView(R.id.iv_avatar));

        RatingBarView ratingBar = helper.getView(R.id.rating_bar);
        // Turning clicks off keeps the bar display-only, so a tap cannot change the score that is
        // shown.
        ratingBar.setmClickable(false);
        ratingBar.setStar(VerifyUtils.strToInt(item.getScore()));

        NineGridTestLayout nineGridTestLayout = helper.getView(R.id.nine_test_layout);
        nineGridTestLayout.setIsShowAll(false);
        // The grid receives the item's picture URL list on every bind, replacing the list of the
        // row's previous item.
        nineGridTestLayout.setUrlList(item.getPictureUrls());

        CollapsedTextView collapsedTextView = helper.getView(R.id.tv_comment_content);
        // The comment collapses after 3 lines, with "全文" and "收起" as its toggle labels and the tip
        // colour taken from R.color.color_green.
        collapsedTextView.setCollapsedLines(3);
        collapsedTextView.setExpandedText("全文");
        collapsedTextView.setCollapsedText("收起");
        collapsedTextView.setTipsGravity(1);
        collapsedTextView.setTipsColor(mContext.getResources().getColor(R.color.color_green));

        // created_at holds seconds and goes through Long.parseLong, so a non-numeric value throws.
        // Every row gets the same fixed evaluation type text.
        helper.setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name())
                .setText(R.id.tv_evaluation_time, VerifyUtils.isEmpty(item.getCreated_at()) ? "" :
                        DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())))
                .setText(R.id.tv_evaluation_type, "消费后评价")
                .setText(R.id.tv_comment_content, VerifyUtils.isEmpty(item.getContent()) ? "" : item.getContent());

    }
}
