/*
 * Fills a CouponFragment's swipe refresh layout, loading layout and recycler view fields from the
 * views under a root view, and empties them again on unbind.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsazo.app.R;

import ezy.ui.layout.LoadingLayout;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  /**
   * Runs on the main thread, like any access to views. The fragment's three fields must be visible
   * from this package, since they are assigned directly.
   */
  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before the fields is what makes any later unbind call stop at the
    // exception above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.loadingLayout = null;
    target.recyclerView = null;
  }
}
