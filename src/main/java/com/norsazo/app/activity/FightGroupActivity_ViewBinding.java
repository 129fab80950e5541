/*
 * Binds FightGroupActivity's annotated fields to views in its layout and sends clicks on the
 * header text and the release button to onViewClicked. The constructor finds each view by id,
 * failing through ButterKnife's required-view checks if one is missing or of the wrong type.
 * unbind later clears the same fields and listeners, and may be called only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class FightGroupActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private FightGroupActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View tvRightTextView;

  private View btnReleaseGroupView;

  @UiThread
  public FightGroupActivity_ViewBinding(FightGroupActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FightGroupActivity_ViewBinding(final FightGroupActivity target, View source) {
    // The superclass binds the base activity's views first.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_text, "field 'tvRightText' and method 'onViewClicked'");
    target.tvRightText = Utils.castView(view, R.id.tv_right_text, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    // A debouncing listener, so quick repeat taps are not all forwarded to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release_group, "field 'btnReleaseGroup' and method 'onViewClicked'");
    target.btnReleaseGroup = Utils.castView(view, R.id.btn_release_group, "field 'btnReleaseGroup'", Button.class);
    btnReleaseGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    FightGroupActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;
    target.smartRefresh = null;
    target.tvRightText = null;
    target.btnReleaseGroup = null;
    target.loadingLayout = null;

    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
    btnReleaseGroupView.setOnClickListener(null);
    btnReleaseGroupView = null;

    super.unbind();
  }
}
