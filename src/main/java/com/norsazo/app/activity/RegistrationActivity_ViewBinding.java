/*
 * Binds a registration screen's layout views into the fields of a RegistrationActivity and wires
 * click handling, using ButterKnife's Utils lookups. The two-argument constructor looks up 21
 * views by resource id in the given root and stores each in a field of the activity. Seven of them
 * also get a debouncing click listener, and every one of those listeners forwards to the
 * activity's single onViewClicked(View). unbind() undoes this in reverse: it clears the activity's
 * fields, detaches the seven listeners, then lets the base binding clean up, and it may run only
 * once per binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.MyImageView;

public class RegistrationActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Kept only so unbind() can reach the activity; it becomes null in unbind(), and that null is
   * how a second unbind() call is detected.
   */
  private RegistrationActivity target;

  /**
   * Each clickable view is also held here, apart from the activity's field, because unbind() nulls
   * the activity's fields before it removes the listeners and still needs these references to do
   * so.
   */
  private View btnSubmitCodeView;

  private View btnGetCodeView;

  private View tvPactText1View;

  private View tvPactText2View;

  private View btnSendCodeView;

  private View btnSubmitPasswordView;

  private View ivVerificationCodeView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window,
   * including the base class's views.
   */
  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    // The base binding runs first, so its views are in place before this class binds its own;
    // unbind() tears down in the opposite order.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing or the view is of another class, so the layout must contain every id bound here.
    target.secondStepLayout = Utils.findRequiredViewAsType(source, R.id.second_step_layout, "field 'secondStepLayout'", LinearLayout.class);
    target.firstStepLayout = Utils.findRequiredViewAsType(source, R.id.first_step_layout, "field 'firstStepLayout'", LinearLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The lookup and the cast are split so that the same View can be stored in the field, kept in
    // btnSubmitCodeView and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_submit_code, "field 'btnSubmitCode' and method 'onViewClicked'");
    target.btnSubmitCode = Utils.castView(view, R.id.btn_submit_code, "field 'btnSubmitCode'", Button.class);
    btnSubmitCodeView = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable task it posts has
    // run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method, so the activity must tell the clicked view
        // apart, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvTab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.cbWindControl = Utils.findRequiredViewAsType(source, R.id.cb_wind_control, "field 'cbWindControl'", CheckBox.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    target.thirdStepLayout = Utils.findRequiredViewAsType(source, R.id.third_step_layout, "field 'thirdStepLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pact_text1, "field 'tvPactText1' and method 'onViewClicked'");
    target.tvPactText1 = Utils.castView(view, R.id.tv_pact_text1, "field 'tvPactText1'", TextView.class);
    tvPactText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pact_text2, "field 'tvPactText2' and method 'onViewClicked'");
    target.tvPactText2 = Utils.castView(view, R.id.tv_pact_text2, "field 'tvPactText2'", TextView.class);
    tvPactText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbRegistered = Utils.findRequiredViewAsType(source, R.id.cb_registered, "field 'cbRegistered'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'btnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_password, "field 'btnSubmitPassword' and method 'onViewClicked'");
    target.btnSubmitPassword = Utils.castView(view, R.id.btn_submit_password, "field 'btnSubmitPassword'", Button.class);
    btnSubmitPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_verification_code, "field 'ivVerificationCode' and method 'onViewClicked'");
    // The cast succeeds only if the layout declares this element as MyImageView or a subclass; a
    // plain ImageView would throw here.
    target.ivVerificationCode = Utils.castView(view, R.id.iv_verification_code, "field 'ivVerificationCode'", MyImageView.class);
    ivVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etReferrerPhone = Utils.findRequiredViewAsType(source, R.id.et_referrer_phone, "field 'etReferrerPhone'", EditText.class);
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind() fails loudly instead of calling setOnClickListener on references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any code that touches
    // these fields after unbind() will hit null.
    target.secondStepLayout = null;
    target.firstStepLayout = null;
    target.etConfirmPassword = null;
    target.btnSubmitCode = null;
    target.tvTab3 = null;
    target.btnGetCode = null;
    target.etSmsCode = null;
    target.etVerificationCode = null;
    target.cbWindControl = null;
    target.etPhone = null;
    target.tvTab2 = null;
    target.tvTab1 = null;
    target.thirdStepLayout = null;
    target.tvPactText1 = null;
    target.tvPactText2 = null;
    target.cbRegistered = null;
    target.btnSendCode = null;
    target.btnSubmitPassword = null;
    target.etPassword = null;
    target.ivVerificationCode = null;
    target.etReferrerPhone = null;

    // The listener captures the activity, so it is removed from the view to break the
    // view-to-activity link.
    btnSubmitCodeView.setOnClickListener(null);
    btnSubmitCodeView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    tvPactText1View.setOnClickListener(null);
    tvPactText1View = null;
    tvPactText2View.setOnClickListener(null);
    tvPactText2View = null;
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnSubmitPasswordView.setOnClickListener(null);
    btnSubmitPasswordView = null;
    ivVerificationCodeView.setOnClickListener(null);
    ivVerificationCodeView = null;

    // The base class is released last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
