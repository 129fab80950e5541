/*
 * Binds ClassifyRecommendActivity's loadingLayout and recyclerView by id when constructed, and
 * throws if either view is missing from the layout. unbind nulls both fields and may run only
 * once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import ezy.ui.layout.LoadingLayout;

public class ClassifyRecommendActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ClassifyRecommendActivity target;

  @UiThread
  public ClassifyRecommendActivity_ViewBinding(ClassifyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyRecommendActivity_ViewBinding(ClassifyRecommendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyRecommendActivity target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.recyclerView = null;

    super.unbind();
  }
}
