/*
 * Binds the group order screen's tab layout to the activity field and clears it on unbind, on top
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
 * @describe：拼团订单
 */

public class ShopGroupOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ShopGroupOrderActivity target;

    @UiThread
    public ShopGroupOrderActivity_ViewBinding(ShopGroupOrderActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopGroupOrderActivity_ViewBinding(ShopGroupOrderActivity target, View source) {
        super(target, source);

        this.target = target;

        target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
    }

    @Override
    public void unbind() {
        ShopGroupOrderActivity target = this.target;
        // A second unbind throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.basTabLayout = null;

        super.unbind();
    }
}
