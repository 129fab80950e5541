/*
 * Connects SpendMoreOrderFragment's four @BindView fields to the views with matching ids in the
 * inflated layout, and clears them again on unbind. The constructor fails if a required view is
 * missing or has the wrong type. unbind nulls its own target first, so a second call throws
 * instead of running twice.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SpendMoreOrderFragment_ViewBinding implements Unbinder {
  private SpendMoreOrderFragment target;

  @UiThread
  public SpendMoreOrderFragment_ViewBinding(SpendMoreOrderFragment target, View source) {
    this.target = target;

    target.tabSpendMoreLayout = Utils.findRequiredViewAsType(source, R.id.tab_spend_more_layout, "field 'tabSpendMoreLayout'", TabLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendMoreOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's network callbacks test loadingLayout for null to skip work after the view is
    // destroyed, which relies on these fields being cleared.
    target.tabSpendMoreLayout = null;
    target.smartRefresh = null;
    target.loadingLayout = null;
    target.recyclerView = null;
  }
}
