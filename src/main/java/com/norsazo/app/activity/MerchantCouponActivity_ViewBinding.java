/*
 * Binds the tab layout field and sends clicks on the title's right text to onViewClicked through a
 * debouncing listener. unbind clears the field, removes that listener and throws if called a
 * second time.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class MerchantCouponActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MerchantCouponActivity target;

  /**
   * Only the listener needs this view; the activity has no field for it.
   */
  private View tvTitleRightTextView;

  @UiThread
  public MerchantCouponActivity_ViewBinding(MerchantCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCouponActivity_ViewBinding(final MerchantCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    tvTitleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MerchantCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.basTabLayout = null;

    tvTitleRightTextView.setOnClickListener(null);
    tvTitleRightTextView = null;

    super.unbind();
  }
}
