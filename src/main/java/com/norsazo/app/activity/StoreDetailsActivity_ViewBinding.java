/*
 * Connects StoreDetailsActivity's sixteen view fields to views looked up by id under a source
 * view, and routes clicks on seven of them to onViewClicked. The base class's views are bound
 * first through super, then each field here is assigned. unbind reverses this, clearing the fields
 * and click listeners before calling the base unbind.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private StoreDetailsActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields, so unbind can remove
   * their listeners after target has been cleared.
   */
  private View ivCollectionView;
  private View ivServiceView;
  private View tvPriceView;
  private View tvAllView;
  private View tvRoundTreasureView;
  private View ivShareView;
  private View tvNewsView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window can be
   * found by id.
   */
  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each clickable view: it is looked up once, cast into the field,
    // stored for unbind, and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    // The listener forwards the clicked view to onViewClicked, whose id picks the case there;
    // DebouncingOnClickListener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvRecentVolume = Utils.findRequiredViewAsType(source, R.id.tv_recent_volume, "field 'tvRecentVolume'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_round_treasure, "field 'tvRoundTreasure' and method 'onViewClicked'");
    target.tvRoundTreasure = Utils.castView(view, R.id.tv_round_treasure, "field 'tvRoundTreasure'", TextView.class);
    tvRoundTreasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlanImage = Utils.findRequiredViewAsType(source, R.id.iv_plan_image, "field 'ivPlanImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May run only once: a second call finds target null and throws. target is nulled first, so the
   * binding no longer holds the activity.
   */
  @Override
  public void unbind() {
    StoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollection = null;
    target.etSearch = null;
    target.tvShopType = null;
    target.tvRecentVolume = null;
    target.smartRefresh = null;
    target.ivService = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.ivShopLogo = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvAll = null;
    target.tvRoundTreasure = null;
    target.ivShare = null;
    target.ivPlanImage = null;
    target.tvNews = null;

    // Detaches each click listener, which reaches the activity through the captured target, then
    // drops the stored view.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvRoundTreasureView.setOnClickListener(null);
    tvRoundTreasureView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
