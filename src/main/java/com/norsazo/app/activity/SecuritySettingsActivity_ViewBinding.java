/*
 * Connects SecuritySettingsActivity's annotated fields and its onViewClicked handler to the views
 * of its layout. The constructor looks up each required view by id and casts it into the matching
 * field. For the six clickable rows and the sign-out button, it also attaches a debouncing
 * listener that forwards the tapped view to onViewClicked and keeps that view in a field of its
 * own. unbind clears the target's fields, removes those listeners, then calls the parent binding's
 * unbind.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class SecuritySettingsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private SecuritySettingsActivity target;

  /**
   * This and the other view fields below keep the clickable views so that unbind can remove their
   * listeners after the target's own fields are cleared.
   */
  private View view2131755690;

  private View view2131755696;

  private View view2131755692;

  private View view2131755687;

  private View view2131755688;

  private View view2131755686;

  private View view2131755689;

  @UiThread
  public SecuritySettingsActivity_ViewBinding(SecuritySettingsActivity target) {
    // With no source view given, lookups are made from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecuritySettingsActivity_ViewBinding(final SecuritySettingsActivity target, View source) {
    // The parent binding runs first, so anything it binds on the target is set before this class
    // binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout;
    // castView then checks the view's type against the field.
    view = Utils.findRequiredView(source, R.id.monitoring_version_layout, "field 'monitoringVersionLayout' and method 'onViewClicked'");
    target.monitoringVersionLayout = Utils.castView(view, R.id.monitoring_version_layout, "field 'monitoringVersionLayout'", RelativeLayout.class);
    view2131755690 = view;
    // Every clickable view gets the same forwarding listener; onViewClicked tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onViewClicked'");
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    view2131755696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text views are only assigned and get no click listener, so they have no view field
    // of their own.
    target.tvClearLocalCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_local_cache, "field 'tvClearLocalCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_local_cache_layout, "field 'clearLocalCacheLayout' and method 'onViewClicked'");
    target.clearLocalCacheLayout = Utils.castView(view, R.id.clear_local_cache_layout, "field 'clearLocalCacheLayout'", RelativeLayout.class);
    view2131755692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay_pwd_layout, "field 'setPayPwdLayout' and method 'onViewClicked'");
    target.setPayPwdLayout = Utils.castView(view, R.id.set_pay_pwd_layout, "field 'setPayPwdLayout'", RelativeLayout.class);
    view2131755687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_pay_pwd_layout, "field 'modifyPayPwdLayout' and method 'onViewClicked'");
    target.modifyPayPwdLayout = Utils.castView(view, R.id.modify_pay_pwd_layout, "field 'modifyPayPwdLayout'", RelativeLayout.class);
    view2131755688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modify_login_pwd_layout, "field 'modifyLoginPwdLayout' and method 'onViewClicked'");
    target.modifyLoginPwdLayout = Utils.castView(view, R.id.modify_login_pwd_layout, "field 'modifyLoginPwdLayout'", RelativeLayout.class);
    view2131755686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_pay_pwd, "field 'forgotPayPwd' and method 'onViewClicked'");
    target.forgotPayPwd = Utils.castView(view, R.id.forgot_pay_pwd, "field 'forgotPayPwd'", RelativeLayout.class);
    view2131755689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecuritySettingsActivity target = this.target;
    // Calling unbind twice is rejected here rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine bound fields on the activity are cleared so it no longer holds references to the
    // views.
    target.monitoringVersionLayout = null;
    target.btnSignOut = null;
    target.tvClearLocalCache = null;
    target.clearLocalCacheLayout = null;
    target.setPayPwdLayout = null;
    target.modifyPayPwdLayout = null;
    target.tvVersionCode = null;
    target.modifyLoginPwdLayout = null;
    target.forgotPayPwd = null;

    // Each stored view drops its listener, which also drops the listener's reference to the
    // target.
    view2131755690.setOnClickListener(null);
    view2131755690 = null;
    view2131755696.setOnClickListener(null);
    view2131755696 = null;
    view2131755692.setOnClickListener(null);
    view2131755692 = null;
    view2131755687.setOnClickListener(null);
    view2131755687 = null;
    view2131755688.setOnClickListener(null);
    view2131755688 = null;
    view2131755686.setOnClickListener(null);
    view2131755686 = null;
    view2131755689.setOnClickListener(null);
    view2131755689 = null;

    // The parent's bindings are cleared last, after this class has cleared its own.
    super.unbind();
  }
}
