/*
 * Connects the ten detail views of TransactiHistoryDetailsActivity to their layout ids, and
 * releases them in unbind. The superclass binding runs before the lookups and after the fields are
 * cleared, so the inherited base-activity views follow the same lifecycle.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class TransactiHistoryDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private TransactiHistoryDetailsActivity target;

    @UiThread
    public TransactiHistoryDetailsActivity_ViewBinding(TransactiHistoryDetailsActivity target) {
        // The one-argument form binds against the window's decor view, which holds the whole
        // content layout set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransactiHistoryDetailsActivity_ViewBinding(TransactiHistoryDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each view is mandatory: a missing id or a view of the wrong type fails binding, and the
        // quoted field name is used in that failure.
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvMerchantOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_order_no, "field 'tvMerchantOrderNo'", TextView.class);
        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
        target.tvTransactionOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_transaction_order_no, "field 'tvTransactionOrderNo'", TextView.class);
        target.tvAccountsReceivable = Utils.findRequiredViewAsType(source, R.id.tv_accounts_receivable, "field 'tvAccountsReceivable'", TextView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'tvCurrentState'", TextView.class);
    }

    @Override
    public void unbind() {
        TransactiHistoryDetailsActivity target = this.target;
        // A second unbind call throws here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its view references after unbinding.
        target.tvPayTime = null;
        target.tvMerchantOrderNo = null;
        target.tvPayMethod = null;
        target.tvTransactionOrderNo = null;
        target.tvAccountsReceivable = null;
        target.ivShopLogo = null;
        target.tvCommodity = null;
        target.tvMerchantName = null;
        target.tvAmount = null;
        target.tvCurrentState = null;

        super.unbind();
    }
}
