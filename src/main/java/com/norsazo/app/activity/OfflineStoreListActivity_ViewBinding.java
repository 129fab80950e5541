/*
 * Binds the search box and drop-down menu of OfflineStoreListActivity by view id after the base
 * binding has run, and clears both fields on unbind.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.DropDownMenu;

public class OfflineStoreListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private OfflineStoreListActivity target;

  @UiThread
  public OfflineStoreListActivity_ViewBinding(OfflineStoreListActivity target) {
    // With no view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreListActivity_ViewBinding(OfflineStoreListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    OfflineStoreListActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.dropDownMenu = null;

    super.unbind();
  }
}
