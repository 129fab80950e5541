/*
 * Binds the single tab layout of UserCouponActivity and clears it again in unbind. No click
 * handlers are attached. The one-argument constructor searches the activity's decor view. unbind
 * throws on a second call, because the first call sets target to null.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class UserCouponActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private UserCouponActivity target;

  @UiThread
  public UserCouponActivity_ViewBinding(UserCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCouponActivity_ViewBinding(UserCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    UserCouponActivity target = this.target;
    // Reaching this means unbind already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    super.unbind();
  }
}
