/*
 * After the constructor, the fragment's recyclerView, smartRefresh and loadingLayout fields point
 * at views inside source. unbind sets them back to null and can be called only once per binding.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * Binds the three views of MutualAdvertisingFragment by id.
 */
public class MutualAdvertisingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards; that null is how a repeated unbind is
   * detected.
   */
  private MutualAdvertisingFragment target;

  @UiThread
  public MutualAdvertisingFragment_ViewBinding(MutualAdvertisingFragment target, View source) {
    this.target = target;

    // Throws if no view under source has this id or it is not a RecyclerView; the quoted field
    // name appears in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualAdvertisingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.loadingLayout = null;
  }
}
