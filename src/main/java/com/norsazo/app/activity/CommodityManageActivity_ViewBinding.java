/*
 * Binds basTabLayout and sends clicks on btn_add to the activity's no-argument onViewClicked.
 * btn_add has no field on the activity, so its view is held only here, where unbind can remove its
 * listener.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class CommodityManageActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private CommodityManageActivity target;

  private View viewBtnAdd;

  @UiThread
  public CommodityManageActivity_ViewBinding(CommodityManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityManageActivity_ViewBinding(final CommodityManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
    // The message names only the method, since no field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    // Removing the listener drops its captured reference to the activity; the view itself is then
    // released.
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;

    super.unbind();
  }
}
