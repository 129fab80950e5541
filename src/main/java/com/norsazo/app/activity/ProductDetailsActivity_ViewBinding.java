/*
 * Binds the views of the product details screen to fields of ProductDetailsActivity, routes clicks
 * to its onViewClicked method, and later undoes both. The constructor looks up each view by id
 * under a root view, casts it and assigns it to the activity. For eight clickable views it also
 * keeps its own reference and installs a debouncing click listener. unbind must run once after
 * construction: it clears the activity's fields, detaches the listeners through the kept
 * references and then lets the base binding release its own part.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.RatingBarView;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProductDetailsActivity target;

  /**
   * Views that carry click listeners are held here, apart from the activity fields, so unbind can
   * remove their listeners. The other seven view fields below follow the same pattern.
   */
  private View tvServiceView;

  private View tvSnatchView;

  private View tvCollectionView;

  private View tvShoppingCartView;

  private View tvAddShoppingCartView;

  private View reviewLayoutView;

  private View storeLayoutView;

  private View tvTitleRightTextView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window content rather
   * than one sub-layout.
   */
  @UiThread
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    // The base binding is set up with the same target and root before any field of this screen is
    // bound.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type.
    // The quoted description names the field in that error message.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_web_view, "field 'webView'", WebView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Clickable views are first found untyped and then cast to the field type, so the same view
    // object can be kept for listener removal and also handed to the activity.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    // The debouncing listener drops rapid repeated taps. Every clickable view forwards to the one
    // onViewClicked method, which receives the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoundTreasure = Utils.findRequiredViewAsType(source, R.id.tv_round_treasure, "field 'tvRoundTreasure'", TextView.class);
    target.rbScore = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'rbScore'", RatingBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_snatch, "field 'tvSnatch' and method 'onViewClicked'");
    target.tvSnatch = Utils.castView(view, R.id.tv_snatch, "field 'tvSnatch'", TextView.class);
    tvSnatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentsNumber = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tvCommentsNumber'", TextView.class);
    target.moreCommentsLayout = Utils.findRequiredViewAsType(source, R.id.more_comments_layout, "field 'moreCommentsLayout'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "field 'tvShoppingCart' and method 'onViewClicked'");
    target.tvShoppingCart = Utils.castView(view, R.id.tv_shopping_cart, "field 'tvShoppingCart'", TextView.class);
    tvShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart' and method 'onViewClicked'");
    target.tvAddShoppingCart = Utils.castView(view, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart'", TextView.class);
    tvAddShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.review_layout, "field 'reviewLayout' and method 'onViewClicked'");
    target.reviewLayout = Utils.castView(view, R.id.review_layout, "field 'reviewLayout'", LinearLayout.class);
    reviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_layout, "field 'storeLayout' and method 'onViewClicked'");
    target.storeLayout = Utils.castView(view, R.id.store_layout, "field 'storeLayout'", LinearLayout.class);
    storeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // This view only gets a click handler and has no activity field. unbind therefore detaches its
    // listener but clears no activity field for it.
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
    ProductDetailsActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view hierarchy once the screen
    // is torn down.
    target.tvPhone = null;
    target.ivShopLogo = null;
    target.banner = null;
    target.webView = null;
    target.tvComments = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.tvService = null;
    target.tvRoundTreasure = null;
    target.rbScore = null;
    target.tvSnatch = null;
    target.tvTime = null;
    target.tvSalesVolume = null;
    target.tvCollection = null;
    target.tvCommentsNumber = null;
    target.moreCommentsLayout = null;
    target.tvName = null;
    target.tvGoods = null;
    target.tvShoppingCart = null;
    target.tvAddShoppingCart = null;
    target.reviewLayout = null;
    target.storeLayout = null;
    target.tvStoreName = null;

    // Each listener is removed before the kept reference is dropped, so the views stop calling
    // into the activity.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvSnatchView.setOnClickListener(null);
    tvSnatchView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvShoppingCartView.setOnClickListener(null);
    tvShoppingCartView = null;
    tvAddShoppingCartView.setOnClickListener(null);
    tvAddShoppingCartView = null;
    reviewLayoutView.setOnClickListener(null);
    reviewLayoutView = null;
    storeLayoutView.setOnClickListener(null);
    storeLayoutView = null;
    tvTitleRightTextView.setOnClickListener(null);
    tvTitleRightTextView = null;

    // Base cleanup runs last, after this screen's own fields and listeners have been released.
    super.unbind();
  }
}
