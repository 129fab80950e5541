/*
 * Connects the four views used by JingDongGoodsListActivity to its fields, using the window's
 * decor view as the root when no other view is given, and nulls those fields again in unbind. Each
 * lookup requires the id to exist with the stated type, or Butter Knife's Utils throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class JingDongGoodsListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private JingDongGoodsListActivity target;

  @UiThread
  public JingDongGoodsListActivity_ViewBinding(JingDongGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingDongGoodsListActivity_ViewBinding(JingDongGoodsListActivity target, View source) {
    // The base class binds its own fields before this subclass binds its four.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.jingDongTabLayout = Utils.findRequiredViewAsType(source, R.id.jing_dong_tab_layout, "field 'jingDongTabLayout'", TabLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    JingDongGoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.recyclerView = null;
    target.jingDongTabLayout = null;
    target.smartRefresh = null;
    target.loadingLayout = null;

    // The base class bindings are released last.
    super.unbind();
  }
}
