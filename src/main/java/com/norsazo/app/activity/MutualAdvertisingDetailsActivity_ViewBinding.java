/*
 * Binds the views of the advertising-details screen into the activity's fields and wires three
 * clickable views to one click handler, then undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view; the two-argument one looks up each required view
 * by id, casts it to the field's type and stores it on the target. The three clickable views are
 * also kept in this class's own fields so unbind can detach their listeners after the target's
 * fields are cleared. Unbind works once only, because a second call finds no target and throws.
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

public class MutualAdvertisingDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * The bound activity; unbind sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private MutualAdvertisingDetailsActivity target;

  /**
   * Kept apart from the target's field so its click listener can still be removed after the
   * target's fields are nulled.
   */
  private View noDeliveryDetailsLayoutView;
  private View deliveryDetailsLayoutView;
  private View tvStopServingView;

  @UiThread
  public MutualAdvertisingDetailsActivity_ViewBinding(MutualAdvertisingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutualAdvertisingDetailsActivity_ViewBinding(final MutualAdvertisingDetailsActivity target,
      View source) {
    // The base binding runs first, so views bound by the base class are set before this screen's
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    target.tvPriceStart = Utils.findRequiredViewAsType(source, R.id.tv_price_start, "field 'tvPriceStart'", TextView.class);
    target.tvUsageRules = Utils.findRequiredViewAsType(source, R.id.tv_usage_rules, "field 'tvUsageRules'", TextView.class);
    target.tvDeadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tvDeadline'", TextView.class);
    // Fetched untyped first because the same view serves both as the click source and, after the
    // cast, as the layout field.
    view = Utils.findRequiredView(source, R.id.no_delivery_details_layout, "field 'noDeliveryDetailsLayout' and method 'onViewClicked'");
    target.noDeliveryDetailsLayout = Utils.castView(view, R.id.no_delivery_details_layout, "field 'noDeliveryDetailsLayout'", RelativeLayout.class);
    noDeliveryDetailsLayoutView = view;
    // All three clickable views call the same onViewClicked with the clicked view, so that method
    // has to tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery_details_layout, "field 'deliveryDetailsLayout' and method 'onViewClicked'");
    target.deliveryDetailsLayout = Utils.castView(view, R.id.delivery_details_layout, "field 'deliveryDetailsLayout'", RelativeLayout.class);
    deliveryDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceEnd = Utils.findRequiredViewAsType(source, R.id.tv_price_end, "field 'tvPriceEnd'", TextView.class);
    // Bound as a Button; the lookup throws if the view with this id is of another type.
    view = Utils.findRequiredView(source, R.id.tv_stop_serving, "field 'tvStopServing' and method 'onViewClicked'");
    target.tvStopServing = Utils.castView(view, R.id.tv_stop_serving, "field 'tvStopServing'", Button.class);
    tvStopServingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MutualAdvertisingDetailsActivity target = this.target;
    // Makes a second unbind fail at once instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuantity = null;
    target.tvCouponTitle = null;
    target.tvPrice = null;
    target.tvCouponType = null;
    target.tvPriceStart = null;
    target.tvUsageRules = null;
    target.tvDeadline = null;
    target.noDeliveryDetailsLayout = null;
    target.deliveryDetailsLayout = null;
    target.tvPriceEnd = null;
    target.tvStopServing = null;

    // Listeners are removed because each anonymous listener holds the target activity.
    noDeliveryDetailsLayoutView.setOnClickListener(null);
    noDeliveryDetailsLayoutView = null;
    deliveryDetailsLayoutView.setOnClickListener(null);
    deliveryDetailsLayoutView = null;
    tvStopServingView.setOnClickListener(null);
    tvStopServingView = null;

    // Base unbind runs last, after this subclass has released its own references.
    super.unbind();
  }
}
