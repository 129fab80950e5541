/*
 * Binds the views of an UnderReviewActivity and sends clicks on its resubmit text to the
 * activity's onViewClicked. unbind undoes both. The one-argument constructor searches the window's
 * decor view. The two-argument constructor runs the superclass binding first, then looks up each
 * view, and throws if a required id is missing from the source. unbind may be called only once,
 * because it nulls target and a second call throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class UnderReviewActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private UnderReviewActivity target;

  /**
   * Holds the resubmit view only so that unbind can detach its click listener.
   */
  private View view2131755789;

  @UiThread
  public UnderReviewActivity_ViewBinding(UnderReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderReviewActivity_ViewBinding(final UnderReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tvResubmit' and method 'onViewClicked'");
    target.tvResubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tvResubmit'", TextView.class);
    view2131755789 = view;
    // A debouncing listener guards against rapid repeated clicks before it forwards the click to
    // the activity's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReviewHint = Utils.findRequiredViewAsType(source, R.id.tv_review_hint, "field 'tvReviewHint'", TextView.class);
  }

  @Override
  public void unbind() {
    UnderReviewActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at once instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvResubmit = null;
    target.tvReviewHint = null;

    // Removing the listener stops the anonymous class, which captures the activity, from keeping
    // it reachable through the view.
    view2131755789.setOnClickListener(null);
    view2131755789 = null;

    super.unbind();
  }
}
