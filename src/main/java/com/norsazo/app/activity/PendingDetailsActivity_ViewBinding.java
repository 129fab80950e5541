/*
 * Butter Knife binding for PendingDetailsActivity. The constructor looks up each annotated view by
 * id in the given root, assigns it to the activity's field, and gives each of the three views
 * named in @OnClick a click listener that forwards to onViewClicked. It keeps its own references
 * to those three views so unbind can detach their listeners; unbind then clears every field and
 * finally lets the base binding clear its own.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class PendingDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set on construction and cleared first in unbind; a null here marks the bindings as already
   * cleared.
   */
  private PendingDetailsActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View callPhoneLayoutView;
  private View ivTicketCodeView;
  private View ivTicketCode2View;

  /**
   * Uses the window's decor view as root, so every id is searched in the whole activity layout.
   */
  @UiThread
  public PendingDetailsActivity_ViewBinding(PendingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PendingDetailsActivity_ViewBinding(final PendingDetailsActivity target, View source) {
    // The base binding runs first and binds whatever XFBaseActivity declares before this class
    // binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has another type, so a layout change that drops an id fails here at bind time.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone_layout, "field 'callPhoneLayout' and method 'onViewClicked'");
    target.callPhoneLayout = Utils.castView(view, R.id.call_phone_layout, "field 'callPhoneLayout'", RelativeLayout.class);
    callPhoneLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its reset
    // after the previous one, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ticket_code, "field 'ivTicketCode' and method 'onViewClicked'");
    target.ivTicketCode = Utils.castView(view, R.id.iv_ticket_code, "field 'ivTicketCode'", ImageView.class);
    ivTicketCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'tvOrderTime2'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_actually_paid, "field 'tvActuallyPaid'", TextView.class);
    target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ticket_code2, "field 'ivTicketCode2' and method 'onViewClicked'");
    target.ivTicketCode2 = Utils.castView(view, R.id.iv_ticket_code2, "field 'ivTicketCode2'", ImageView.class);
    ivTicketCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PendingDetailsActivity target = this.target;
    // A second call to unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.tvOrderTime = null;
    target.tvTotalPrice = null;
    target.callPhoneLayout = null;
    target.tvProductCode = null;
    target.tvProductPrice = null;
    target.ivTicketCode = null;
    target.tvOrderTime2 = null;
    target.tvOrderSum = null;
    target.tvAddress = null;
    target.tvStoreName = null;
    target.tvGoodsName = null;
    target.tvDistance = null;
    target.tvOrderNumber = null;
    target.ivGoodsLogo = null;
    target.tvActuallyPaid = null;
    target.tvExpireDate = null;
    target.ivTicketCode2 = null;

    // Listeners are removed from the kept views, and then those references are dropped as well.
    callPhoneLayoutView.setOnClickListener(null);
    callPhoneLayoutView = null;
    ivTicketCodeView.setOnClickListener(null);
    ivTicketCodeView = null;
    ivTicketCode2View.setOnClickListener(null);
    ivTicketCode2View = null;

    // The base class is unbound last, after this class has cleared its own bindings.
    super.unbind();
  }
}
