/*
 * Assigns MyPromotionListActivity's refresh layout and list fields from views found by id in the
 * given root. unbind nulls them before the base binding's own cleanup.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPromotionListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MyPromotionListActivity target;

  @UiThread
  public MyPromotionListActivity_ViewBinding(MyPromotionListActivity target) {
    // Lookups search the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromotionListActivity_ViewBinding(MyPromotionListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of the wrong type.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPromotionListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.recyclerView = null;

    super.unbind();
  }
}
