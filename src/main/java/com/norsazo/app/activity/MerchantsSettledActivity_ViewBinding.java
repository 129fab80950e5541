/*
 * Connects MerchantsSettledActivity's form views to its fields and routes clicks on seven of them
 * to target.onViewClicked. Plain fields are looked up by id and type-checked. Clickable views are
 * first found as raw views, then cast into the field, and also kept in this class so unbind can
 * detach their listeners. unbind nulls all 21 activity fields, removes the seven listeners, then
 * lets the base class clear its own bindings. A second unbind throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class MerchantsSettledActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Null after unbind; each unbind call checks it first.
   */
  private MerchantsSettledActivity target;

  /**
   * References to the seven clickable views, kept only so unbind can remove their listeners; the
   * activity fields alone would be nulled before that step.
   */
  private View merchantTypesLayoutView;
  private View positiveView;
  private View negativeView;
  private View addView;
  private View saleTimeLayoutView;
  private View areaAddressLayoutView;
  private View businessLicenseView;

  @UiThread
  public MerchantsSettledActivity_ViewBinding(MerchantsSettledActivity target) {
    // The decor view serves as the lookup root, so this constructor works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantsSettledActivity_ViewBinding(final MerchantsSettledActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view, because the raw view is needed for the cast, the stored
    // reference and the listener.
    View view;
    // The quoted text names both the field and the method, so a missing view gives an error that
    // says which binding failed.
    view = Utils.findRequiredView(source, R.id.merchant_types_layout, "field 'merchantTypesLayout' and method 'onViewClicked'");
    target.merchantTypesLayout = Utils.castView(view, R.id.merchant_types_layout, "field 'merchantTypesLayout'", LinearLayout.class);
    merchantTypesLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // quick double tap reaches onViewClicked once; all seven views share that method, which must
    // tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'ivPositive' and method 'onViewClicked'");
    target.ivPositive = Utils.castView(view, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Text inputs and labels that only display or collect values get no listener and no stored
    // reference.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvMerchantTypes = Utils.findRequiredViewAsType(source, R.id.tv_merchant_types, "field 'tvMerchantTypes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_negative, "field 'ivNegative' and method 'onViewClicked'");
    target.ivNegative = Utils.castView(view, R.id.iv_negative, "field 'ivNegative'", ImageView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    // The add button is bound like the layouts, as a field plus a click that goes through the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_time_layout, "field 'saleTimeLayout' and method 'onViewClicked'");
    target.saleTimeLayout = Utils.castView(view, R.id.sale_time_layout, "field 'saleTimeLayout'", LinearLayout.class);
    saleTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etMerchantIntr = Utils.findRequiredViewAsType(source, R.id.et_merchant_intr, "field 'etMerchantIntr'", EditText.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area_address_layout, "field 'areaAddressLayout' and method 'onViewClicked'");
    target.areaAddressLayout = Utils.castView(view, R.id.area_address_layout, "field 'areaAddressLayout'", LinearLayout.class);
    areaAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etConfirmLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_login_password, "field 'etConfirmLoginPassword'", EditText.class);
    target.etDistributionRatio = Utils.findRequiredViewAsType(source, R.id.et_distribution_ratio, "field 'etDistributionRatio'", EditText.class);
    // The business licence image is clickable too, so it also keeps a reference for detaching.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    businessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_area_address, "field 'tvAreaAddress'", TextView.class);
    // The RecyclerView is only found and cast here; its adapter and layout manager are not set up
    // in this class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etMainItems = Utils.findRequiredViewAsType(source, R.id.et_main_items, "field 'etMainItems'", EditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    MerchantsSettledActivity target = this.target;
    // Guards against clearing twice; without it the listener removals below would fail on the
    // nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared before the listeners, which is possible only because this
    // class keeps its own view references.
    target.merchantTypesLayout = null;
    target.ivPositive = null;
    target.etAddress = null;
    target.tvMerchantTypes = null;
    target.ivNegative = null;
    target.etLoginPassword = null;
    target.tvSaleTime = null;
    target.etContact = null;
    target.etMerchantName = null;
    target.btnAdd = null;
    target.saleTimeLayout = null;
    target.etMerchantIntr = null;
    target.etLoginAccount = null;
    target.areaAddressLayout = null;
    target.etConfirmLoginPassword = null;
    target.etDistributionRatio = null;
    target.ivBusinessLicense = null;
    target.tvAreaAddress = null;
    target.recyclerView = null;
    target.etMainItems = null;
    target.etPhoneNumber = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds a
    // listener that captures the activity.
    merchantTypesLayoutView.setOnClickListener(null);
    merchantTypesLayoutView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    addView.setOnClickListener(null);
    addView = null;
    saleTimeLayoutView.setOnClickListener(null);
    saleTimeLayoutView = null;
    areaAddressLayoutView.setOnClickListener(null);
    areaAddressLayoutView = null;
    businessLicenseView.setOnClickListener(null);
    businessLicenseView = null;

    // The parent binding is cleared last, after everything this class set up.
    super.unbind();
  }
}
