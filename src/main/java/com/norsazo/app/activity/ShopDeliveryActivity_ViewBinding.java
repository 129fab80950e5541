/*
 * Connects the delivery screen's ten views to the activity's fields and routes clicks on the
 * company row and the submit button to onViewClicked. Each view is looked up in the source view
 * and must exist, and its type is checked against the field it fills. The two clickable views are
 * also kept in this object, so unbind can remove their listeners after it has cleared the
 * activity's references.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

/**
 * @describe：商户发货
 */

public class ShopDeliveryActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private ShopDeliveryActivity target;
    /**
     * Kept only so unbind can detach the listener; the activity's own field is nulled before that
     * happens.
     */
    private View logisticsCompanyLayoutView;
    private View btnSubmitView;

    @UiThread
    public ShopDeliveryActivity_ViewBinding(ShopDeliveryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDeliveryActivity_ViewBinding(final ShopDeliveryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        // The view is found first as a plain View and then cast, so the same instance both fills
        // the field and receives the click listener.
        View logisticsCompanyLayout = Utils.findRequiredView(source, R.id.logistics_company_layout, "field 'logisticsCompanyLayout' and method 'onViewClicked'");
        target.logisticsCompanyLayout = Utils.castView(logisticsCompanyLayout, R.id.logistics_company_layout, "field 'logisticsCompanyLayout'", LinearLayout.class);
        logisticsCompanyLayoutView = logisticsCompanyLayout;
        // ButterKnife's debouncing listener filters repeated taps before it calls doClick, which
        // forwards to the activity's handler.
        logisticsCompanyLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.etLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.et_logistics_number, "field 'etLogisticsNumber'", EditText.class);
        target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
        View btnSubmit = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(btnSubmit, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = btnSubmit;
        // Submit uses the same handler as the company row; onViewClicked separates the two by view
        // id.
        btnSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopDeliveryActivity target = this.target;
        // Unbinding twice throws; target is nulled before the fields are cleared, so any second
        // call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGoodsPrice = null;
        target.logisticsCompanyLayout = null;
        target.tvQuantity = null;
        target.tvTotalPrice = null;
        target.tvGoodsName = null;
        target.tvOrderNo = null;
        target.etLogisticsNumber = null;
        target.ivGoodsLogo = null;
        target.btnSubmit = null;
        target.tvLogisticsCompany = null;

        // Listeners are removed through the views kept in this object, since the activity's fields
        // are already null at this point.
        logisticsCompanyLayoutView.setOnClickListener(null);
        logisticsCompanyLayoutView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        super.unbind();
    }
}
