/*
 * Binds each NewsEntity to a row that shows only its title, in the layout the caller passes.
 */
package com.norsazo.app.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.norsazo.app.R;
import com.norsazo.app.entity.NewsEntity;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One row per news article: its title; an empty title shows as blank.
 */
public class NewsAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {
    /**
     * The caller's layout must contain tv_news_title.
     */
    public NewsAdapter(@LayoutRes int layoutResId, @Nullable List<NewsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsEntity item) {
        helper.setText(R.id.tv_news_title, VerifyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
    }
}
