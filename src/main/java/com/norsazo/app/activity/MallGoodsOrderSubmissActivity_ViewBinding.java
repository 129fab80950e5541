/*
 * Connects the order-submission screen's views to the activity's fields by resource id, and routes
 * clicks on the add, subtract, submit and address-selection views to onViewClicked. The
 * constructor binds the views and attaches a listener to each of those four. unbind reverses this:
 * it nulls the fields, detaches the listeners, then lets the base class clear its own bindings. A
 * second unbind throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class MallGoodsOrderSubmissActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held until unbind. null marks the bindings as already cleared.
   */
  private MallGoodsOrderSubmissActivity target;

  /**
   * Views that got click listeners are kept so unbind can detach them.
   */
  private View btnAddView;

  private View btnSubmitOrderView;

  private View btnSubtractView;

  private View selectAddressLayoutView;

  @UiThread
  public MallGoodsOrderSubmissActivity_ViewBinding(MallGoodsOrderSubmissActivity target) {
    // With no explicit root, the window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallGoodsOrderSubmissActivity_ViewBinding(final MallGoodsOrderSubmissActivity target,
      View source) {
    // The base activity's views are bound first.
    super(target, source);

    this.target = target;

    // A view that is missing or of the wrong type makes this throw, with the quoted field name in
    // the message.
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", RelativeLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // Found and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    // The debouncing listener lets a rapid repeat tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    btnSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_subtract, "field 'btnSubtract' and method 'onViewClicked'");
    target.btnSubtract = Utils.castView(view, R.id.btn_subtract, "field 'btnSubtract'", Button.class);
    btnSubtractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The address selection layout has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.select_address_layout, "method 'onViewClicked'");
    selectAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallGoodsOrderSubmissActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductPrice = null;
    target.ivProductPicture = null;
    target.textNumber = null;
    target.tvProductName = null;
    target.tvOriginalPrice = null;
    target.addressLayout = null;
    target.tvReceiver = null;
    target.tvPayAmount = null;
    target.tvBusinessHours = null;
    target.tvPhone = null;
    target.btnAdd = null;
    target.btnSubmitOrder = null;
    target.tvAddress = null;
    target.btnSubtract = null;
    target.tvSelectAddress = null;
    target.tvTotal = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSubmitOrderView.setOnClickListener(null);
    btnSubmitOrderView = null;
    btnSubtractView.setOnClickListener(null);
    btnSubtractView = null;
    selectAddressLayoutView.setOnClickListener(null);
    selectAddressLayoutView = null;

    // The base class bindings are cleared last, reversing the constructor order.
    super.unbind();
  }
}
