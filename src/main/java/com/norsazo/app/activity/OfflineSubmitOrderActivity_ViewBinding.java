/*
 * Binds the views of an OfflineSubmitOrderActivity layout to the activity's fields and routes
 * clicks on four of them to its onViewClicked method, then undoes this in unbind. The constructor
 * looks up each id under the given root view, casts it to the field's type and assigns it to the
 * target. The four clickable views are also kept in this object so unbind can detach their
 * listeners. unbind works once; a second call throws because the target has already been cleared.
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

public class OfflineSubmitOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared and is what the guard in unbind
   * tests.
   */
  private OfflineSubmitOrderActivity target;

  /**
   * The four clickable views are stored here because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View btnSubtractView;
  private View couponLayoutView;
  private View btnAddView;
  private View btnSubmitOrderView;

  @UiThread
  public OfflineSubmitOrderActivity_ViewBinding(OfflineSubmitOrderActivity target) {
    // With no root given, the window's decor view is used, so every id in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineSubmitOrderActivity_ViewBinding(final OfflineSubmitOrderActivity target,
      View source) {
    // The base class binds its own fields before this class binds the ones declared in this
    // activity.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when the id is absent, and the description string is
    // used in that error's message, so a layout without this view fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btn_subtract, "field 'btnSubtract' and method 'onViewClicked'");
    target.btnSubtract = Utils.castView(view, R.id.btn_subtract, "field 'btnSubtract'", Button.class);
    btnSubtractView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, which stops a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onViewClicked, so the activity has to tell the sources
        // apart from the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in one call.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivEndArrow = Utils.findRequiredViewAsType(source, R.id.iv_end_arrow, "field 'ivEndArrow'", ImageView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.textNumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textNumber'", TextView.class);
    target.tvBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_business_hours, "field 'tvBusinessHours'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.ivProductPicture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'ivProductPicture'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder' and method 'onViewClicked'");
    target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
    btnSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineSubmitOrderActivity target = this.target;
    // This makes unbind one-shot; calling it again after the bindings are cleared throws instead
    // of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubtract = null;
    target.couponLayout = null;
    target.tvPhone = null;
    target.ivEndArrow = null;
    target.tvProductPrice = null;
    target.textNumber = null;
    target.tvBusinessHours = null;
    target.btnAdd = null;
    target.tvPayAmount = null;
    target.tvCoupon = null;
    target.tvTotal = null;
    target.tvProductName = null;
    target.ivProductPicture = null;
    target.btnSubmitOrder = null;

    // Each listener is removed so the detached views no longer call back into the activity.
    btnSubtractView.setOnClickListener(null);
    btnSubtractView = null;
    couponLayoutView.setOnClickListener(null);
    couponLayoutView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnSubmitOrderView.setOnClickListener(null);
    btnSubmitOrderView = null;

    // The base class clears its own bindings last, after this class's fields are gone.
    super.unbind();
  }
}
