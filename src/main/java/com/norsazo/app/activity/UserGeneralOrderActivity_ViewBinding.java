/*
 * Binds the single tab layout of UserGeneralOrderActivity and nulls it in unbind. No click
 * handlers are involved. The superclass binds first and unbinds last. A second unbind throws,
 * because target is already null.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class UserGeneralOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private UserGeneralOrderActivity target;

  @UiThread
  public UserGeneralOrderActivity_ViewBinding(UserGeneralOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGeneralOrderActivity_ViewBinding(UserGeneralOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    UserGeneralOrderActivity target = this.target;
    // Guards against a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    super.unbind();
  }
}
