/*
 * Connects OrderWriteOffActivity's annotated fields to views in its layout and routes the confirm
 * button's clicks to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. unbind nulls those fields and detaches the click listener, and it may run
 * only once per binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class OrderWriteOffActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held so that unbind can clear the activity's fields; it is set to null there, which marks the
   * binding as cleared.
   */
  private OrderWriteOffActivity target;

  /**
   * Keeps the confirm button so that unbind can remove its click listener.
   */
  private View view2131755585;

  @UiThread
  public OrderWriteOffActivity_ViewBinding(OrderWriteOffActivity target) {
    // The decor view is used as the search root, so every lookup covers the whole window's view
    // tree; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderWriteOffActivity_ViewBinding(final OrderWriteOffActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'tvOrderTime2'", TextView.class);
    target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_actually_paid, "field 'tvActuallyPaid'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    // The raw view is fetched first because it is needed twice: once cast to Button for the field
    // and once to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131755585 = view;
    // A debouncing listener collapses clicks that arrive in quick succession, so a double tap
    // starts writeOffOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderWriteOffActivity target = this.target;
    // A second call to unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTime2 = null;
    target.tvActuallyPaid = null;
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
    target.btnConfirm = null;
    target.tvTotalPrice = null;
    target.ivGoodsLogo = null;
    target.tvGoodsName = null;
    target.tvOrderSum = null;
    target.tvProductPrice = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    view2131755585.setOnClickListener(null);
    view2131755585 = null;

    super.unbind();
  }
}
