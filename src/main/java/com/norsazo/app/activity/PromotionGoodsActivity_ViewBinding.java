/*
 * Copies the refresh layout, loading layout and list views of PromotionGoodsActivity out of a
 * source view into the activity's fields, and clears those fields on unbind before the base
 * binding does its own cleanup.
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

public class PromotionGoodsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private PromotionGoodsActivity target;

  @UiThread
  public PromotionGoodsActivity_ViewBinding(PromotionGoodsActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionGoodsActivity_ViewBinding(PromotionGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromotionGoodsActivity target = this.target;
    // A second unbind finds target already null and fails fast instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.loadingLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
