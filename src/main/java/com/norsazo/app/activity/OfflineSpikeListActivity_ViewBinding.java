/*
 * Fills three view fields of the activity from the given view tree, after the base binding has
 * bound the inherited views. unbind works in the reverse order: it nulls this class's fields
 * first, then lets the base clear its own.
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

/**
 * Binds the refresh layout, list and loading layout of OfflineSpikeListActivity. No click handlers are
 * set, so unbind only clears fields.
 */
public class OfflineSpikeListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private OfflineSpikeListActivity target;

  @UiThread
  public OfflineSpikeListActivity_ViewBinding(OfflineSpikeListActivity target) {
    // The decor view spans the whole window, so all three ids are searched for in everything
    // setContentView put there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineSpikeListActivity_ViewBinding(OfflineSpikeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    OfflineSpikeListActivity target = this.target;
    // target serves as the bound flag: a second unbind finds it null and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
