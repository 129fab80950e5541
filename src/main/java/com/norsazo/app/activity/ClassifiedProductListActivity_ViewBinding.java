/*
 * Connects ClassifiedProductListActivity's fields to the views in its layout, and sends clicks on
 * seven of them to the activity's single onViewClicked(View), passing along the view that was
 * clicked. The seven are the return icon, the search button and the five labels tvSalesVolume,
 * tvRoundTreasure, tvPrice, tvNews and tvShop. The constructor looks up every view by id and
 * throws if any one is missing. unbind nulls every field and removes every click listener, and it
 * may run only once.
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

public class ClassifiedProductListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Kept so that unbind can reach the activity's fields; a null value here means the bindings are
   * already cleared.
   */
  private ClassifiedProductListActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after it has nulled those fields.
   */
  private View ivReturnView;
  private View tvSearchView;
  private View tvSalesVolumeView;
  private View tvRoundTreasureView;
  private View tvPriceView;
  private View tvNewsView;
  private View tvShopView;

  @UiThread
  public ClassifiedProductListActivity_ViewBinding(ClassifiedProductListActivity target) {
    // Uses the activity's whole window as the root, so each id below may sit anywhere in its view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifiedProductListActivity_ViewBinding(final ClassifiedProductListActivity target, View source) {
    // Lets the parent binding run with the same target and root before this class sets its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; its message names both the field and the
    // method, so a failure shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change that swaps the
    // widget type fails here rather than later.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etSearch takes no click listener, so no view of it is kept for unbind.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout and the list are bound as fields only; they get no click handling.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifiedProductListActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to these views.
    target.ivReturn = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvSalesVolume = null;
    target.tvRoundTreasure = null;
    target.tvPrice = null;
    target.tvNews = null;
    target.tvShop = null;
    target.smartRefresh = null;
    target.recyclerView = null;

    // Each anonymous listener captures the activity, so removing it cuts the link from the view
    // back to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvRoundTreasureView.setOnClickListener(null);
    tvRoundTreasureView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;

    // The parent's unbind runs last, after this class has cleared its own state.
    super.unbind();
  }
}
