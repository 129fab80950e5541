/*
 * Connects ModifyPasswordActivity to its layout. Four EditText fields and the save Button are
 * looked up in the root view, and taps on the button reach onViewClicked through a debouncing
 * listener. unbind clears each field and the listener, then lets the base class release its own
 * bindings; calling it twice throws.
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

public class ModifyPasswordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ModifyPasswordActivity target;

  private View viewBtnSave;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    View view;
    // One lookup serves both the btnSave field and the click method, so the view is fetched once
    // and then cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    // castView checks the found view is a Button and reports field 'btnSave' in its error if it is
    // not.
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // The debouncing listener ignores a tap that follows the previous one too closely, which keeps
    // a quick double tap from running check and the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etOriginalPwd = Utils.findRequiredViewAsType(source, R.id.et_original_pwd, "field 'etOriginalPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConfirmPwd = null;
    target.etNewPwd = null;
    target.btnSave = null;
    target.etPhone = null;
    target.etOriginalPwd = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the released activity.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;

    super.unbind();
  }
}
