/*
 * Binds the add-bank-card screen's views to fields of an AddBankCardActivity and sends clicks on
 * three of them to its onViewClicked method. The two-argument constructor looks up each required
 * view under a source view, casts it and stores it on the target. It keeps the clickable views so
 * that unbind can detach their listeners. The one-argument constructor uses the window's decor
 * view as that source. unbind clears the target's fields and listeners and then calls the
 * superclass; a second call finds no target and throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class AddBankCardActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private AddBankCardActivity target;

  /**
   * Clickable views kept only so unbind can remove their click listeners; they are set in the
   * constructor and nulled in unbind.
   */
  private View view2131755247,view2131755246,view2131755237;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Searching from the decor view lets any view in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    target.etBranch = Utils.findRequiredViewAsType(source, R.id.et_branch, "field 'etBranch'", EditText.class);
    target.etAccountHolderName = Utils.findRequiredViewAsType(source, R.id.et_account_holder_name, "field 'etAccountHolderName'", EditText.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", LinearLayout.class);
    // The view is first found as a plain View so that the same reference can be cast into the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131755247 = view;
    // All three listeners pass the clicked view to the same onViewClicked, so the target has to
    // tell the clicks apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    view2131755246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bank_account_layout, "field 'bankAccountLayout' and method 'onViewClicked'");
    target.bankAccountLayout = Utils.castView(view, R.id.bank_account_layout, "field 'bankAccountLayout'", RelativeLayout.class);
    view2131755237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // A null target means unbind has already run, so a second call stops here instead of clearing
    // things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerificationCode = null;
    target.etPhone = null;
    target.etBankCardNumber = null;
    target.etBranch = null;
    target.etAccountHolderName = null;
    target.codeLayout = null;
    target.btnSubmit = null;
    target.btnGetCode = null;
    target.etIdCard = null;
    target.bankAccountLayout = null;
    target.tvBankAccount = null;

    view2131755247.setOnClickListener(null);
    view2131755247 = null;
    view2131755246.setOnClickListener(null);
    view2131755246 = null;
    view2131755237.setOnClickListener(null);
    view2131755237 = null;

    // Superclass cleanup runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
