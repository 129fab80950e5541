/*
 * Activity that only inflates the general order details layout; it binds no views and loads no
 * data.
 */
package com.norsazo.app.activity;

import android.os.Bundle;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity;

public class MerchantGeneralOrderDetailsActivity extends XFBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_general_order_details);
    }
}
