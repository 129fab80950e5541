/*
 * Binds AccountDetailsListActivity's RecyclerView, SmartRefreshLayout and LoadingLayout from a
 * root view into its fields. unbind nulls them and then defers to the base binding; no click
 * listeners are attached.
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

public class AccountDetailsListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private AccountDetailsListActivity target;

  @UiThread
  public AccountDetailsListActivity_ViewBinding(AccountDetailsListActivity target) {
    // Uses the window's decor view as the root, so the three ids are looked up in the activity's
    // full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailsListActivity_ViewBinding(AccountDetailsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails while binding.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  /**
   * Throws on a second call, because target is cleared on the first, then nulls the three fields
   * before the base binding unbinds.
   */
  @Override
  public void unbind() {
    AccountDetailsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
