/*
 * Binds the mall order screen's tab layout to the activity field and clears it on unbind, on top
 * of the base activity's bindings.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

/**
 * @describe：商城订单
 */

public class ShopMallOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ShopMallOrderActivity target;

    @UiThread
    public ShopMallOrderActivity_ViewBinding(ShopMallOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopMallOrderActivity_ViewBinding(ShopMallOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
    }

    @Override
    public void unbind() {
        ShopMallOrderActivity target = this.target;
        // A second unbind throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basTabLayout = null;

        super.unbind();
    }
}
