/*
 * Generated ButterKnife binding that assigns the scan-code record screen's loading layout, refresh
 * layout and recycler view from the inflated layout, and clears them again on unbind. Every lookup
 * is required, so a missing id or a view of the wrong type throws during construction.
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

public class ScanCodeRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ScanCodeRecordActivity target;

  @UiThread
  public ScanCodeRecordActivity_ViewBinding(ScanCodeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanCodeRecordActivity_ViewBinding(ScanCodeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScanCodeRecordActivity target = this.target;
    // Unbinding twice throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.smartRefresh = null;
    target.recyclerView = null;

    super.unbind();
  }
}
