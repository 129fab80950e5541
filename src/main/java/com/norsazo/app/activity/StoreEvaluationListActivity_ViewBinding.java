/*
 * Binds the loading layout, recycler view and refresh layout of StoreEvaluationListActivity from
 * its window, and clears them again in unbind, which throws if it is called a second time.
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

public class StoreEvaluationListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private StoreEvaluationListActivity target;

  @UiThread
  public StoreEvaluationListActivity_ViewBinding(StoreEvaluationListActivity target) {
    // Searches the activity's decor view, so all three ids must be in the window's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEvaluationListActivity_ViewBinding(StoreEvaluationListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view has a different type.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreEvaluationListActivity target = this.target;
    // A second unbind throws here. This binding sets no listeners, so unbind only has to clear the
    // fields and then the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    super.unbind();
  }
}
