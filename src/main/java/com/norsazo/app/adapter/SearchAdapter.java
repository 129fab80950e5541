/*
 * Plain RecyclerView adapter for search results: setData supplies the context and the string list,
 * and onBindViewHolder tags each row with its position. The adapter itself is every row's click
 * listener, reads that tag back and reports the position to OnItemClickListener. setData must run
 * before items appear, because a null list reports zero items and inflation needs the stored
 * context.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norsazo.app.R;

import java.util.List;

/**
 * Describe： 搜索后展示的条目
 */
public class SearchAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context mContext;
    private List<String> mData;
    private OnItemClickListener mItemClickListener;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // onClick later casts this tag to Integer, so it must be set on every bind.
        holder1.itemView.setTag(position);

        holder1.tvFilterStatus.setText(TextUtils.isEmpty(mData.get(position)) ? "" : mData.get(position));
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped silently until setItemClickListener has been called.
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_search_item_layout, null);

        ViewHolder viewHolder = new ViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFilterStatus;

        public ViewHolder(View view) {
            super(view);
            tvFilterStatus = view.findViewById(R.id.tv_filter_status);
        }
    }


    public void setData(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    public void setItemClickListener(OnItemClickListener item) {
        this.mItemClickListener = item;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
