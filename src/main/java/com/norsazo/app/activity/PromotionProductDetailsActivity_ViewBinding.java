/*
 * Attaches PromotionProductDetailsActivity's six views to its fields and routes clicks on the
 * share-profit text to onViewClicked. unbind nulls the fields, detaches that click listener and
 * then hands off to the base binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class PromotionProductDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private PromotionProductDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view it was set on.
   */
  private View view2131755625;

  @UiThread
  public PromotionProductDetailsActivity_ViewBinding(PromotionProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionProductDetailsActivity_ViewBinding(final PromotionProductDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvShareAmount = Utils.findRequiredViewAsType(source, R.id.tv_share_amount, "field 'tvShareAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The share-profit view is looked up once and then cast, since it serves both as a field and
    // as the click source.
    View view = Utils.findRequiredView(source, R.id.tv_share_profit, "field 'tvShareProfit' and method 'onViewClicked'");
    target.tvShareProfit = Utils.castView(view, R.id.tv_share_profit, "field 'tvShareProfit'", TextView.class);
    view2131755625 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a double tap opens only one share dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareAmount = null;
    target.tvPrice = null;
    target.tvShareProfit = null;
    target.banner = null;
    target.webView = null;
    target.tvGoodsName = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131755625.setOnClickListener(null);
    view2131755625 = null;

    super.unbind();
  }
}
