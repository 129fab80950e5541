/*
 * Binds OfflineFragment's six view fields to views in its root by id and sends taps on three of
 * them to the fragment's onViewClicked. The search text, the city title and the add icon each get
 * a debounced listener. Those three views are kept in fields so unbind can remove the listeners
 * after setting the target's fields to null. unbind may run only once.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the two fields below.
   */
  private View tvSearchClickView;

  private View tvTitleCityClickView;

  private View ivTitleRightAddClickView;

  @UiThread
  public OfflineFragment_ViewBinding(final OfflineFragment target, View source) {
    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    View view;
    // The view is looked up once and then cast, because it is needed both as the field value and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchClickView = view;
    // DebouncingOnClickListener passes on one tap and drops repeats that arrive before it resets,
    // so a quick double tap does not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onViewClicked and pass the tapped view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_city, "field 'tvTitleCity' and method 'onViewClicked'");
    target.tvTitleCity = Utils.castView(view, R.id.tv_title_city, "field 'tvTitleCity'", TextView.class);
    tvTitleCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_add, "field 'ivTitleRightAdd' and method 'onViewClicked'");
    target.ivTitleRightAdd = Utils.castView(view, R.id.iv_title_right_add, "field 'ivTitleRightAdd'", ImageView.class);
    ivTitleRightAddClickView = view;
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
    OfflineFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.tv_search = null;
    target.tvTitleCity = null;
    target.recyclerView = null;
    target.smartRefresh = null;
    target.ivTitleRightAdd = null;

    // Removing the listeners drops their references to the fragment, which each listener holds
    // through target.
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    tvTitleCityClickView.setOnClickListener(null);
    tvTitleCityClickView = null;
    ivTitleRightAddClickView.setOnClickListener(null);
    ivTitleRightAddClickView = null;
  }
}
