/*
 * Binds the balance label, the withdraw row and the tab layout of UserAccountActivity. Clicks from
 * both the withdraw row and the toolbar's right text go to a single onViewClicked, which tells
 * them apart by view id. The superclass binding runs first, and then every lookup here searches
 * the same source view. unbind clears the three fields, detaches both listeners and then unbinds
 * the superclass. A second call throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class UserAccountActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private UserAccountActivity target;

  /**
   * Toolbar right-text view. The activity has no field for it, so this reference exists only to
   * remove its listener later.
   */
  private View view2131755952;

  /**
   * Withdraw row, kept so that unbind can detach its listener.
   */
  private View view2131755791;

  @UiThread
  public UserAccountActivity_ViewBinding(UserAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAccountActivity_ViewBinding(final UserAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.withdraw_layout, "field 'withdrawLayout' and method 'onViewClicked'");
    target.withdrawLayout = Utils.castView(view, R.id.withdraw_layout, "field 'withdrawLayout'", RelativeLayout.class);
    view2131755791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    // Only a click handler is wired here, because no activity field takes this view.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    view2131755952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;
    target.withdrawLayout = null;
    target.tvAvailableBalance = null;

    // Both listeners are removed before super.unbind, so neither captured activity stays reachable
    // from its view.
    view2131755791.setOnClickListener(null);
    view2131755791 = null;
    view2131755952.setOnClickListener(null);
    view2131755952 = null;

    super.unbind();
  }
}
