/*
 * Connects UserOrdinaryOrderPayActivity to its layout. The constructor looks up each bound view by
 * id, casts it and assigns it to the activity's field. It also attaches debounced click listeners
 * to the call row and the pay button, and both forward to onViewClicked. unbind reverses this,
 * nulling every field and removing both listeners, and may run only once. The superclass binding
 * is set up first and torn down last.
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

public class UserOrdinaryOrderPayActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity; it is set to null on unbind and so also marks whether
     * the binding is still live.
     */
    private UserOrdinaryOrderPayActivity target;

    /**
     * Kept only so unbind can detach the click listeners from these two views.
     */
    private View callPhoneLayoutView;
    private View btnPayImmediatelyView;

    @UiThread
    public UserOrdinaryOrderPayActivity_ViewBinding(UserOrdinaryOrderPayActivity target) {
        // This constructor searches the whole window from the decor view, so it needs
        // setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOrdinaryOrderPayActivity_ViewBinding(final UserOrdinaryOrderPayActivity target, View source) {
        // super binds the views declared by XFBaseActivity before this class binds its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws with the quoted field description if the id is missing
        // from the layout or the view has another type, so a broken layout fails here at bind
        // time.
        target.payImmediatelyLayout = Utils.findRequiredViewAsType(source, R.id.pay_immediately_layout, "field 'payImmediatelyLayout'", RelativeLayout.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        View view;
        // Views with a click method are found and cast in two steps so the untyped reference can
        // be kept for unbind.
        view = Utils.findRequiredView(source, R.id.call_phone_layout, "field 'callPhoneLayout' and method 'onViewClicked'");
        target.callPhoneLayout = Utils.castView(view, R.id.call_phone_layout, "field 'callPhoneLayout'", RelativeLayout.class);
        callPhoneLayoutView = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'tvOrderTime2'", TextView.class);
        target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.btn_pay_immediately, "field 'btnPayImmediately' and method 'onViewClicked'");
        target.btnPayImmediately = Utils.castView(view1, R.id.btn_pay_immediately, "field 'btnPayImmediately'", Button.class);
        btnPayImmediatelyView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    }

    @Override
    public void unbind() {
        UserOrdinaryOrderPayActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payImmediatelyLayout = null;
        target.tvOrderTime = null;
        target.tvGoodsName = null;
        target.callPhoneLayout = null;
        target.tvStoreName = null;
        target.tvOrderTime2 = null;
        target.tvOrderSum = null;
        target.tvAddress = null;
        target.tvTotalPrice = null;
        target.btnPayImmediately = null;
        target.ivGoodsLogo = null;
        target.tvProductPrice = null;
        target.tvOrderNumber = null;
        target.tvDistance = null;


        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        callPhoneLayoutView.setOnClickListener(null);
        callPhoneLayoutView = null;
        btnPayImmediatelyView.setOnClickListener(null);
        btnPayImmediatelyView = null;

        // The parent's bindings are cleared only after this class's own.
        super.unbind();

    }
}
