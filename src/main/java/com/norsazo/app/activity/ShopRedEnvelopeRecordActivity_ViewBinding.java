/*
 * Connects the activity's views and its title-right click handler when constructed, and clears
 * them in unbind. The constructor finds each required view under source, writes it into the
 * target's fields and attaches a debouncing listener that forwards to onViewClicked. unbind nulls
 * those fields, removes the listener and then lets the superclass clear its own bindings.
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

public class ShopRedEnvelopeRecordActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ShopRedEnvelopeRecordActivity target;

  private View viewTitleRightText;

  @UiThread
  public ShopRedEnvelopeRecordActivity_ViewBinding(ShopRedEnvelopeRecordActivity target) {
    // Convenience form that uses the activity's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRedEnvelopeRecordActivity_ViewBinding(final ShopRedEnvelopeRecordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvRedEnvelopeTotal = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_total, "field 'tvRedEnvelopeTotal'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    // Kept so unbind can detach the listener from this view later.
    viewTitleRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopRedEnvelopeRecordActivity target = this.target;
    // A second unbind fails at once, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvRedEnvelopeTotal = null;
    target.tvShopName = null;
    target.ivAvatar = null;
    target.loadingLayout = null;
    target.tvTotalAmount = null;
    target.smartRefresh = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    viewTitleRightText.setOnClickListener(null);
    viewTitleRightText = null;

    super.unbind();
  }
}
