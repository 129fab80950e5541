/*
 * Binds ReceiveDetailsActivity's views to its layout. The constructor finds the loading layout,
 * the list, the header views and the refresh layout under the source view and stores them on the
 * activity. It also attaches a click handler to the title-bar image that calls the activity's
 * onViewClicked. unbind clears those fields, detaches the handler and then releases the base
 * binding. It may run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

public class ReceiveDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind treats null as a second call and throws.
   */
  private ReceiveDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener. The activity has no field for this view.
   */
  private View shareView;

  @UiThread
  public ReceiveDetailsActivity_ViewBinding(ReceiveDetailsActivity target) {
    // Without an explicit root view, the search runs under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveDetailsActivity_ViewBinding(final ReceiveDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and type-checked. A missing id or a view of the wrong class fails
    // here, with the quoted field name in the message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    View view;
    // The title-bar image comes from a layout the base binding also searches, and it is looked up
    // in the same source view.
    view = Utils.findRequiredView(source, R.id.iv_title_right_image, "method 'onViewClicked'");
    shareView = view;
    // The debouncing listener from ButterKnife suppresses rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveDetailsActivity target = this.target;
    // A second call fails before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.recyclerView = null;
    target.tvUserName = null;
    target.ivAvatar = null;
    target.smartRefresh = null;
    target.tvTag = null;

    // Detaching the listener drops its reference to the activity.
    shareView.setOnClickListener(null);
    shareView = null;

    // The base class binding is released after this subclass's own references.
    super.unbind();
  }
}
