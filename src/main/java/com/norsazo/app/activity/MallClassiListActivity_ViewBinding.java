/*
 * ButterKnife-style binding for MallClassiListActivity: the constructor looks up each required
 * view in the source tree and assigns it to the activity's field. For the three clickable views it
 * also keeps the view and attaches a debouncing listener that forwards to onViewClicked. unbind
 * may run once; it nulls every field, detaches those listeners, then lets the base binding clear
 * its own views.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MallClassiListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MallClassiListActivity target;

  /**
   * Kept only so unbind can detach the click listeners; the activity fields are nulled separately.
   */
  private View priceSortLayoutView;
  private View tvSalesVolumeView;
  private View tvComplexView;

  @UiThread
  public MallClassiListActivity_ViewBinding(MallClassiListActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallClassiListActivity_ViewBinding(final MallClassiListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_price_sort, "field 'tvPriceSort'", TextView.class);
    View view;
    // findRequiredView fails if the id is absent; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.price_sort_layout, "field 'priceSortLayout' and method 'onViewClicked'");
    target.priceSortLayout = Utils.castView(view, R.id.price_sort_layout, "field 'priceSortLayout'", LinearLayout.class);
    priceSortLayoutView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so rapid taps run onViewClicked once.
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
  }

  @Override
  public void unbind() {
    MallClassiListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recyclerView = null;
    target.ivImage = null;
    target.smartRefresh = null;
    target.tvPriceSort = null;
    target.priceSortLayout = null;
    target.tvSalesVolume = null;
    target.loadingLayout = null;
    target.tvComplex = null;

    // Removing the listeners stops the views from holding a listener that references the released
    // activity.
    priceSortLayoutView.setOnClickListener(null);
    priceSortLayoutView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvComplexView.setOnClickListener(null);
    tvComplexView = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
