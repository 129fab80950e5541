/*
 * Connects OfflineGroupDetailsActivity's twelve view fields to views in its layout and routes taps
 * on the play layout and the buy-now button to onViewClicked. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one looks up each id under the
 * given root. A missing view or a view of the wrong type makes the lookup fail at bind time.
 * unbind nulls every field, removes both click listeners and then calls the parent's unbind.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class OfflineGroupDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private OfflineGroupDetailsActivity target;

  /**
   * Kept so that unbind can take the click listener off this view again.
   */
  private View fightGroupPlayLayoutView;

  /**
   * Kept so that unbind can take the click listener off the buy-now view.
   */
  private View tvBuyNowView;

  @UiThread
  public OfflineGroupDetailsActivity_ViewBinding(OfflineGroupDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineGroupDetailsActivity_ViewBinding(final OfflineGroupDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.headOfferLayout = Utils.findRequiredViewAsType(source, R.id.head_offer_layout, "field 'headOfferLayout'", RelativeLayout.class);
    target.tvSpikePrice = Utils.findRequiredViewAsType(source, R.id.tv_spike_price, "field 'tvSpikePrice'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvGroupType = Utils.findRequiredViewAsType(source, R.id.tv_group_type, "field 'tvGroupType'", TextView.class);
    // The plain view is fetched first so it can be cast into the field and also get a click
    // listener.
    view = Utils.findRequiredView(source, R.id.fight_group_play_layout, "field 'fightGroupPlayLayout' and method 'onViewClicked'");
    target.fightGroupPlayLayout = Utils.castView(view, R.id.fight_group_play_layout, "field 'fightGroupPlayLayout'", RelativeLayout.class);
    fightGroupPlayLayoutView = view;
    // Uses ButterKnife's debouncing listener, which ignores further taps until the pending one has
    // been released, then forwards the tapped view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadOffer = Utils.findRequiredViewAsType(source, R.id.tv_head_offer, "field 'tvHeadOffer'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Same pattern as the play layout: fetch the view, cast it into the field, keep it and attach
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    tvBuyNowView = view;
    // Uses the same debounced forwarding to onViewClicked, which tells the two buttons apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
  }

  @Override
  public void unbind() {
    OfflineGroupDetailsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headOfferLayout = null;
    target.tvSpikePrice = null;
    target.tvDesc = null;
    target.banner = null;
    target.tvGroupType = null;
    target.fightGroupPlayLayout = null;
    target.tvHeadOffer = null;
    target.tvProductName = null;
    target.webView = null;
    target.tvBuyNow = null;
    target.tvOriginalPrice = null;
    target.tvSalesVolume = null;

    // Listeners are removed so these views no longer hold listeners that point back to the
    // activity.
    fightGroupPlayLayoutView.setOnClickListener(null);
    fightGroupPlayLayoutView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;

    super.unbind();
  }
}
