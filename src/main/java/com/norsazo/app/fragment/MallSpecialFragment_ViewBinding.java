/*
 * Links MallSpecialFragment's annotated fields to views in the given layout and sends clicks on
 * the back icon to onViewClicked through a debouncing listener. unbind undoes this by clearing the
 * fields, detaching the listener and dropping the target, so a second call throws.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.widget.DropDownMenu;

public class MallSpecialFragment_ViewBinding implements Unbinder {
  private MallSpecialFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131755903;

  @UiThread
  public MallSpecialFragment_ViewBinding(final MallSpecialFragment target, View source) {
    this.target = target;

    View view;
    // These lookups are required, so binding fails at once if the layout lacks either id or has
    // the wrong view type.
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.drop_down_menu, "field 'dropDownMenu'", DropDownMenu.class);
    target.tvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'tvHomeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mall_back, "method 'onViewClicked'");
    view2131755903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallSpecialFragment target = this.target;
    // A cleared target marks a finished unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenu = null;
    target.tvHomeTitle = null;

    view2131755903.setOnClickListener(null);
    view2131755903 = null;
  }
}
