/*
 * Connects an AddressListActivity's view fields and click handlers to the views under a source
 * view, and disconnects them again in unbind. The constructor looks up each required view by id
 * and stores it into the activity's fields. It also attaches debounced listeners that forward
 * clicks to the activity's onViewClicked. The two clicked views are also kept in this object's own
 * fields, because unbind needs them to detach the listeners. unbind works once per binding: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class AddressListActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private AddressListActivity target;

  private View newShippingAddressLayoutView;

  private View tvTitleRightTextView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // With no explicit root, lookups start from the window's decor view, so every bound id must
    // exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    View view;
    // This view is both a field and a click source, so it is looked up once and then cast, rather
    // than found twice.
    view = Utils.findRequiredView(source, R.id.new_shipping_address_layout, "field 'newShippingAddressLayout' and method 'onViewClicked'");
    target.newShippingAddressLayout = Utils.castView(view, R.id.new_shipping_address_layout, "field 'newShippingAddressLayout'", RelativeLayout.class);
    newShippingAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeMenuList = Utils.findRequiredViewAsType(source, R.id.swipe_menu_list, "field 'swipeMenuList'", SwipeMenuListView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // Only a listener is attached here; the activity has no field for this view, so the reference
    // kept below is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    tvTitleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressListActivity target = this.target;
    // Reading and then nulling target up front makes a repeated unbind fail at once instead of
    // nulling the activity's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.newShippingAddressLayout = null;
    target.swipeMenuList = null;
    target.smartRefresh = null;

    newShippingAddressLayoutView.setOnClickListener(null);
    newShippingAddressLayoutView = null;
    tvTitleRightTextView.setOnClickListener(null);
    tvTitleRightTextView = null;

    // The parent binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
