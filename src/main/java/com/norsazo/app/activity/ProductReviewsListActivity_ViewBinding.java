/*
 * Binds the review list screen's count label and RecyclerView to the activity's fields after the
 * base binding has run, and clears them again in unbind. The one-argument constructor searches the
 * whole window. unbind throws on a second call because the first call sets target to null.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class ProductReviewsListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ProductReviewsListActivity target;

  @UiThread
  public ProductReviewsListActivity_ViewBinding(ProductReviewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductReviewsListActivity_ViewBinding(ProductReviewsListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.tvEvaluationsNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluations_number, "field 'tvEvaluationsNumber'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductReviewsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvaluationsNumber = null;
    target.recyclerView = null;

    super.unbind();
  }
}
