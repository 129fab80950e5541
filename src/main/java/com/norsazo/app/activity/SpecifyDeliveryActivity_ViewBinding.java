/*
 * Connects the activity's view fields to views found under a root view, and sends clicks on the
 * release button and on the title's right text to onViewClicked. unbind clears these references
 * and the listeners.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SpecifyDeliveryActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private SpecifyDeliveryActivity target;

  private View btnReleaseClickView;

  private View titleRightTextClickView;

  @UiThread
  public SpecifyDeliveryActivity_ViewBinding(SpecifyDeliveryActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecifyDeliveryActivity_ViewBinding(final SpecifyDeliveryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    // The release button is looked up once; that one view is cast into the field and also receives
    // the click handler.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseClickView = view;
    // DebouncingOnClickListener drops a click that comes straight after another, so a double tap
    // does not run the release twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    titleRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpecifyDeliveryActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.btnRelease = null;
    target.loadingLayout = null;

    // The listeners are removed before the view references are dropped, so a later click no longer
    // reaches the activity.
    btnReleaseClickView.setOnClickListener(null);
    btnReleaseClickView = null;
    titleRightTextClickView.setOnClickListener(null);
    titleRightTextClickView = null;

    super.unbind();
  }
}
