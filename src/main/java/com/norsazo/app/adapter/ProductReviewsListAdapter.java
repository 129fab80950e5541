/*
 * Lists JudgeListBean reviews, showing a read-only star bar, the reviewer's mobile number passed
 * through VerifyUtils.setTingPhone, a formatted time and the message text. The @Nullable on the
 * constructor comes from io.reactivex.annotations, not the support library.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;

import com.norsazo.app.R;
import com.norsazo.app.entity.ProductReviewsListBean;
import com.norsazo.app.utils.DateUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.RatingBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class ProductReviewsListAdapter extends BaseQuickAdapter<ProductReviewsListBean.JudgeListBean, BaseViewHolder> {
    public ProductReviewsListAdapter(@LayoutRes int layoutResId, @Nullable List<ProductReviewsListBean.JudgeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductReviewsListBean.JudgeListBean item) {
        RatingBarView ratingBar = helper.getView(R.id.rb_score);
        ratingBar.setmClickable(false);
        // A null, empty or non-numeric star value is shown as zero stars.
        ratingBar.setStar(VerifyUtils.strToInt(item.getStar()));

        // createtime is in seconds and is multiplied by 1000 for ms2Date; for example "1500"
        // becomes 1500000 ms. A non-numeric value throws in Long.parseLong.
        helper.setText(R.id.tv_phone, VerifyUtils.isEmpty(item.getMobile()) ? "" :
                VerifyUtils.setTingPhone(item.getMobile()))
                .setText(R.id.tv_time, VerifyUtils.isEmpty(item.getCreatetime()) ? "" :
                        DateUtils.ms2Date(Long.parseLong(item.getCreatetime()) * 1000))
                .setText(R.id.tv_comments, VerifyUtils.isEmpty(item.getMessage()) ? "" : item.getMessage());
    }
}
