/*
 * Binds the tab layout of UserGroupOrderActivity and clears it again in unbind, with no click
 * handlers. The superclass binding runs before this class's lookup and is released after this
 * class's field. A second unbind throws, because target is already null.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class UserGroupOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private UserGroupOrderActivity target;

  @UiThread
  public UserGroupOrderActivity_ViewBinding(UserGroupOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGroupOrderActivity_ViewBinding(UserGroupOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    UserGroupOrderActivity target = this.target;
    // Reaching this means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    super.unbind();
  }
}
