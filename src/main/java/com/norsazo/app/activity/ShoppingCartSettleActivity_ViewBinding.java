/*
 * Connects ShoppingCartSettleActivity to its layout. Each bound field is looked up by id in the
 * source view, the window's decor view by default, and cast to its declared type. The submit
 * button and the address-selection row get click listeners that forward to onViewClicked. Both
 * clickable views are kept in fields so that unbind can detach their listeners after nulling the
 * activity's view fields, and before the base binding cleans up.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class ShoppingCartSettleActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ShoppingCartSettleActivity target;

    /**
     * Kept only so that unbind can remove the two click listeners.
     */
    private View view2131755465;
    private View view2131755452;

    @UiThread
    public ShoppingCartSettleActivity_ViewBinding(ShoppingCartSettleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartSettleActivity_ViewBinding(final ShoppingCartSettleActivity target,
                                                  View source) {
        super(target, source);
        this.target = target;

        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address,
                "field 'tvAddress'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone,
                "field 'tvPhone'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view,
                "field 'recyclerView'", RecyclerView.class);
        target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver,
                "field 'tvReceiver'", TextView.class);
        View view;
        // The submit button is found once as a plain View, then cast for the field and reused for
        // the listener, so both refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn_submit_order,
                "field 'btnSubmitOrder' and method 'onViewClicked'");
        target.btnSubmitOrder = Utils.castView(view, R.id.btn_submit_order,
                "field 'btnSubmitOrder'", Button.class);
        view2131755465 = view;
        // Both listeners pass the clicked view along, so onViewClicked can tell the two sources
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address,
                "field 'tvSelectAddress'", TextView.class);
        target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout,
                "field 'addressLayout'", RelativeLayout.class);

        // The address row has no field, only the click method, so it is looked up without a cast.
        view = Utils.findRequiredView(source, R.id.select_address_layout, "method 'onViewClicked'");
        view2131755452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCartSettleActivity target = this.target;
        // target is nulled on the first call, so unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvAddress = null;
        target.tvPhone = null;
        target.recyclerView = null;
        target.tvReceiver = null;
        target.btnSubmitOrder = null;
        target.tvSelectAddress = null;
        target.addressLayout = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131755465.setOnClickListener(null);
        view2131755465 = null;

        view2131755452.setOnClickListener(null);
        view2131755452 = null;
        super.unbind();
    }
}
