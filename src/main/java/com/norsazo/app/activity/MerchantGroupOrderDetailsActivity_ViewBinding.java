/*
 * Connects MerchantGroupOrderDetailsActivity's twelve view fields to views in its layout. The
 * constructor looks up each view by id, checks its type and stores it in the activity field.
 * unbind nulls those fields again and can run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MerchantGroupOrderDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; setting it to null marks the bindings as cleared.
   */
  private MerchantGroupOrderDetailsActivity target;

  @UiThread
  public MerchantGroupOrderDetailsActivity_ViewBinding(MerchantGroupOrderDetailsActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantGroupOrderDetailsActivity_ViewBinding(MerchantGroupOrderDetailsActivity target,
      View source) {
    // The parent binding runs first on the same root, so it binds the base activity's views before
    // this class binds its own.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, and
    // the quoted field name is used in that error's text.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTime2 = Utils.findRequiredViewAsType(source, R.id.tv_order_time2, "field 'tvOrderTime2'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_sum, "field 'tvOrderSum'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.ivGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'ivGoodsLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MerchantGroupOrderDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvProductPrice = null;
    target.ivUserLogo = null;
    target.ivAvatar = null;
    target.tvOrderTime = null;
    target.tvOrderTime2 = null;
    target.tvGoodsName = null;
    target.tvTotalPrice = null;
    target.tvUserPhone = null;
    target.tvOrderSum = null;
    target.tvOrderNumber = null;
    target.ivGoodsLogo = null;

    // The base class's own bindings are cleared last, after this class's fields.
    super.unbind();
  }
}
