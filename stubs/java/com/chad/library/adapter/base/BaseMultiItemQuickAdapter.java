// Stand-in for the com.chad.library multi-type quick adapter.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Quick adapter whose row layout is chosen by the item's {@link MultiItemEntity#getItemType()}
 * among the layouts registered with {@link #addItemType}. An unregistered type gives an empty row.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getData().get(position);
        return item == null ? -1 : item.getItemType();
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return layouts.get(viewType, 0);
    }
}
