/*
 * Generic base for ListView-style adapters that keeps the data list and the item layout id.
 * getView gets a CommonViewHolder, either by inflating a new row or by reading the tag of a
 * recycled one. It then passes the holder, the item and the position to the subclass's convert,
 * which is the only method a subclass must write.
 */
package com.norsazo.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonNoAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;

    public CommonNoAdapter(Context context, List<T> datas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
    }

    private CommonViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return CommonViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

    public abstract void convert(CommonViewHolder holder, T itemData,int position);

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing.
        return mDatas != null ? mDatas.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // getItem reads the list directly, so position must be between 0 and getCount minus one.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuse depends on convertView carrying its holder as a tag, which CommonViewHolder sets
        // when it inflates the row.
        final CommonViewHolder viewHolder = getViewHolder(position, convertView,
                parent);
        convert(viewHolder, getItem(position), position );

        return viewHolder.getConvertView();
    }

}
