/*
 * Binds GroupManageActivity's list, refresh layout, loading layout and the title bar's right
 * image, and sends clicks on that image to onViewClicked(View) along with the clicked view. The
 * constructor throws if any id is missing from the layout. unbind clears the fields and the single
 * listener, and it may run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class GroupManageActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private GroupManageActivity target;

  private View viewIvTitleRightImage;

  @UiThread
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Every lookup here is required, so one missing id stops the binding at that point with an
    // exception naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right_image, "field 'ivTitleRightImage' and method 'onViewClicked'");
    target.ivTitleRightImage = Utils.castView(view, R.id.iv_title_right_image, "field 'ivTitleRightImage'", ImageView.class);
    // The image view is also kept in this binding so its listener can be removed after the field
    // on the activity is nulled.
    viewIvTitleRightImage = view;
    // A debouncing listener, so repeated taps within the same moment reach onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
    target.loadingLayout = null;
    target.ivTitleRightImage = null;

    // Removing the listener breaks the reference it holds to the activity.
    viewIvTitleRightImage.setOnClickListener(null);
    viewIvTitleRightImage = null;

    super.unbind();
  }
}
