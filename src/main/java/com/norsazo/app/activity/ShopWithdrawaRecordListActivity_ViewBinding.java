/*
 * Looks up the three views used by ShopWithdrawaRecordListActivity by id, in the given source view
 * or by default in the window's decor view, checks that each one exists and has the expected type,
 * and assigns it to the activity's field. unbind nulls those fields and then lets the base binding
 * clean up.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ShopWithdrawaRecordListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ShopWithdrawaRecordListActivity target;

    @UiThread
    public ShopWithdrawaRecordListActivity_ViewBinding(ShopWithdrawaRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopWithdrawaRecordListActivity_ViewBinding(ShopWithdrawaRecordListActivity target,
                                                       View source) {
        super(target, source);
        this.target = target;

        // A missing id or a view of the wrong type fails here, with the quoted field name in the
        // message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout,
                "field 'loadingLayout'", LoadingLayout.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh,
                "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ShopWithdrawaRecordListActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.loadingLayout = null;
        target.smartRefresh = null;
        super.unbind();
    }
}
