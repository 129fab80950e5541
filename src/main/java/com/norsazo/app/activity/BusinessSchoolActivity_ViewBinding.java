/*
 * Binds the tab layout field of the business-school screen when constructed and clears it on
 * unbind, on top of the base binding's own views.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class BusinessSchoolActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private BusinessSchoolActivity target;

  @UiThread
  public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target) {
    // Without an explicit root view, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSchoolActivity_ViewBinding(BusinessSchoolActivity target, View source) {
    super(target, source);

    this.target = target;

    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    BusinessSchoolActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    super.unbind();
  }
}
