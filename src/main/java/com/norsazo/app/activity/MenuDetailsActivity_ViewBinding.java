/*
 * Looks up the activity's views from a root view and stores them in its fields, wiring the title's
 * right icon to onViewClicked through a debouncing click listener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears those fields, removes the listener and
 * then calls the base unbind; a second call throws, because target is null by then.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class MenuDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which makes a repeat unbind fail.
   */
  private MenuDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivTitleRightIconView;

  @UiThread
  public MenuDetailsActivity_ViewBinding(MenuDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuDetailsActivity_ViewBinding(final MenuDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // One lookup serves both the field and the click method, so the view is fetched once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_title_right_icon, "field 'ivTitleRightIcon' and method 'onViewClicked'");
    target.ivTitleRightIcon = Utils.castView(view, R.id.iv_title_right_icon, "field 'ivTitleRightIcon'", ImageView.class);
    ivTitleRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MenuDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.smartRefresh = null;
    target.ivTitleRightIcon = null;
    target.recyclerView = null;
    target.loadingLayout = null;

    ivTitleRightIconView.setOnClickListener(null);
    ivTitleRightIconView = null;

    super.unbind();
  }
}
