/*
 * Connects UserNormalOrderDetailsActivity's annotated fields and click method to its layout. The
 * constructor finds each view by id under the source view, assigns it to the activity, and
 * attaches debouncing listeners to the three clickable views; each listener forwards to
 * onViewClicked. unbind undoes this: it nulls every bound field, removes those listeners, then
 * defers to the base binding. unbind may be called only once per instance.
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

public class UserNormalOrderDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private UserNormalOrderDetailsActivity target;

    /**
     * The three clickable views are held here only so unbind can detach their listeners after the
     * activity's fields have been cleared.
     */
    private View tvButtonView;
    private View ivTicketCodeView;
    private View callPhoneLayoutView;

    @UiThread
    public UserNormalOrderDetailsActivity_ViewBinding(UserNormalOrderDetailsActivity target) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserNormalOrderDetailsActivity_ViewBinding(final UserNormalOrderDetailsActivity target, View source) {
        // The base binding runs first and binds the fields declared in XFBaseActivity before this
        // class binds its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type. The quoted description is used in that exception's message.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
        // Clickable views are found and cast in two steps, so that the same View object can also
        // be stored and given a listener.
        View view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
        tvButtonView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been dispatched
        // and the main thread has moved on. This keeps a double tap from, for example, opening
        // TicketCodeActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on, so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });

        target.tvActuallyPaid = Utils.findRequiredViewAsType(source, R.id.tv_actually_paid, "field 'tvActuallyPaid'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_ticket_code, "field 'ivTicketCode' and method 'onViewClicked'");
        target.ivTicketCode = Utils.castView(view, R.id.iv_ticket_code, "field 'ivTicketCode'", ImageView.class);
        ivTicketCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'tvProductCode'", TextView.class);
        target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
        target.tvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'tvOrderTime2'", TextView.class);
        target.tvExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_expire_date, "field 'tvExpireDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.call_phone_layout, "field 'callPhoneLayout' and method 'onViewClicked'");
        target.callPhoneLayout = Utils.castView(view, R.id.call_phone_layout, "field 'callPhoneLayout'", RelativeLayout.class);
        callPhoneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    }

    @Override
    public void unbind() {
        UserNormalOrderDetailsActivity target = this.target;
        // A second unbind throws because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so the binding no longer refers to the activity.
        this.target = null;

        target.tvOrderNumber = null;
        target.tvStoreName = null;
        target.tvRefundStatus = null;
        target.tvButton = null;
        target.tvActuallyPaid = null;
        target.tvProductPrice = null;
        target.ivTicketCode = null;
        target.ivGoodsLogo = null;
        target.tvTotalPrice = null;
        target.tvAddress = null;
        target.tvProductCode = null;
        target.tvOrderSum = null;
        target.tvOrderTime2 = null;
        target.tvExpireDate = null;
        target.callPhoneLayout = null;
        target.tvDistance = null;
        target.tvOrderTime = null;
        target.tvGoodsName = null;

        // Listeners are removed from the stored views because the activity's own fields are
        // already null at this point.
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;
        ivTicketCodeView.setOnClickListener(null);
        ivTicketCodeView = null;
        callPhoneLayoutView.setOnClickListener(null);
        callPhoneLayoutView = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
