/*
 * Connects MyPromotionActivity's annotated fields to views found by id and routes promote-button
 * clicks to onViewClicked. unbind undoes each of these assignments, then lets the base binding
 * clean up its own part.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MyPromotionActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MyPromotionActivity target;

  private View btnPromoteView;

  @UiThread
  public MyPromotionActivity_ViewBinding(MyPromotionActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPromotionActivity_ViewBinding(final MyPromotionActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_promote, "field 'btnPromote' and method 'onViewClicked'");
    target.btnPromote = Utils.castView(view, R.id.btn_promote, "field 'btnPromote'", Button.class);
    btnPromoteView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAdImage = Utils.findRequiredViewAsType(source, R.id.tv_ad_image, "field 'tvAdImage'", ImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyPromotionActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.btnPromote = null;
    target.tvAdImage = null;
    target.smartRefresh = null;

    // The button view is kept separately so its click listener can be removed here.
    btnPromoteView.setOnClickListener(null);
    btnPromoteView = null;

    super.unbind();
  }
}
