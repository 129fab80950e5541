/*
 * Binds the activity's refresh layout, list and loading layout by view id. The base binding runs
 * first. unbind reverses the process, clearing the fields before the base unbind runs.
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

public class AdCollectionRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private AdCollectionRecordActivity target;

  @UiThread
  public AdCollectionRecordActivity_ViewBinding(AdCollectionRecordActivity target) {
    // Uses the window's decor view as the root in which the three views are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCollectionRecordActivity_ViewBinding(AdCollectionRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or wrong view type throws during binding.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    AdCollectionRecordActivity target = this.target;
    // A second call to unbind throws, because target was cleared to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
