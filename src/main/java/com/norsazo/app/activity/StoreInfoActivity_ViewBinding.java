/*
 * Connects a store-info activity's fields and click handling to the views of its inflated layout,
 * on top of the bindings the base class makes. The constructor looks up each required view by id,
 * assigns it to the activity's matching field, and hooks a shared click handler onto five views.
 * It keeps the clicked views in its own fields so that unbind can detach their listeners. Calls
 * must run on the UI thread, and unbind may run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class StoreInfoActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as already
   * cleared.
   */
  private StoreInfoActivity target;

  /**
   * Each view with a listener is kept here only so unbind can remove that listener later.
   */
  private View view2131755757;

  private View view2131755231;

  private View view2131755507;

  private View view2131755509;

  private View view2131755952;

  @UiThread
  public StoreInfoActivity_ViewBinding(StoreInfoActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreInfoActivity_ViewBinding(final StoreInfoActivity target, View source) {
    // The base class binds its own views first, so the subclass adds to its work rather than
    // replacing it.
    super(target, source);

    this.target = target;

    // The quoted description only feeds the error Butter Knife raises when the id is missing from
    // the layout, so a missing view fails here instead of later as a null field.
    target.tvMerchantTypes = Utils.findRequiredViewAsType(source, R.id.tv_merchant_types, "field 'tvMerchantTypes'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    View view;
    // For views that are both fields and click targets, the view is found once as a plain View,
    // then cast, stored, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view2131755757 = view;
    // The debouncing listener ignores a second click that arrives before it re-enables itself, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked(View) and pass the clicked view, so the
        // activity tells them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_address_layout, "field 'areaAddressLayout' and method 'onViewClicked'");
    target.areaAddressLayout = Utils.castView(view, R.id.area_address_layout, "field 'areaAddressLayout'", LinearLayout.class);
    view2131755231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMerchantIntr = Utils.findRequiredViewAsType(source, R.id.et_merchant_intr, "field 'etMerchantIntr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sale_time_layout, "field 'saleTimeLayout' and method 'onViewClicked'");
    target.saleTimeLayout = Utils.castView(view, R.id.sale_time_layout, "field 'saleTimeLayout'", LinearLayout.class);
    view2131755507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
    target.tvAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_area_address, "field 'tvAreaAddress'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMainItems = Utils.findRequiredViewAsType(source, R.id.et_main_items, "field 'etMainItems'", EditText.class);
    view = Utils.findRequiredView(source, R.id.merchant_types_layout, "field 'merchantTypesLayout' and method 'onViewClicked'");
    target.merchantTypesLayout = Utils.castView(view, R.id.merchant_types_layout, "field 'merchantTypesLayout'", LinearLayout.class);
    view2131755509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    target.etDistributionRatio = Utils.findRequiredViewAsType(source, R.id.et_distribution_ratio, "field 'etDistributionRatio'", EditText.class);
    // This view gets a click handler but no field, so the activity holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    view2131755952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreInfoActivity target = this.target;
    // A second unbind fails at once instead of dereferencing views that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding stops counting as live even if a
    // later step throws.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected after the activity drops its
    // layout.
    target.tvMerchantTypes = null;
    target.etContact = null;
    target.ivLogo = null;
    target.areaAddressLayout = null;
    target.etMerchantIntr = null;
    target.saleTimeLayout = null;
    target.etAddress = null;
    target.etMerchantName = null;
    target.tvAreaAddress = null;
    target.etPhone = null;
    target.etMainItems = null;
    target.merchantTypesLayout = null;
    target.recyclerView = null;
    target.tvSaleTime = null;
    target.etDistributionRatio = null;

    // The listeners capture the activity, so each one must be removed or the view would keep the
    // activity reachable.
    view2131755757.setOnClickListener(null);
    view2131755757 = null;
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
    view2131755509.setOnClickListener(null);
    view2131755509 = null;
    view2131755952.setOnClickListener(null);
    view2131755952 = null;

    // The base class clears its own bindings last, after this subclass has released everything it
    // added.
    super.unbind();
  }
}
