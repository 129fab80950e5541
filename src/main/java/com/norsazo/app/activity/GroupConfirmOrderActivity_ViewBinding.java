/*
 * Binds GroupConfirmOrderActivity's annotated view fields to the views in its layout and wires the
 * confirm click. The constructor first lets the base binding handle its own views, then looks up
 * each required view under the given root and assigns it to the activity's field. It also attaches
 * a debouncing click listener to tv_subtitle. unbind reverses this and may run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.othershe.library.NiceImageView;

/**黄油刀框架
 */
public class GroupConfirmOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as released, so a second unbind throws.
   */
  private GroupConfirmOrderActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View tvSubtitleView;

  @UiThread
  public GroupConfirmOrderActivity_ViewBinding(GroupConfirmOrderActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupConfirmOrderActivity_ViewBinding(final GroupConfirmOrderActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvFightingPrice = Utils.findRequiredViewAsType(source, R.id.tv_fighting_price, "field 'tvFightingPrice'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    View view;
    // A single lookup serves both the field and the click handler, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubtitle' and method 'onViewClicked'");
    target.tvSubtitle = Utils.castView(view, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    tvSubtitleView = view;
    // A second click that arrives before the first has been handled is dropped, so a fast double
    // tap sends one order request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", NiceImageView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
    target.tvGroupsNumber = Utils.findRequiredViewAsType(source, R.id.tv_groups_number, "field 'tvGroupsNumber'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFreight = null;
    target.tvFightingPrice = null;
    target.tvProductName = null;
    target.tvOriginalPrice = null;
    target.tvNeedPay = null;
    target.tvSubtitle = null;
    target.ivShopLogo = null;
    target.tvPeopleNumber = null;
    target.tvGroupsNumber = null;
    target.etRemarks = null;
    target.tvAmount = null;

    // Removing the listener stops the view from keeping a reference to the released activity.
    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;

    // The base binding is released last, after this class's fields.
    super.unbind();
  }
}
