/*
 * Binds MemberUpgradeActivity's views from its layout and routes clicks on the confirm button, the
 * option row and the title's right text to onViewClicked. The constructor looks up each id in the
 * given root and fails if a view is missing or of the wrong type. It keeps the clickable views so
 * that unbind can detach their listeners.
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

public class MemberUpgradeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MemberUpgradeActivity target;

  private View btnConfirmPayView;

  private View optionalLayoutView;

  private View tvTitleRightTextView;

  @UiThread
  public MemberUpgradeActivity_ViewBinding(MemberUpgradeActivity target) {
    // With no explicit root given, the whole window's decor view is searched, not only the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUpgradeActivity_ViewBinding(final MemberUpgradeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onViewClicked'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
    btnConfirmPayView = view;
    // Each debounced listener passes the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.optional_layout, "field 'optionalLayout' and method 'onViewClicked'");
    target.optionalLayout = Utils.castView(view, R.id.optional_layout, "field 'optionalLayout'", RelativeLayout.class);
    optionalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvOptional = Utils.findRequiredViewAsType(source, R.id.tv_optional, "field 'tvOptional'", TextView.class);
    // The title's right text is bound only for its click, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    tvTitleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemberUpgradeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirmPay = null;
    target.tvCurrent = null;
    target.optionalLayout = null;
    target.tvNeedPay = null;
    target.tvOptional = null;

    // Listeners are removed before the stored views are dropped, so the views can no longer call
    // back into the activity.
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;
    optionalLayoutView.setOnClickListener(null);
    optionalLayoutView = null;
    tvTitleRightTextView.setOnClickListener(null);
    tvTitleRightTextView = null;

    super.unbind();
  }
}
