/*
 * Connects NationalPromotionActivity's annotated fields and click handler to the views of its
 * layout. The constructor runs the base binding first, then finds each required view by id, casts
 * it to the field's type and stores it on the activity. The five clickable views also get a
 * debouncing listener that forwards to onViewClicked, and they are kept in fields here. unbind
 * undoes this: it clears the activity's fields, detaches the listeners, then lets the base binding
 * clean up.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class NationalPromotionActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private NationalPromotionActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewBrokerageScreening;

  private View viewRightText;

  private View viewAddPromotionGoods;

  private View viewPriceScreening;

  private View viewColligate;

  @UiThread
  public NationalPromotionActivity_ViewBinding(NationalPromotionActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NationalPromotionActivity_ViewBinding(final NationalPromotionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an exception naming the field when the id is
    // missing from the layout or the view has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // Looked up and cast in two steps because the same view also needs the click listener set
    // below.
    view = Utils.findRequiredView(source, R.id.tv_brokerage_screening, "field 'tvBrokerageScreening' and method 'onViewClicked'");
    target.tvBrokerageScreening = Utils.castView(view, R.id.tv_brokerage_screening, "field 'tvBrokerageScreening'", TextView.class);
    viewBrokerageScreening = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished
    // handling an earlier one, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_promotion_goods, "field 'btnAddPromotionGoods' and method 'onViewClicked'");
    target.btnAddPromotionGoods = Utils.castView(view, R.id.btn_add_promotion_goods, "field 'btnAddPromotionGoods'", Button.class);
    viewAddPromotionGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_screening, "field 'tvPriceScreening' and method 'onViewClicked'");
    target.tvPriceScreening = Utils.castView(view, R.id.tv_price_screening, "field 'tvPriceScreening'", TextView.class);
    viewPriceScreening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_colligate, "field 'tvColligate' and method 'onViewClicked'");
    target.tvColligate = Utils.castView(view, R.id.tv_colligate, "field 'tvColligate'", TextView.class);
    viewColligate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NationalPromotionActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.loadingLayout = null;
    target.tvBrokerageScreening = null;
    target.recyclerView = null;
    target.tvRightText = null;
    target.btnAddPromotionGoods = null;
    target.tvPriceScreening = null;
    target.smartRefresh = null;
    target.tvColligate = null;

    // Each listener is removed so the views no longer hold the anonymous classes that reference
    // the activity.
    viewBrokerageScreening.setOnClickListener(null);
    viewBrokerageScreening = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewAddPromotionGoods.setOnClickListener(null);
    viewAddPromotionGoods = null;
    viewPriceScreening.setOnClickListener(null);
    viewPriceScreening = null;
    viewColligate.setOnClickListener(null);
    viewColligate = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
