/*
 * Butter Knife view binding for ThirdPartyLoginConfirmActivity. The constructor looks up the
 * required views in the source view and assigns them to the activity's fields. It also attaches
 * debouncing click listeners to the get-code and login buttons that forward to onViewClicked.
 * unbind clears the fields and detaches those listeners, and a second call throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ThirdPartyLoginConfirmActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ThirdPartyLoginConfirmActivity target;

  /**
   * These keep the clicked views so unbind can remove their listeners after the activity fields
   * are already null.
   */
  private View viewBtnGetCode;

  private View viewBtnLogin;

  @UiThread
  public ThirdPartyLoginConfirmActivity_ViewBinding(ThirdPartyLoginConfirmActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyLoginConfirmActivity_ViewBinding(final ThirdPartyLoginConfirmActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", Button.class);
    viewBtnGetCode = view;
    // Taps pass through a debouncing listener, so rapid repeated taps do not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPartyLoginConfirmActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetCode = null;
    target.etPhone = null;
    target.tvUserName = null;
    target.etPassword = null;
    target.ivAvatar = null;
    target.etCode = null;
    target.btnLogin = null;

    viewBtnGetCode.setOnClickListener(null);
    viewBtnGetCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;

    // The superclass clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
