/*
 * Connects VerifiedActivity to its layout. The constructor finds each required view by id, casts
 * it into the activity's fields, and attaches a debouncing click listener that forwards to
 * onViewClicked for the three image views and the submit button. unbind reverses all of this. The
 * one-argument constructor uses the window's decor view as the root, and the superclass binds the
 * base activity's views first.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class VerifiedActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields. It is set to null there, which marks the
   * binding as already cleared.
   */
  private VerifiedActivity target;

  /**
   * The four clickable views are held here so unbind can remove their listeners even after the
   * activity's fields are nulled.
   */
  private View handheldPositiveView;

  private View positiveView;

  private View negativeView;

  private View submitView;

  @UiThread
  public VerifiedActivity_ViewBinding(VerifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, and
    // castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.iv_handheld_positive, "field 'ivHandheldPositive' and method 'onViewClicked'");
    target.ivHandheldPositive = Utils.castView(view, R.id.iv_handheld_positive, "field 'ivHandheldPositive'", ImageView.class);
    handheldPositiveView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // pickers or send two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text fields get no listener, so findRequiredViewAsType finds and casts them in one step.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_positive, "field 'ivPositive' and method 'onViewClicked'");
    target.ivPositive = Utils.castView(view, R.id.iv_positive, "field 'ivPositive'", ImageView.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_negative, "field 'ivNegative' and method 'onViewClicked'");
    target.ivNegative = Utils.castView(view, R.id.iv_negative, "field 'ivNegative'", ImageView.class);
    negativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedActivity target = this.target;
    // Calling unbind a second time throws here, because target was nulled by the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivHandheldPositive = null;
    target.etName = null;
    target.etIdCard = null;
    target.ivPositive = null;
    target.ivNegative = null;
    target.btnSubmit = null;

    // Removing the listeners before dropping the references stops the views from keeping the
    // anonymous listeners, which reference the activity.
    handheldPositiveView.setOnClickListener(null);
    handheldPositiveView = null;
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    // The superclass unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
