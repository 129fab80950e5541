/*
 * Finds the offline-pay screen's views in the activity's layout and stores them in the activity's
 * fields. It also routes taps on the confirm-pay button to the activity's onViewClicked. The
 * constructor must run once after the layout is in place. unbind then clears every field and the
 * listener, and a second call to unbind throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class OfflinePayActivity_ViewBinding extends XFBaseActivity_ViewBinding {

    /**
     * Activity whose fields are filled; set to null in unbind, which also marks the binding as
     * already cleared.
     */
    private OfflinePayActivity target;

    /**
     * Keeps the confirm-pay button so unbind can detach its click listener after the field on the
     * activity has been cleared.
     */
    private View view2131755226;

    @UiThread
    public OfflinePayActivity_ViewBinding(OfflinePayActivity target) {
        // Searches from the window's decor view, so setContentView must have run before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflinePayActivity_ViewBinding(final OfflinePayActivity target, View source) {
        // The base binding fills the inherited fields first, before the fields of this screen.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
        // CheckBox, so a layout mismatch fails at bind time, not later.
        target.cbAliPay = Utils.
                findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
        // A single lookup serves both the field and the click handler, which is why the message
        // names both.
        view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' " +
                "and method 'onViewClicked'");
        target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'",
                Button.class);
        view2131755226 = view;
        // The debouncing listener drops a tap that arrives right after another one, so a double
        // tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPrice = Utils.
                findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.cbChinaGoldPay = Utils.findRequiredViewAsType(source,
                R.id.cb_china_gold_pay, "field 'cbChinaGoldPay'", CheckBox.class);
        target.tvShopName = Utils.findRequiredViewAsType(source,
                R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.cbWeChatPay = Utils.
                findRequiredViewAsType(source, R.id.cb_weChat_pay, "field 'cbWeChatPay'", CheckBox.class);
    }

    @Override
    public void unbind() {
        OfflinePayActivity target = this.target;
        // Guards against a double unbind; the second call finds target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbAliPay = null;
        target.btnConfirmPay = null;
        target.tvPrice = null;
        target.cbChinaGoldPay = null;
        target.tvShopName = null;
        target.cbWeChatPay = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // button no longer holds it.
        view2131755226.setOnClickListener(null);
        view2131755226 = null;

        // The base fields are released last, after this screen's own fields.
        super.unbind();
    }
}
