/*
 * Connects a MallHomeFragment to its inflated layout. The constructor looks up the refresh layout,
 * the loading layout, the list and the title text by id and stores them in the fragment's fields,
 * and it sends clicks on the back icon to onViewClicked. unbind undoes all of this and can run
 * only once, because the first call sets target to null.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MallHomeFragment_ViewBinding implements Unbinder {
  private MallHomeFragment target;

  private View view7f0900b7;

  @UiThread
  public MallHomeFragment_ViewBinding(final MallHomeFragment target, View source) {
    this.target = target;

    View view;
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    // The clicked view is kept in view7f0900b7 so unbind can take its listener off later; the
    // lookup fails at once if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.iv_home_back, "method 'onViewClicked'");
    view7f0900b7 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap on the back icon
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallHomeFragment target = this.target;
    // A second call throws here instead of writing to fields of a fragment that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.tvHomeTitle = null;

    // Removing the listener drops the anonymous class's reference to the fragment, which is
    // declared final and captured.
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
