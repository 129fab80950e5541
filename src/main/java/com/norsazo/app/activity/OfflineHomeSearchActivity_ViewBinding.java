/*
 * Binding helper for OfflineHomeSearchActivity: the constructor looks up et_search and
 * drop_down_menu in the source view and assigns them to the activity's fields, failing if either
 * is missing, and unbind clears them again. The one-argument constructor uses the window's decor
 * view as the source.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.DropDownMenu;

public class OfflineHomeSearchActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private OfflineHomeSearchActivity target;

  @UiThread
  public OfflineHomeSearchActivity_ViewBinding(OfflineHomeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineHomeSearchActivity_ViewBinding(OfflineHomeSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    OfflineHomeSearchActivity target = this.target;
    // A second unbind throws, since target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.dropDownMenu = null;

    super.unbind();
  }
}
