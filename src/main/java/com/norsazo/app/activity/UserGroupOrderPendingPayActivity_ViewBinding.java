/*
 * ButterKnife view binding for the pending-pay activity. The constructor looks up every bound view
 * field in the source view and attaches debounced click listeners to the call row and the pay
 * button, and both listeners forward to onViewClicked. unbind reverses this: it nulls the fields
 * and detaches the listeners. It may run only once per binding.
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

/**
 * 拼团订单待支付
 * @ClassName UserGroupOrderPendingPayActivity_ViewBinding
 *
 */

public class UserGroupOrderPendingPayActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * The bound activity. It is set to null in unbind, which marks the binding as already cleared.
   */
  private UserGroupOrderPendingPayActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * own fields have been nulled.
   */
  private View callPhoneLayoutView;
  private View payImmediatelyView;

  @UiThread
  public UserGroupOrderPendingPayActivity_ViewBinding(UserGroupOrderPendingPayActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserGroupOrderPendingPayActivity_ViewBinding(final UserGroupOrderPendingPayActivity target,
      View source) {
    // The base binding binds its own fields first, before this class touches the target.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The raw view is fetched first and then cast, so the same reference can be kept for attaching
    // and later removing the listener.
    view = Utils.findRequiredView(source, R.id.call_phone_layout, "field 'callPhoneLayout' and method 'onViewClicked'");
    target.callPhoneLayout = Utils.castView(view, R.id.call_phone_layout, "field 'callPhoneLayout'", RelativeLayout.class);
    callPhoneLayoutView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'tvOrderTime2'", TextView.class);
    target.payImmediatelyLayout = Utils.findRequiredViewAsType(source, R.id.pay_immediately_layout, "field 'payImmediatelyLayout'", RelativeLayout.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_immediately, "field 'btnPayImmediately' and method 'onViewClicked'");
    target.btnPayImmediately = Utils.castView(view, R.id.btn_pay_immediately, "field 'btnPayImmediately'", Button.class);
    payImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    UserGroupOrderPendingPayActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDistance = null;
    target.tvProductPrice = null;
    target.tvAddress = null;
    target.callPhoneLayout = null;
    target.tvTotalPrice = null;
    target.tvStoreName = null;
    target.tvOrderTime = null;
    target.tvOrderSum = null;
    target.tvOrderNumber = null;
    target.tvGoodsName = null;
    target.tvOrderTime2 = null;
    target.payImmediatelyLayout = null;
    target.ivGoodsLogo = null;
    target.btnPayImmediately = null;

    // Removing the listeners drops the anonymous listener objects, which hold a reference to the
    // activity.
    callPhoneLayoutView.setOnClickListener(null);
    callPhoneLayoutView = null;
    payImmediatelyView.setOnClickListener(null);
    payImmediatelyView = null;

    // The base class is unbound last, after this class's fields are cleared.
    super.unbind();
  }
}
