/*
 * Binds the ten views of the scan-code record details screen into the activity's fields, after the
 * base binding has done its own lookups, and clears them again on unbind. Each lookup is required,
 * so a layout missing any of these ids makes the constructor throw rather than leave a field null.
 * unbind nulls this class's fields first and then hands over to the base class.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScanCodeRecordDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ScanCodeRecordDetailsActivity target;

    @UiThread
    public ScanCodeRecordDetailsActivity_ViewBinding(ScanCodeRecordDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCodeRecordDetailsActivity_ViewBinding(ScanCodeRecordDetailsActivity target, View source) {
        // The base binding runs first, so its fields are filled before the lookups below.
        super(target, source);
        this.target = target;

        // The found view is checked against the given class; a view of another type makes the
        // lookup fail with the quoted field name in the message.
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);

        target.tvTransactionOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_transaction_order_no, "field 'tvTransactionOrderNo'", TextView.class);

        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);

        target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);

        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);

        target.tvMerchantOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_merchant_order_no, "field 'tvMerchantOrderNo'", TextView.class);

        target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);

        target.tvAccountsReceivable = Utils.findRequiredViewAsType(source, R.id.tv_accounts_receivable, "field 'tvAccountsReceivable'", TextView.class);

        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);

        target.tvCurrentState = Utils.findRequiredViewAsType(source, R.id.tv_current_state, "field 'tvCurrentState'", TextView.class);
    }

    @Override
    public void unbind() {
        ScanCodeRecordDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, which also keeps the base unbind
        // from running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivShopLogo = null;
        target.tvTransactionOrderNo = null;
        target.tvAmount = null;
        target.tvPayMethod = null;
        target.tvMerchantName = null;
        target.tvMerchantOrderNo = null;
        target.tvCommodity = null;
        target.tvAccountsReceivable = null;
        target.tvPayTime = null;
        target.tvCurrentState = null;

        super.unbind();
    }
}
