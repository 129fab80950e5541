/*
 * Binds each StoreEvaluationBean to a row in the full review list. The row shows an avatar, a
 * read-only star rating, a nine-grid of the review's picture URLs, the user name, formatted time
 * and comment text, and fixed like and comment labels. approval_layout and review_layout are
 * registered as child click targets, so taps on them reach the adapter's child-click listener with
 * the row position.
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 门店评价列表
 */
public class StoreEvaluationListAdapter extends BaseQuickAdapter<StoreEvaluationBean, BaseViewHolder> {

    public StoreEvaluationListAdapter(@LayoutRes int layoutResId, @Nullable List<StoreEvaluationBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreEvaluationBean item) {
        PicasooUtil.setImageUrl(mContext, "http://shop.example/attachment/" + item.getThumb(), R.mipmap.icon_default_image, (CircleImageView) helper.getView(R.id.iv_avatar));
        RatingBarView ratingBarView = helper.getView(R.id.rating_bar);
        ratingBarView.setmClickable(false);
        ratingBarView.setStar(VerifyUtils.strToInt(item.getScore()));
        NineGridTestLayout nineGridTestLayout = helper.getView(R.id.nine_test_layout);
        // The grid is configured and given this item's getPictureUrls() on every bind, so a
        // recycled row shows only the current review's pictures.
        nineGridTestLayout.setIsShowAll(false);
        nineGridTestLayout.setUrlList(item.getPictureUrls());
        // A non-empty created_at must parse as a long, or Long.parseLong throws and the bind
        // fails.
        helper.setText(R.id.tv_user_name, VerifyUtils.isEmpty(item.getUser_name()) ? "" : item.getUser_name())
                .setText(R.id.tv_evaluation_time, VerifyUtils.isEmpty(item.getCreated_at()) ? "" :
                        DateUtils.secondToDate2(Long.parseLong(item.getCreated_at())))
                .setText(R.id.tv_evaluation_type, "消费和评价")
                .setText(R.id.tv_comment_content, VerifyUtils.isEmpty(item.getContent()) ? "" : item.getContent())
                .setText(R.id.tv_approval,"赞")
                .setText(R.id.tv_review, "评论")
                .addOnClickListener(R.id.approval_layout)
                .addOnClickListener(R.id.review_layout);
    }

}
