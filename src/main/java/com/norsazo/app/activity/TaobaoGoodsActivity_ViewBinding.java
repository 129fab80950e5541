/*
 * Connects TaobaoGoodsActivity to its layout. The constructor looks up each required view under
 * source by id, casts it to the field's type and assigns it into the activity. It also hooks the
 * five clickable views to onViewClicked. unbind reverses this by nulling those fields and removing
 * the listeners, then defers to the base binding; calling it on a binding that is already cleared
 * throws.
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

public class TaobaoGoodsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. unbind sets it to null, which marks the binding as cleared.
   */
  private TaobaoGoodsActivity target;

  /**
   * Views that carry click listeners, kept so unbind can detach them.
   */
  private View handPriceLayoutView;
  private View tvSearchView;
  private View voucherLayoutView;
  private View tvSalesVolumeView;
  private View tvNewsView;

  @UiThread
  public TaobaoGoodsActivity_ViewBinding(TaobaoGoodsActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaobaoGoodsActivity_ViewBinding(final TaobaoGoodsActivity target, View source) {
    // The base binding runs first, so its views are bound before this class's own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The string
    // names the field in that failure message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivScreen1 = Utils.findRequiredViewAsType(source, R.id.iv_screen1, "field 'ivScreen1'", ImageView.class);
    // Views that are both fields and click targets are found once, cast separately and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.hand_price_layout, "field 'handPriceLayout' and method 'onViewClicked'");
    target.handPriceLayout = Utils.castView(view, R.id.hand_price_layout, "field 'handPriceLayout'", RelativeLayout.class);
    handPriceLayoutView = view;
    // Forwards to onViewClicked, which branches on the view id. The debouncing listener filters
    // rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onViewClicked'");
    target.voucherLayout = Utils.castView(view, R.id.voucher_layout, "field 'voucherLayout'", RelativeLayout.class);
    voucherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.ivScreen2 = Utils.findRequiredViewAsType(source, R.id.iv_screen2, "field 'ivScreen2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onViewClicked'");
    target.tvNews = Utils.castView(view, R.id.tv_news, "field 'tvNews'", TextView.class);
    tvNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
  }

  @Override
  public void unbind() {
    TaobaoGoodsActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.etSearch = null;
    target.ivScreen1 = null;
    target.handPriceLayout = null;
    target.recyclerView = null;
    target.tvText1 = null;
    target.tvSearch = null;
    target.voucherLayout = null;
    target.tvSalesVolume = null;
    target.smartRefresh = null;
    target.ivScreen2 = null;
    target.tvNews = null;
    target.tvText2 = null;

    // Removing the listeners stops these views from calling back into the released activity.
    handPriceLayoutView.setOnClickListener(null);
    handPriceLayoutView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    voucherLayoutView.setOnClickListener(null);
    voucherLayoutView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    tvNewsView.setOnClickListener(null);
    tvNewsView = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
