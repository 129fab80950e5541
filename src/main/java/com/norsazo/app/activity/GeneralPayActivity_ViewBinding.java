/*
 * Binds GeneralPayActivity's three payment checkboxes and its confirm button from the given source
 * view. Only the button gets a click listener; it is debounced and forwards to the activity's
 * onViewClicked. unbind clears the fields and the listener, and throws if it is called a second
 * time.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class GeneralPayActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private GeneralPayActivity target;

  /**
   * The confirm button is kept here so unbind can remove its listener. The checkboxes get no
   * listener in this class.
   */
  private View view2131755226;

  @UiThread
  public GeneralPayActivity_ViewBinding(GeneralPayActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralPayActivity_ViewBinding(final GeneralPayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not a CheckBox, and
    // its message names the field.
    target.cbChinaGoldPay = Utils.findRequiredViewAsType(source, R.id.cb_china_gold_pay, "field 'cbChinaGoldPay'", CheckBox.class);
    target.cbWeChatPay = Utils.findRequiredViewAsType(source, R.id.cb_weChat_pay, "field 'cbWeChatPay'", CheckBox.class);
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onViewClicked'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GeneralPayActivity target = this.target;
    // target is cleared on the next line, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChinaGoldPay = null;
    target.cbWeChatPay = null;
    target.cbAliPay = null;
    target.btnConfirmPay = null;

    // The listener is removed before super.unbind clears the base class bindings.
    view2131755226.setOnClickListener(null);
    view2131755226 = null;

    super.unbind();
  }
}
