/*
 * Connects ShopWalletActivity's annotated fields and click handler to the views of its layout, and
 * undoes that link in unbind. The constructor looks up each required view in the source view,
 * stores it in the matching activity field, and gives the withdrawal, account detail and
 * title-right views a click listener that forwards to onViewClicked. Those three views are also
 * kept here so unbind can remove their listeners after clearing the activity's fields.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ShopWalletActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind call then throws.
   */
  private ShopWalletActivity target;

  private View shopWithdrawView;
  private View accountDetailsView;
  private View titleRightTextView;

  @UiThread
  public ShopWalletActivity_ViewBinding(ShopWalletActivity target) {
    // The window's decor view is the search root, so lookups cover the whole window, including the
    // title bar's right text view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopWalletActivity_ViewBinding(final ShopWalletActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.shop_withdraw_layout, "field 'shopWithdrawLayout' and method 'onViewClicked'");
    target.shopWithdrawLayout = Utils.castView(view, R.id.shop_withdraw_layout, "field 'shopWithdrawLayout'", RelativeLayout.class);
    shopWithdrawView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before passing the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.account_details_layout, "field 'accountDetailsLayout' and method 'onViewClicked'");
    target.accountDetailsLayout = Utils.castView(view, R.id.account_details_layout, "field 'accountDetailsLayout'", RelativeLayout.class);
    accountDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvAvailableBalance = Utils.findRequiredViewAsType(source, R.id.tv_available_balance, "field 'tvAvailableBalance'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    // The title-right text only gets a click listener; no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopWithdrawLayout = null;
    target.smartRefresh = null;
    target.accountDetailsLayout = null;
    target.loadingLayout = null;
    target.recyclerView = null;
    target.tvAvailableBalance = null;
    target.lineView = null;

    // Removing each listener drops its reference to the activity, which the anonymous listener
    // captured.
    shopWithdrawView.setOnClickListener(null);
    shopWithdrawView = null;
    accountDetailsView.setOnClickListener(null);
    accountDetailsView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;

    // The base binding is cleared last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
