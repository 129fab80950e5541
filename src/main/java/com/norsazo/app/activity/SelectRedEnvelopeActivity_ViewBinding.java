/*
 * Looks up the activity's list, refresh and loading views inside a root view and stores them in
 * its fields, then puts a debounced click listener on the title bar's right text that forwards the
 * tapped view to onViewClicked. The parent binding does its own work first in the constructor and
 * last in unbind. unbind clears every field set here and detaches the listener, and a second
 * unbind throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SelectRedEnvelopeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private SelectRedEnvelopeActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener and drop the reference.
   */
  private View view2131755952;

  @UiThread
  public SelectRedEnvelopeActivity_ViewBinding(SelectRedEnvelopeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // each required lookup throws if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectRedEnvelopeActivity_ViewBinding(SelectRedEnvelopeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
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
    SelectRedEnvelopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.loadingLayout = null;

    view2131755952.setOnClickListener(null);
    view2131755952 = null;

    super.unbind();
  }
}
