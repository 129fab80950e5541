/*
 * Binds the bank card list screen's refresh layout and swipe menu list to the activity's fields,
 * on top of the base activity's bindings, and clears them again on unbind.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @describe：商户银行卡列表
 */

public class ShopBankCardListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ShopBankCardListActivity target;

    @UiThread
    public ShopBankCardListActivity_ViewBinding(ShopBankCardListActivity target) {
        // With no explicit source view, lookups run against the window's decor view, so the
        // activity's content view must already be set when this is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopBankCardListActivity_ViewBinding(ShopBankCardListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        target.swipeMenuList = Utils.findRequiredViewAsType(source, R.id.swipe_menu_list, "field 'swipeMenuList'", SwipeMenuListView.class);
    }

    @Override
    public void unbind() {
        ShopBankCardListActivity target = this.target;
        // A second unbind call throws here instead of nulling the fields again, because target is
        // cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefresh = null;
        target.swipeMenuList = null;

        super.unbind();
    }
}
