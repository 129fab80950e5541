/*
 * Connects OnLineFragment's annotated fields to the views in its inflated layout and routes clicks
 * on the search layout and the sort icon to onViewClicked, while unbind reverses every assignment.
 * The constructor runs once per ButterKnife.bind call in onCreateView, and unbind must then run
 * exactly once.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OnLineFragment_ViewBinding implements Unbinder {
  private OnLineFragment target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View view2131755931;

  private View view2131755930;

  @UiThread
  public OnLineFragment_ViewBinding(final OnLineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, so a layout that drops
    // any of these ids fails at bind time.
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'searchLayout' and method 'onViewClicked'");
    target.searchLayout = Utils.castView(view, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    view2131755931 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so one double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_online_sort, "field 'ivTitleOnlineSort' and method 'onViewClicked'");
    target.ivTitleOnlineSort = Utils.castView(view, R.id.iv_title_online_sort, "field 'ivTitleOnlineSort'", ImageView.class);
    view2131755930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineFragment target = this.target;
    // A second call throws; OnLineFragment nulls its Unbinder after the first call to avoid that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTabLayout = null;
    target.recyclerView = null;
    target.searchLayout = null;
    target.ivTitleOnlineSort = null;
    target.smartRefresh = null;
    target.loadingLayout = null;

    // Clearing the listeners drops the references from these views back to the fragment.
    view2131755931.setOnClickListener(null);
    view2131755931 = null;
    view2131755930.setOnClickListener(null);
    view2131755930 = null;
  }
}
