/*
 * Puts the search box, drop-down menu and tab layout found under a root view into a
 * PromotionCenterFragment's fields, and clears them on unbind. The views differ in type here, so
 * each lookup also checks the class.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.widget.DropDownMenu;

/**
 * Binds the three views of PromotionCenterFragment by id.
 */
public class PromotionCenterFragment_ViewBinding implements Unbinder {
  private PromotionCenterFragment target;

  @UiThread
  public PromotionCenterFragment_ViewBinding(PromotionCenterFragment target, View source) {
    this.target = target;

    // A view with this id that is not an EditText makes the lookup throw, as does a missing id;
    // the same holds for the two lines below.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.spreadTabLayout = Utils.findRequiredViewAsType(source, R.id.spread_tab_layout, "field 'spreadTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means any further unbind hits the exception above.
    this.target = null;

    target.etSearch = null;
    target.dropDownMenu = null;
    target.spreadTabLayout = null;
  }
}
