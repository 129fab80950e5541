/*
 * Binds the review screen's views into EvaluationActivity and forwards clicks on the toolbar's
 * right text to its onViewClicked, which starts the submit flow. unbind nulls those fields and
 * detaches the listener before the base binding clears its own.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.RatingBarView;

public class EvaluationActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private EvaluationActivity target;

  /**
   * The title text has no field on the activity, so this reference is the only one unbind can use
   * to remove its listener.
   */
  private View mTitleRightTextView;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etEvaluationContent = Utils.findRequiredViewAsType(source, R.id.et_evaluation_content, "field 'etEvaluationContent'", EditText.class);
    target.rbIncognito = Utils.findRequiredViewAsType(source, R.id.rb_incognito, "field 'rbIncognito'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    // The toolbar's right text is looked up under the same root as the screen's own views, so a
    // layout without it fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    mTitleRightTextView = view;
    // Debounced, so a repeat tap delivered before the first one is handled is dropped instead of
    // starting a second submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEvaluationContent = null;
    target.rbIncognito = null;
    target.recyclerView = null;
    target.ratingBar = null;
    target.rgGroup = null;

    mTitleRightTextView.setOnClickListener(null);
    mTitleRightTextView = null;

    super.unbind();
  }
}
