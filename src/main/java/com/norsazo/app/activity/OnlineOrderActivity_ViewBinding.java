/*
 * Binds OnlineOrderActivity's tab layout to its basTabLayout field when constructed and sets the
 * field back to null in unbind, which throws if called a second time.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class OnlineOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private OnlineOrderActivity target;

  @UiThread
  public OnlineOrderActivity_ViewBinding(OnlineOrderActivity target) {
    // The window's decor view is used as the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineOrderActivity_ViewBinding(OnlineOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    OnlineOrderActivity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    super.unbind();
  }
}
