/*
 * Binds the product detail activity's views to its fields by id and sends clicks on three of them
 * to its onViewClicked method. The two-argument constructor looks up each required view under the
 * given root, assigning fifteen fields in all. It keeps private references to the tvVoucher,
 * voucherLayout and tvShareProduct views, which are the ones it attaches listeners to. The
 * one-argument form uses the window's decor view as the root. unbind may be called once: it nulls
 * every bound field, detaches the three listeners and then releases the base binding.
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

public class PinDuoDuoGoodsDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private PinDuoDuoGoodsDetailsActivity target;

  /**
   * These references are kept so unbind can remove the listeners after the target's fields are
   * nulled.
   */
  private View tvVoucherView;
  private View voucherLayoutView;
  private View tvShareProductView;

  @UiThread
  public PinDuoDuoGoodsDetailsActivity_ViewBinding(PinDuoDuoGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinDuoDuoGoodsDetailsActivity_ViewBinding(final PinDuoDuoGoodsDetailsActivity target,
      View source) {
    // The base binding runs first, handling the parent activity's views before this class binds
    // its own.
    super(target, source);

    this.target = target;

    View view;
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one step
    // and throws if the id is missing or the view type does not match.
    target.vouchersLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_layout, "field 'vouchersLayout'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.ivPlatformLogo = Utils.findRequiredViewAsType(source, R.id.iv_platform_logo, "field 'ivPlatformLogo'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    // Clickable views are found and cast in two steps, so the untyped view can also be stored for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_voucher, "field 'tvVoucher' and method 'onViewClicked'");
    target.tvVoucher = Utils.castView(view, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    tvVoucherView = view;
    // Each listener forwards to onViewClicked, which switches on the clicked view's id. The
    // debouncing base drops a repeat click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'tvMonthlySales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onViewClicked'");
    target.voucherLayout = Utils.castView(view, R.id.voucher_layout, "field 'voucherLayout'", RelativeLayout.class);
    voucherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_product, "field 'tvShareProduct' and method 'onViewClicked'");
    target.tvShareProduct = Utils.castView(view, R.id.tv_share_product, "field 'tvShareProduct'", TextView.class);
    tvShareProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'tvVoucherAmount'", TextView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PinDuoDuoGoodsDetailsActivity target = this.target;
    // The first unbind clears this.target, so a second call fails here instead of running on
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vouchersLayout = null;
    target.tvLeft = null;
    target.tvOriginalPrice = null;
    target.ivPlatformLogo = null;
    target.banner = null;
    target.tvCurrentPrice = null;
    target.tvVoucher = null;
    target.tvMonthlySales = null;
    target.voucherLayout = null;
    target.tvSubtitle = null;
    target.webView = null;
    target.tvShareProduct = null;
    target.tvValidityPeriod = null;
    target.tvVoucherAmount = null;
    target.tvShopTitle = null;

    // Detaching the listeners drops the anonymous classes, each of which holds the activity.
    tvVoucherView.setOnClickListener(null);
    tvVoucherView = null;
    voucherLayoutView.setOnClickListener(null);
    voucherLayoutView = null;
    tvShareProductView.setOnClickListener(null);
    tvShareProductView = null;

    super.unbind();
  }
}
