/*
 * Wires the three list-screen views of TransactRecordListActivity to their layout ids, and clears
 * them again on unbind. It extends XFBaseActivity_ViewBinding, whose constructor and unbind run
 * first and last respectively, so the base class's views are handled as well.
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

public class TransactRecordListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private TransactRecordListActivity target;

    @UiThread
    public TransactRecordListActivity_ViewBinding(TransactRecordListActivity target) {
        // With no explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactRecordListActivity_ViewBinding(TransactRecordListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup requires the view to exist with the given type, and the quoted field name
        // labels the failure when it does not.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        TransactRecordListActivity target = this.target;
        // Clearing target makes a second unbind fail instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefresh = null;
        target.loadingLayout = null;

        super.unbind();
    }
}
