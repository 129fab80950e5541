/*
 * Connects the views of a JingDongGoodsDetailsActivity to its fields and routes taps on three of
 * them to the activity's onViewClicked. The one-argument constructor uses the window's decor view
 * as the root. The two-argument constructor looks up every view under that root; a missing id or a
 * view of the wrong type makes Butter Knife's Utils throw. unbind reverses the work: it nulls
 * every field, removes the three click listeners and then lets the base class clear its own
 * bindings.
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

public class JingDongGoodsDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null only while the bindings are live; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private JingDongGoodsDetailsActivity target;

  /**
   * Holds the voucher_layout view so unbind can remove its click listener after the activity
   * fields are cleared.
   */
  private View view2131755428;

  private View view2131755433;

  private View view2131755432;

  @UiThread
  public JingDongGoodsDetailsActivity_ViewBinding(JingDongGoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JingDongGoodsDetailsActivity_ViewBinding(final JingDongGoodsDetailsActivity target,
      View source) {
    // The base binding runs first and binds the fields that XFBaseActivity declares, before this
    // class binds the subclass fields.
    super(target, source);

    this.target = target;

    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    View view;
    // This is fetched as a plain View and cast in a separate step because the same view is needed
    // both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onViewClicked'");
    target.voucherLayout = Utils.castView(view, R.id.voucher_layout, "field 'voucherLayout'", RelativeLayout.class);
    view2131755428 = view;
    // Butter Knife's debouncing listener ignores a tap that arrives while an earlier tap is still
    // being dispatched, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three click sources call the same onViewClicked and pass the tapped view.
        target.onViewClicked(clicked);
      }
    });
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvShopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_voucher, "field 'tvVoucher' and method 'onViewClicked'");
    target.tvVoucher = Utils.castView(view, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    view2131755433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_product, "field 'tvShareProduct' and method 'onViewClicked'");
    target.tvShareProduct = Utils.castView(view, R.id.tv_share_product, "field 'tvShareProduct'", TextView.class);
    view2131755432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPlatformLogo = Utils.findRequiredViewAsType(source, R.id.iv_platform_logo, "field 'ivPlatformLogo'", ImageView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvMonthlySales = Utils.findRequiredViewAsType(source, R.id.tv_monthly_sales, "field 'tvMonthlySales'", TextView.class);
    target.tvVoucherAmount = Utils.findRequiredViewAsType(source, R.id.tv_voucher_amount, "field 'tvVoucherAmount'", TextView.class);
    target.vouchersLayout = Utils.findRequiredViewAsType(source, R.id.vouchers_layout, "field 'vouchersLayout'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
  }

  @Override
  public void unbind() {
    JingDongGoodsDetailsActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above sees bindings as already cleared
    // on any later call.
    this.target = null;

    target.tvOriginalPrice = null;
    target.banner = null;
    target.voucherLayout = null;
    target.tvShopTitle = null;
    target.tvVoucher = null;
    target.tvShareProduct = null;
    target.ivPlatformLogo = null;
    target.tvValidityPeriod = null;
    target.tvSubtitle = null;
    target.tvMonthlySales = null;
    target.tvVoucherAmount = null;
    target.vouchersLayout = null;
    target.webView = null;
    target.tvCurrentPrice = null;
    target.tvLeft = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    view2131755428.setOnClickListener(null);
    view2131755428 = null;
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755432.setOnClickListener(null);
    view2131755432 = null;

    // The base class unbinds last, after every subclass field and listener has been released.
    super.unbind();
  }
}
