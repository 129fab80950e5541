/*
 * Binds the views of OnlineProductSearchActivity to its fields and sends clicks on six of them to
 * target.onViewClicked. The constructor looks up each view by id, casts it to the field's type and
 * assigns it onto the target. The six clickable views get a ButterKnife DebouncingOnClickListener
 * and are also kept in private fields, because unbind needs them later to detach the listeners.
 * unbind clears every assignment and must run at most once per binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class OnlineProductSearchActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the same activity's fields; unbind sets it to null, which also marks
   * the binding as spent.
   */
  private OnlineProductSearchActivity target;

  /**
   * The six clickable views, kept only so unbind can remove their listeners; the non-clickable
   * views are never stored here.
   */
  private View salesVolumeLayoutView;
  private View tvComplexView;
  private View tvNewsView;
  private View priceLayoutView;
  private View tvRebateView;
  private View tvSearchView;

  @UiThread
  public OnlineProductSearchActivity_ViewBinding(OnlineProductSearchActivity target) {
    // With only an activity given, lookups start from the window's decor view, so every id in the
    // activity's content must be present there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineProductSearchActivity_ViewBinding(final OnlineProductSearchActivity target,
      View source) {
    // The base binding runs first, so any views the base activity binds exist before this subclass
    // assigns its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view has the wrong class, so a layout change surfaces here rather than as a later
    // null.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // Each clickable view is found once and reused for both the field cast and the listener, so
    // the field and the click source are always the same view object.
    view = Utils.findRequiredView(source, R.id.sales_volume_layout, "field 'salesVolumeLayout' and method 'onViewClicked'");
    target.salesVolumeLayout = Utils.castView(view, R.id.sales_volume_layout, "field 'salesVolumeLayout'", RelativeLayout.class);
    salesVolumeLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so
    // rapid taps on a sort header cause a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScreen2 = Utils.findRequiredViewAsType(source, R.id.iv_screen2, "field 'ivScreen2'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complex, "field 'tvComplex' and method 'onViewClicked'");
    target.tvComplex = Utils.castView(view, R.id.tv_complex, "field 'tvComplex'", TextView.class);
    tvComplexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPlatformLogo = Utils.findRequiredViewAsType(source, R.id.iv_platform_logo, "field 'ivPlatformLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price_layout, "field 'priceLayout' and method 'onViewClicked'");
    target.priceLayout = Utils.castView(view, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    priceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onViewClicked'");
    target.tvRebate = Utils.castView(view, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    tvRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivScreen1 = Utils.findRequiredViewAsType(source, R.id.iv_screen1, "field 'ivScreen1'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears everything the constructor set, in the order activity fields, then click listeners,
   * then the base binding.
   */
  @Override
  public void unbind() {
    OnlineProductSearchActivity target = this.target;
    // A second unbind fails here instead of hitting the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.salesVolumeLayout = null;
    target.ivScreen2 = null;
    target.tvPrice = null;
    target.loadingLayout = null;
    target.tvComplex = null;
    target.ivPlatformLogo = null;
    target.tvNews = null;
    target.tvSalesVolume = null;
    target.priceLayout = null;
    target.recyclerView = null;
    target.tvRebate = null;
    target.ivScreen1 = null;
    target.smartRefresh = null;
    target.tvSearch = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives the binding no longer reaches it.
    salesVolumeLayoutView.setOnClickListener(null);
    salesVolumeLayoutView = null;
    tvComplexView.setOnClickListener(null);
    tvComplexView = null;
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;
    priceLayoutView.setOnClickListener(null);
    priceLayoutView = null;
    tvRebateView.setOnClickListener(null);
    tvRebateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // The base binding is released last, after this subclass no longer uses anything it owns.
    super.unbind();
  }
}
