/*
 * Connects a MallSortFragment to its inflated layout. The constructor stores the two lists, the
 * loading layout and the title text in the fragment's fields, and it sends clicks on the back icon
 * to onViewClicked. unbind clears those fields and the listener, and it can run only once, because
 * the first call sets target to null.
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

import ezy.ui.layout.LoadingLayout;

public class MallSortFragment_ViewBinding implements Unbinder {
  private MallSortFragment target;

  private View view7f0900f8;

  @UiThread
  public MallSortFragment_ViewBinding(final MallSortFragment target, View source) {
    this.target = target;

    View view;
    target.leftRecycler = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'leftRecycler'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    target.rightRecycler = Utils.findRequiredViewAsType(source, R.id.right_recycler, "field 'rightRecycler'", RecyclerView.class);
    // The lookup fails at once if the layout has no view with this id; the view is kept in
    // view7f0900f8 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_sort_back, "method 'onViewClicked'");
    view7f0900f8 = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so one tap leads to one call to
    // MainActivity.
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
    MallSortFragment target = this.target;
    // A second call throws here instead of writing to fields of a fragment that is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecycler = null;
    target.loadingLayout = null;
    target.tvHomeTitle = null;
    target.rightRecycler = null;

    // Removing the listener drops the anonymous class's reference to the captured fragment.
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
