/*
 * Connects SpikeActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id, casts it, stores it on the activity and routes
 * clicks on the release button to onViewClicked. unbind reverses this by clearing the fields and
 * the listener before handing off to the base binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SpikeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private SpikeActivity target;

  private View btnReleaseSpikeView;

  @UiThread
  public SpikeActivity_ViewBinding(SpikeActivity target) {
    // When no root is given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpikeActivity_ViewBinding(final SpikeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_release_spike, "field 'btnReleaseSpike' and method 'onViewClicked'");
    target.btnReleaseSpike = Utils.castView(view, R.id.btn_release_spike, "field 'btnReleaseSpike'", Button.class);
    btnReleaseSpikeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the release screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    SpikeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnReleaseSpike = null;
    target.etSearch = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.loadingLayout = null;

    btnReleaseSpikeView.setOnClickListener(null);
    btnReleaseSpikeView = null;

    super.unbind();
  }
}
