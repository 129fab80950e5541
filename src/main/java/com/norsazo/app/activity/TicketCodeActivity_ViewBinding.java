/*
 * Binds the four ButterKnife-annotated views of TicketCodeActivity from a root view and clears
 * them again on unbind.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class TicketCodeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private TicketCodeActivity target;

  @UiThread
  public TicketCodeActivity_ViewBinding(TicketCodeActivity target) {
    // With no root view given, the window's decor view is used, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketCodeActivity_ViewBinding(TicketCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another type, so a layout
    // change breaks at bind time rather than later.
    target.ivWriteOffCode = Utils.findRequiredViewAsType(source, R.id.iv_write_off_code, "field 'ivWriteOffCode'", ImageView.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketCodeActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the bindings are
    // cleared.
    target.ivWriteOffCode = null;
    target.ivGoodsLogo = null;
    target.tvValidityPeriod = null;
    target.tvProductName = null;

    super.unbind();
  }
}
