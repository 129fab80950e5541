/*
 * Binds TodayDetailActivity's RecyclerView, SmartRefreshLayout and LoadingLayout fields from a
 * root view and clears them again on unbind.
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

public class TodayDetailActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private TodayDetailActivity target;

  @UiThread
  public TodayDetailActivity_ViewBinding(TodayDetailActivity target) {
    // Uses the window's decor view as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayDetailActivity_ViewBinding(TodayDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if an id is missing from the layout or is not of the expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    TodayDetailActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the three fields releases the activity's references to its list, refresh and
    // loading views.
    target.recyclerView = null;
    target.smartRefresh = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
