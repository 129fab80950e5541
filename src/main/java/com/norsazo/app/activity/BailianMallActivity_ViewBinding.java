/*
 * Looks up the activity's tab container in the given view tree and stores it in the activity's
 * field. unbind clears that field and then hands off to the base binding, which handles the
 * inherited views.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.TabContainerView;

/**
 * Binds tabContainerView of BailianMallActivity and clears it again on unbind.
 */
public class BailianMallActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private BailianMallActivity target;

  @UiThread
  public BailianMallActivity_ViewBinding(BailianMallActivity target) {
    // Binds against the whole window, so the activity must have set its content view before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BailianMallActivity_ViewBinding(BailianMallActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabContainerView = Utils.findRequiredViewAsType(source, R.id.tab_container_view, "field 'tabContainerView'", TabContainerView.class);
  }

  @Override
  public void unbind() {
    BailianMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabContainerView = null;

    super.unbind();
  }
}
