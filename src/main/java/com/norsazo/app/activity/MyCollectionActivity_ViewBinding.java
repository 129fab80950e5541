/*
 * Binds the one tab layout of the collection screen into its activity and clears it again in
 * unbind. Built from the activity alone, it searches the window's decor view; unbind throws if it
 * is called a second time.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class MyCollectionActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MyCollectionActivity target;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no bas_tab_layout view or if that view is not a BaseTabLayout.
    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // The target is nulled right after this check, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    super.unbind();
  }
}
