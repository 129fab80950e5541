/*
 * Binds the scanner screen's title and light views into the activity, and routes clicks on the
 * title-bar text and the light button to onViewClicked through debouncing listeners. The two
 * clicked views are kept in their own fields so that unbind can detach their listeners after
 * clearing the activity's fields.
 */
package com.norsazo.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;

public class ScannerActivity_ViewBinding implements Unbinder {
  private ScannerActivity target;

  private View viewTitleRightText;

  private View viewOpenLight;

  @UiThread
  public ScannerActivity_ViewBinding(ScannerActivity target) {
    // Searches from the decor view, so setContentView must already have run, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScannerActivity_ViewBinding(final ScannerActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The untyped lookup is used because the raw view is needed both for the cast field and for
    // attaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText' and method 'onViewClicked'");
    target.tvTitleRightText = Utils.castView(view, R.id.tv_title_right_text, "field 'tvTitleRightText'", TextView.class);
    viewTitleRightText = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // does not, for example, toggle the light twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_light, "field 'btnOpenLight' and method 'onViewClicked'");
    target.btnOpenLight = Utils.castView(view, R.id.btn_open_light, "field 'btnOpenLight'", ImageButton.class);
    viewOpenLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPreviousName = Utils.findRequiredViewAsType(source, R.id.tv_previous_name, "field 'tvPreviousName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScannerActivity target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRightText = null;
    target.btnOpenLight = null;
    target.tvPreviousName = null;

    viewTitleRightText.setOnClickListener(null);
    viewTitleRightText = null;
    viewOpenLight.setOnClickListener(null);
    viewOpenLight = null;
  }
}
