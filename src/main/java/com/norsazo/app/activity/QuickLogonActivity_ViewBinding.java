/*
 * Binds QuickLogonActivity's views to its layout and routes its button clicks. The constructor
 * finds the two EditText fields and the two buttons under the source view, stores them on the
 * activity, and sends both buttons' clicks to the activity's single onViewClicked. unbind undoes
 * each step and may run only once per binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class QuickLogonActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects a second call.
   */
  private QuickLogonActivity target;

  private View btnGetCodeView;
  private View btnLoginView;

  @UiThread
  public QuickLogonActivity_ViewBinding(QuickLogonActivity target) {
    // Without an explicit root view, the search runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickLogonActivity_ViewBinding(final QuickLogonActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    // The button view is kept here as well as on the target so that unbind can still detach its
    // listener after the target's fields are cleared.
    btnGetCodeView = view;
    // Both buttons share this handler, so onViewClicked has to tell them apart by view id. The
    // debouncing listener from ButterKnife suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    QuickLogonActivity target = this.target;
    // A second unbind fails loudly here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnGetCode = null;
    target.btnLogin = null;
    target.etPhone = null;

    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;

    // The base class binding is released last, after this subclass's own references.
    super.unbind();
  }
}
