/*
 * Binds the views of the product details screen to the matching fields of
 * OnlineProductDetailsActivity and routes taps on three of them to that activity's onViewClicked.
 * The constructor does every lookup at once and stores the views that received click listeners.
 * unbind undoes this: it nulls the activity's fields, detaches those listeners and then calls the
 * base class. One binding supports a single unbind; a second call throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class OnlineProductDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OnlineProductDetailsActivity target;

  /**
   * The clickable views are kept here, apart from target's fields, so unbind can still reach them
   * to remove their listeners after those fields are nulled.
   */
  private View voucherLayoutView;
  private View tvShareProductView;
  private View tvVoucherView;

  @UiThread
  public OnlineProductDetailsActivity_ViewBinding(OnlineProductDetailsActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineProductDetailsActivity_ViewBinding(final OnlineProductDetailsActivity target,
      View source) {
    // The base binding runs first, so views it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // If the id is missing, the description string goes into the thrown error and names the field
    // and method that needed the view.
    view = Utils.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and fails with the same style of
    // message if the type differs.
    target.voucherLayout = Utils.castView(view, R.id.voucher_layout, "field 'voucherLayout'", RelativeLayout.class);
    voucherLayoutView = view;
    // All three clickable views share one handler, so the activity tells them apart by view id.
    // The debouncing listener collapses taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.vouchersLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_layout, "field 'vouchersLayout'", RelativeLayout.class);
    target.tvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'tvMonthlySales'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'tvVoucherAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_product, "field 'tvShareProduct' and method 'onViewClicked'");
    target.tvShareProduct = Utils.castView(view, R.id.tv_share_product, "field 'tvShareProduct'", TextView.class);
    tvShareProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_voucher, "field 'tvVoucher' and method 'onViewClicked'");
    target.tvVoucher = Utils.castView(view, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    tvVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    target.ivPlatformLogo = Utils.findRequiredViewAsType(source, R.id.iv_platform_logo, "field 'ivPlatformLogo'", ImageView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineProductDetailsActivity target = this.target;
    // Reads and clears the field first, so the check and the reset happen before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding views after the binding is
    // cleared.
    target.voucherLayout = null;
    target.tvSubtitle = null;
    target.webView = null;
    target.vouchersLayout = null;
    target.tvMonthlySales = null;
    target.tvCurrentPrice = null;
    target.tvVoucherAmount = null;
    target.tvShareProduct = null;
    target.tvLeft = null;
    target.banner = null;
    target.tvVoucher = null;
    target.tvShopTitle = null;
    target.ivPlatformLogo = null;
    target.tvValidityPeriod = null;
    target.tvOriginalPrice = null;

    // Removing the listeners breaks the link from each view back to target through the anonymous
    // listener.
    voucherLayoutView.setOnClickListener(null);
    voucherLayoutView = null;
    tvShareProductView.setOnClickListener(null);
    tvShareProductView = null;
    tvVoucherView.setOnClickListener(null);
    tvVoucherView = null;

    // The base class is unbound last, after this class's own state is cleared.
    super.unbind();
  }
}
