/*
 * RecyclerView adapter for a list of filter labels. setData supplies the Context and the strings.
 * It must run before rows are created, because onCreateViewHolder inflates with that Context. Each
 * bind stores the row's position as the item view's tag, and the one click handler reads it back
 * and passes it to the registered OnItemClickListener.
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

public class FilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<String> mData;
    private Context mContext;
    private OnItemClickListener mItemClickListener;

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The tag is rewritten on every bind, so a recycled row reports its current position when
        // clicked.
        viewHolder.itemView.setTag(position);
        viewHolder.tvFilterStatus.setText(TextUtils.isEmpty(mData.get(position)) ? "" : mData.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(mContext, R.layout.item_order_filter_item_layout, null);
        ViewHolder holder = new ViewHolder(inflate);
        // One listener, this adapter, serves every row, and the tag set in onBindViewHolder tells
        // the rows apart.
        inflate.setOnClickListener(this);
        return holder;
    }

    /**
     * setData does not call notifyDataSetChanged, so callers must refresh the list after replacing
     * the data.
     */
    public void setData(Context context, List<String> dataList) {
        mContext = context;
        mData = dataList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View view) {
        if (mItemClickListener != null) {
            // Clicks made before a listener is set are ignored.
            mItemClickListener.onItemClick((Integer) view.getTag());
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFilterStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            tvFilterStatus = itemView.findViewById(R.id.tv_filter_status);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


}
