/*
 * Fills the activity's refresh layout, loading layout, list and search field from a root view
 * after the parent binding has run. unbind nulls the same four fields before handing over to the
 * parent. Calling unbind twice throws, because the target is cleared on the first call.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SelectSpikeListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private SelectSpikeListActivity target;

  @UiThread
  public SelectSpikeListActivity_ViewBinding(SelectSpikeListActivity target) {
    // Searches the decor view, so this form only works once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSpikeListActivity_ViewBinding(SelectSpikeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectSpikeListActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.etSearch = null;

    super.unbind();
  }
}
