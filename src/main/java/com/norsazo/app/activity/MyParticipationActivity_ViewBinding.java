/*
 * Binds the seven views of the group-participation screen into the activity's fields, looking each
 * one up by id under the given root or under the window's decor view, and clears them in unbind.
 * No listeners are attached here, so unbind only nulls the fields. As with the other bindings, a
 * second unbind throws IllegalStateException.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.othershe.library.NiceImageView;

public class MyParticipationActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null in unbind; that null is what the repeated-unbind check looks for.
   */
  private MyParticipationActivity target;

  @UiThread
  public MyParticipationActivity_ViewBinding(MyParticipationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyParticipationActivity_ViewBinding(MyParticipationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", NiceImageView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvGroupsNumber = Utils.findRequiredViewAsType(source, R.id.tv_groups_number, "field 'tvGroupsNumber'", TextView.class);
    target.tvFightingPrice = Utils.findRequiredViewAsType(source, R.id.tv_fighting_price, "field 'tvFightingPrice'", TextView.class);
    // A missing or wrongly typed view makes the constructor throw, with the field named in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    MyParticipationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.ivShopLogo = null;
    target.tvOriginalPrice = null;
    target.tvGroupsNumber = null;
    target.tvFightingPrice = null;
    target.recyclerView = null;
    target.tvPeopleNumber = null;

    super.unbind();
  }
}
