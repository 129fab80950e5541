/*
 * Attaches UserOrderListActivity's single tab layout field by id at construction, after the base
 * binding has run. unbind clears that field, then the base binding's fields, and throws
 * IllegalStateException if it is called again.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class UserOrderListActivity_ViewBinding extends XFBaseActivity_ViewBinding {

    private UserOrderListActivity target;

    @UiThread
    public UserOrderListActivity_ViewBinding(UserOrderListActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserOrderListActivity_ViewBinding(UserOrderListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws IllegalStateException if bas_tab_layout is missing or is not a BaseTabLayout.
        target.basTabLayout = Utils.findRequiredViewAsType(source, R.id.bas_tab_layout, "field 'basTabLayout'", BaseTabLayout.class);
    }

    @Override
    public void unbind() {
        UserOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.basTabLayout = null;

        super.unbind();
    }
}
