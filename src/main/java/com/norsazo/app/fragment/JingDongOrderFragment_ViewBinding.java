/*
 * Finds the four views by id in the given view and assigns them to the fragment's fields. unbind
 * sets those fields back to null and drops the reference to the fragment.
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

public class JingDongOrderFragment_ViewBinding implements Unbinder {
  private JingDongOrderFragment target;

  @UiThread
  public JingDongOrderFragment_ViewBinding(JingDongOrderFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is absent or the view has another
    // type, so the layout must contain all four views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tabJinDongLayout = Utils.findRequiredViewAsType(source, R.id.tab_jin_dong_layout, "field 'tabJinDongLayout'", TabLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingDongOrderFragment target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tabJinDongLayout = null;
    target.smartRefresh = null;
    target.loadingLayout = null;
  }
}
