/*
 * Wires the coupon details screen's views into the activity. The constructor looks up each id
 * under the root view and stores it, cast to the expected widget type, in the activity's fields.
 * It also attaches debounced click listeners to the save button and to the start and end time
 * texts, and all three forward to the activity's single onViewClicked. unbind undoes this: it
 * nulls the fields and detaches the three listeners before the base binding clears its own, and it
 * may run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class CouponDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released, so a second unbind throws.
   */
  private CouponDetailsActivity target;

  /**
   * Kept as a plain View, apart from the typed field on the activity, so unbind can still detach
   * its listener after the activity field has been nulled.
   */
  private View mBtnSaveView;

  /**
   * Held for the same reason as mBtnSaveView: unbind needs it to remove this view's click
   * listener.
   */
  private View mTvStartingTimeView;

  private View mTvEndTimeView;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    // The base binding runs first, so the base activity's views are bound before this screen's
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type, so a layout that drops one of these ids
    // fails here at bind time.
    target.etConsumption = Utils.findRequiredViewAsType(source, R.id.et_consumption, "field 'etConsumption'", TextView.class);
    target.rbPeriod = Utils.findRequiredViewAsType(source, R.id.rb_period, "field 'rbPeriod'", RadioButton.class);
    target.etLess = Utils.findRequiredViewAsType(source, R.id.et_less, "field 'etLess'", TextView.class);
    target.rgValidityType = Utils.findRequiredViewAsType(source, R.id.rg_validity_type, "field 'rgValidityType'", RadioGroup.class);
    target.rbDiscountCoupon = Utils.findRequiredViewAsType(source, R.id.rb_discount_coupon, "field 'rbDiscountCoupon'", RadioButton.class);
    target.rbFullCoupon = Utils.findRequiredViewAsType(source, R.id.rb_full_coupon, "field 'rbFullCoupon'", RadioButton.class);
    // Clickable views are found untyped first, so the same View can be cast into the activity
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    mBtnSaveView = view;
    // All three listeners call the one onViewClicked, which has to tell the views apart by id; the
    // debouncing wrapper drops a repeat click delivered before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCouponName = Utils.findRequiredViewAsType(source, R.id.et_coupon_name, "field 'etCouponName'", EditText.class);
    target.tvLessHint = Utils.findRequiredViewAsType(source, R.id.tv_less_hint, "field 'tvLessHint'", TextView.class);
    target.tvConsumptionHint = Utils.findRequiredViewAsType(source, R.id.tv_consumption_hint, "field 'tvConsumptionHint'", TextView.class);
    target.etLimited = Utils.findRequiredViewAsType(source, R.id.et_limited, "field 'etLimited'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_starting_time, "field 'tvStartingTime' and method 'onViewClicked'");
    target.tvStartingTime = Utils.castView(view, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
    mTvStartingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgIsRelease = Utils.findRequiredViewAsType(source, R.id.rg_is_release, "field 'rgIsRelease'", RadioGroup.class);
    target.rbNoRelease = Utils.findRequiredViewAsType(source, R.id.rb_no_release, "field 'rbNoRelease'", RadioButton.class);
    target.consumption_layout = Utils.findRequiredViewAsType(source, R.id.consumption_layout, "field 'consumption_layout'", RelativeLayout.class);
    target.rgTypeGroup = Utils.findRequiredViewAsType(source, R.id.rg_type_group, "field 'rgTypeGroup'", RadioGroup.class);
    target.etInstructions = Utils.findRequiredViewAsType(source, R.id.et_instructions, "field 'etInstructions'", TextView.class);
    target.daysLayout = Utils.findRequiredViewAsType(source, R.id.days_layout, "field 'daysLayout'", LinearLayout.class);
    target.rbRelease = Utils.findRequiredViewAsType(source, R.id.rb_release, "field 'rbRelease'", RadioButton.class);
    target.periodLayout = Utils.findRequiredViewAsType(source, R.id.period_layout, "field 'periodLayout'", LinearLayout.class);
    target.etDays = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'etDays'", EditText.class);
    target.rbDays = Utils.findRequiredViewAsType(source, R.id.rb_days, "field 'rbDays'", RadioButton.class);
    target.etCirculation = Utils.findRequiredViewAsType(source, R.id.et_circulation, "field 'etCirculation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    mTvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // The target is non-null only between construction and the first unbind, which makes a double
    // unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etConsumption = null;
    target.rbPeriod = null;
    target.etLess = null;
    target.rgValidityType = null;
    target.rbDiscountCoupon = null;
    target.rbFullCoupon = null;
    target.btnSave = null;
    target.etCouponName = null;
    target.tvLessHint = null;
    target.tvConsumptionHint = null;
    target.etLimited = null;
    target.tvStartingTime = null;
    target.rgIsRelease = null;
    target.rbNoRelease = null;
    target.consumption_layout = null;
    target.rgTypeGroup = null;
    target.etInstructions = null;
    target.daysLayout = null;
    target.rbRelease = null;
    target.periodLayout = null;
    target.etDays = null;
    target.rbDays = null;
    target.etCirculation = null;
    target.tvEndTime = null;

    // Listeners are detached so the kept views no longer call back into the activity once it is
    // unbound.
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    mTvStartingTimeView.setOnClickListener(null);
    mTvStartingTimeView = null;
    mTvEndTimeView.setOnClickListener(null);
    mTvEndTimeView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
