/*
 * Connects LoginActivity's layout views to its fields and sends clicks from seven views to its
 * single onViewClicked method, then undoes both on unbind. The constructor looks up each required
 * view in the source hierarchy and casts it where the activity keeps a field. It then attaches a
 * debouncing listener to each clickable view, while the base binding handles the views inherited
 * from XFBaseActivity. unbind may run only once, and afterwards the activity's fields are null and
 * the listeners are detached.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held until unbind, which also uses it to detect a second call.
   */
  private LoginActivity target;

  /**
   * Each clicked view is kept here, including three that have no activity field, so that unbind
   * can remove their listeners.
   */
  private View viewTvQuickLogon;

  private View viewBtnLogin;

  private View viewTvRegistrationAgreement;

  private View viewTvForgetPwd;

  private View viewTvTitleRightText;

  private View viewIvWechatLogin;

  private View viewIvAlipayLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so setContentView must already have run or the required
    // lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change that drops one of these ids fails at bind time rather than later.
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_quick_logon, "field 'tvQuickLogon' and method 'onViewClicked'");
    target.tvQuickLogon = Utils.castView(view, R.id.tv_quick_logon, "field 'tvQuickLogon'", TextView.class);
    viewTvQuickLogon = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeat taps before doClick runs.
    // Every handler passes on the clicked view, so onViewClicked has to tell the seven views apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cbRegistered = Utils.findRequiredViewAsType(source, R.id.cb_registered, "field 'cbRegistered'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement' and method 'onViewClicked'");
    target.tvRegistrationAgreement = Utils.castView(view, R.id.tv_registration_agreement, "field 'tvRegistrationAgreement'", TextView.class);
    viewTvRegistrationAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    // This view and the next two only get a click handler and no activity field, which is why
    // their lookup message names only the method.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    viewTvTitleRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
    viewIvWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay_login, "method 'onViewClicked'");
    viewIvAlipayLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLoginLogo = null;
    target.tvQuickLogon = null;
    target.cbRegistered = null;
    target.btnLogin = null;
    target.etPassword = null;
    target.tvRegistrationAgreement = null;
    target.tvForgetPwd = null;
    target.etUserName = null;

    // Clearing the listeners stops these views from holding the anonymous handlers, which capture
    // the activity.
    viewTvQuickLogon.setOnClickListener(null);
    viewTvQuickLogon = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegistrationAgreement.setOnClickListener(null);
    viewTvRegistrationAgreement = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvTitleRightText.setOnClickListener(null);
    viewTvTitleRightText = null;
    viewIvWechatLogin.setOnClickListener(null);
    viewIvWechatLogin = null;
    viewIvAlipayLogin.setOnClickListener(null);
    viewIvAlipayLogin = null;

    // The base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
