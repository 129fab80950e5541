/*
 * Binds the fragment's view fields and click handlers to a root view, as ButterKnife does for
 * @BindView and @OnClick. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the target. The delete, settlement and back views also get a
 * debouncing click listener that forwards to onViewClicked. unbind reverses all of this by nulling
 * every field and listener, and it may run only once.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null and throws.
   */
  private ShoppingCartFragment target;

  /**
   * The click views are kept here so unbind can detach their listeners. The back view has no
   * matching field on the fragment and is held only here.
   */
  private View tvDeleteItemsView;

  private View tvSettlementView;

  private View ivCardBackView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when the id is missing from the
    // layout or its view has another type.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete_items, "field 'tvDeleteItems' and method 'onViewClicked'");
    target.tvDeleteItems = Utils.castView(view, R.id.tv_delete_items, "field 'tvDeleteItems'", TextView.class);
    tvDeleteItemsView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tvTitleText'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_card_back, "method 'onViewClicked'");
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // The target is cleared before the views, so a repeated call fails at once instead of working
    // on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefresh = null;
    target.tvTotalAmount = null;
    target.tvDeleteItems = null;
    target.tvTitleText = null;
    target.loadingLayout = null;
    target.tvSettlement = null;
    target.recyclerView = null;
    target.cbSelectAll = null;

    tvDeleteItemsView.setOnClickListener(null);
    tvDeleteItemsView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
  }
}
