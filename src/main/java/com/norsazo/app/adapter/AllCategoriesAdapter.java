/*
 * Renders each merchant category as a name header with its child categories in a nested
 * four-column grid. Each bind builds a fresh SubclassAdapter over the item's child list. Tapping a
 * child opens OfflineStoreListActivity with the ids of that child and its parent.
 */
package com.norsazo.app.adapter;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norsazo.app.R;
import com.norsazo.app.activity.OfflineStoreListActivity;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.MerchantClassEntity;
import com.norsazo.app.utils.VerifyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllCategoriesAdapter extends BaseQuickAdapter<MerchantClassEntity, BaseViewHolder> {

    public AllCategoriesAdapter(@LayoutRes int layoutResId, @Nullable List<MerchantClassEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MerchantClassEntity item) {
        helper.setText(R.id.tv_father_name, VerifyUtils.isEmpty(item.getCatename()) ? "" : item.getCatename());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new grid manager and a new SubclassAdapter are created on every bind, so a recycled
        // row shows the current item's children and not stale ones. The 4 is the number of columns
        // in the vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The nested adapter and the click handler below read the same item.getChild() list, so
        // the clicked position maps to the child that was shown at that position.
        final SubclassAdapter subclassAdapter = new SubclassAdapter(R.layout.item_subclass_layout, item.getChild());
        recyclerView.setAdapter(subclassAdapter);
        // The click sends the child's id as mSelectId and the bound parent's id as mSort; mContext
        // must be an XFBaseActivity or the cast throws.
        subclassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("mSelectId", item.getChild().get(position).getId());
                bundle.putString("mSort", item.getId());
                ((XFBaseActivity) mContext).intoActivity(OfflineStoreListActivity.class, bundle);
            }
        });
    }
}
