/*
 * Connects a StoreEvaluationDetailsActivity to the views of its layout, and releases them later.
 * The constructor looks up each required view by id under the source view and stores it in the
 * activity's fields. Three of these views, the review layout, the approval layout and the send
 * text, also get click listeners that call the activity's onViewClicked with the clicked view.
 * unbind clears all of those fields and listeners and then hands over to the base binding, so it
 * must run once, after construction, and not again.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.NineGridTestLayout;
import com.norsazo.app.widget.RatingBarView;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreEvaluationDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. A null here marks the bindings as already cleared.
   */
  private StoreEvaluationDetailsActivity target;

  /**
   * Kept only so that unbind can remove the click listener set on this view. The next two fields
   * are kept for the same reason.
   */
  private View reviewLayoutView;
  private View approvalLayoutView;
  private View tvSendView;

  @UiThread
  public StoreEvaluationDetailsActivity_ViewBinding(StoreEvaluationDetailsActivity target) {
    // Uses the window's decor view as the root to search, so every id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEvaluationDetailsActivity_ViewBinding(final StoreEvaluationDetailsActivity target, View source) {
    // The base binding runs first, so the fields it binds are in place before this class binds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field in the message, if the id is missing from the
    // layout or the view is not a RatingBarView. Every required lookup below behaves the same way.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
    target.tvEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_time, "field 'tvEvaluationTime'", TextView.class);
    // The view is found once as a plain View so that the same object can be cast into the field,
    // saved for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.review_layout, "field 'reviewLayout' and method 'onViewClicked'");
    target.reviewLayout = Utils.castView(view, R.id.review_layout, "field 'reviewLayout'", LinearLayout.class);
    reviewLayoutView = view;
    // The debouncing listener filters out quick repeated taps before onViewClicked sees them. All
    // three listeners pass the clicked view itself, so a single onViewClicked serves all three
    // sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nineTestLayout = Utils.findRequiredViewAsType(source, R.id.nine_test_layout, "field 'nineTestLayout'", NineGridTestLayout.class);
    target.tvManageType = Utils.findRequiredViewAsType(source, R.id.tv_manage_type, "field 'tvManageType'", TextView.class);
    target.etComments = Utils.findRequiredViewAsType(source, R.id.et_comments, "field 'etComments'", EditText.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.approval_layout, "field 'approvalLayout' and method 'onViewClicked'");
    target.approvalLayout = Utils.castView(view, R.id.approval_layout, "field 'approvalLayout'", LinearLayout.class);
    approvalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPerCapita = Utils.findRequiredViewAsType(source, R.id.tv_per_capita, "field 'tvPerCapita'", TextView.class);
    target.tvApproval = Utils.findRequiredViewAsType(source, R.id.tv_approval, "field 'tvApproval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvEvaluationType = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_type, "field 'tvEvaluationType'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tvReview'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreEvaluationDetailsActivity target = this.target;
    // A second unbind call fails here, instead of clearing the activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else means a later call hits the check above, even if
    // this call stops partway.
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so the activity no longer
    // holds them after unbinding.
    target.ratingBar = null;
    target.tvEvaluationTime = null;
    target.reviewLayout = null;
    target.nineTestLayout = null;
    target.tvManageType = null;
    target.etComments = null;
    target.tvShopName = null;
    target.approvalLayout = null;
    target.tvPerCapita = null;
    target.tvApproval = null;
    target.tvSend = null;
    target.tvEvaluationType = null;
    target.tvCommentContent = null;
    target.recyclerView = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.ivShopLogo = null;
    target.ivAvatar = null;
    target.tvReview = null;

    // Each anonymous listener captured the activity. Leaving the listeners in place would keep the
    // activity reachable from the views.
    reviewLayoutView.setOnClickListener(null);
    reviewLayoutView = null;
    approvalLayoutView.setOnClickListener(null);
    approvalLayoutView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
