/*
 * Binds the recycler view, refresh layout and loading layout of MemberUpgradeRecordActivity and
 * fails if any required id is missing or of the wrong type. unbind clears them. No click listeners
 * are attached.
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

public class MemberUpgradeRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MemberUpgradeRecordActivity target;

  @UiThread
  public MemberUpgradeRecordActivity_ViewBinding(MemberUpgradeRecordActivity target) {
    // With no explicit root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUpgradeRecordActivity_ViewBinding(MemberUpgradeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MemberUpgradeRecordActivity target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
