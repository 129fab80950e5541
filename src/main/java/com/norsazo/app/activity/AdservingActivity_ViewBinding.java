/*
 * Connects AdservingActivity's release button, loading layout, refresh layout and recycler view to
 * views found under a source view. Clicks on the release button and on the right title text go to
 * the activity's onViewClicked through debounced listeners. Both clicked views are held here so
 * that unbind can detach their listeners after clearing the activity's fields. unbind clears
 * target first, so calling it twice throws IllegalStateException. The parent binding is set up
 * before this class's own work and released after it.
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

public class AdservingActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private AdservingActivity target;

  private View btnReleaseView;

  private View tvTitleRightTextView;

  @UiThread
  public AdservingActivity_ViewBinding(AdservingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdservingActivity_ViewBinding(final AdservingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The release button is both a field and a click source, so one required lookup feeds both the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The right title text gets only a listener, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    tvTitleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdservingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRelease = null;
    target.loadingLayout = null;
    target.smartRefresh = null;
    target.recyclerView = null;

    // The held views are used here because the activity's fields were already nulled above.
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    tvTitleRightTextView.setOnClickListener(null);
    tvTitleRightTextView = null;

    super.unbind();
  }
}
