/*
 * Looks up the gift chooser's refresh layout, list and loading layout by id and stores them in the
 * activity's package-visible fields, then nulls them on unbind before the base binding is
 * released. The one-argument constructor binds against the window's decor view, so it only works
 * once setContentView has run.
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

public class ChooseGiftActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ChooseGiftActivity target;

  @UiThread
  public ChooseGiftActivity_ViewBinding(ChooseGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGiftActivity_ViewBinding(ChooseGiftActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ChooseGiftActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;
    target.loadingLayout = null;

    super.unbind();
  }
}
