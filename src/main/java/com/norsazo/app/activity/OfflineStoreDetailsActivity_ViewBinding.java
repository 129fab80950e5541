/*
 * Sets OfflineStoreDetailsActivity's view fields from a given root and routes clicks on six views
 * to its onViewClicked, then undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as the root. Header, app bar, banner, rating and list fields are set by id
 * lookups that throw when a view is missing or has another type. Share, collection and coupon are
 * both fields and click targets, while call phone, navigation and store license only get a
 * listener. Each clickable view is also kept in a private field so unbind can remove its listener.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.RatingBarView;
import com.youth.banner.Banner;

/**
 * Binds the store header, app bar and section list of OfflineStoreDetailsActivity and routes its
 * six clickable views to onViewClicked.
 */
public class OfflineStoreDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private OfflineStoreDetailsActivity target;

  /**
   * These six references exist only so unbind can detach the listeners; three of them have no
   * matching field on the activity.
   */
  private View viewShare;
  private View viewCollection;
  private View viewCallPhone;
  private View viewNavigation;
  private View viewStoreLicense;
  private View viewCoupon;

  @UiThread
  public OfflineStoreDetailsActivity_ViewBinding(OfflineStoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineStoreDetailsActivity_ViewBinding(final OfflineStoreDetailsActivity target, View source) {
    // The base class binding runs first, with the same root.
    super(target, source);

    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvStoreTitle'", TextView.class);
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in its message; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewShare = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's reset has
    // run on the main thread. The flag is shared by all such listeners, so quick taps on two of
    // these views trigger only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The coupon layout is bound as a RelativeLayout field and also routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    viewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field for this view; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.call_phone_layout, "method 'onViewClicked'");
    viewCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_layout, "method 'onViewClicked'");
    viewNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_license_layout, "method 'onViewClicked'");
    viewStoreLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineStoreDetailsActivity target = this.target;
    // A second unbind throws here rather than touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds the views after unbind.
    target.toolBar = null;
    target.tvStoreTitle = null;
    target.ivShare = null;
    target.ivCollection = null;
    target.titleLayout = null;
    target.banner = null;
    target.tvShopName = null;
    target.ratingBar = null;
    target.tvShopAddress = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.tvDistance = null;
    target.tvBusinessHours = null;
    target.recyclerView = null;
    target.couponLayout = null;

    // Each listener captures the activity, so it is removed before the reference is dropped; a
    // view that outlives unbind would otherwise keep the activity reachable.
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewCoupon.setOnClickListener(null);
    viewCoupon = null;
    viewCallPhone.setOnClickListener(null);
    viewCallPhone = null;
    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewStoreLicense.setOnClickListener(null);
    viewStoreLicense = null;

    // The base binding is cleared last, after this class's own bindings.
    super.unbind();
  }
}
