/*
 * Binds the views of OnlineSearchActivity and sends clicks on tv_clear_log, tv_platform_name,
 * iv_image and tv_search to its onViewClicked through debounced listeners. Those four clickable
 * views are kept in fields so unbind can detach their listeners after clearing the activity's
 * fields.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

public class OnlineSearchActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind fails at once.
   */
  private OnlineSearchActivity target;

  /**
   * Kept only so unbind can remove the click listeners; flowLayout and recyclerView get no
   * listener and are not stored.
   */
  private View tvClearLogView;
  private View tvPlatformNameView;
  private View ivImageView;
  private View tvSearchView;

  @UiThread
  public OnlineSearchActivity_ViewBinding(OnlineSearchActivity target) {
    // The default source is the window's decor view, so every bound id must be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineSearchActivity_ViewBinding(final OnlineSearchActivity target, View source) {
    // Base bindings come first, before this class assigns its own views.
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    // A missing id or a wrong view class throws an exception naming the quoted field, so a changed
    // layout fails during binding.
    view = Utils.findRequiredView(source, R.id.tv_clear_log, "field 'tvClearLog' and method 'onViewClicked'");
    target.tvClearLog = Utils.castView(view, R.id.tv_clear_log, "field 'tvClearLog'", TextView.class);
    tvClearLogView = view;
    // Debounced, so a double tap on clear-log or search results in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName' and method 'onViewClicked'");
    target.tvPlatformName = Utils.castView(view, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
    tvPlatformNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: the activity sets its own adapter and tag listener on these later.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clears the activity fields, removes the listeners and then releases the base binding.
   */
  @Override
  public void unbind() {
    OnlineSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvClearLog = null;
    target.tvPlatformName = null;
    target.ivImage = null;
    target.tvSearch = null;
    target.flowLayout = null;
    target.recyclerView = null;

    // Clearing each listener drops the anonymous class's reference to the activity before the view
    // field is dropped.
    tvClearLogView.setOnClickListener(null);
    tvClearLogView = null;
    tvPlatformNameView.setOnClickListener(null);
    tvPlatformNameView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    // Runs last so the base binding is released only after this class's views are cleared.
    super.unbind();
  }
}
