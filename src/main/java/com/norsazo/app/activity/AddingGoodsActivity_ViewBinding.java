/*
 * Binds the input fields, radio buttons, gift checkbox, recycler view and add button of
 * AddingGoodsActivity to its fields. It routes clicks on the add button and on the product-types
 * layout to the activity's single onViewClicked, which must tell them apart by view id. Lookups
 * happen under a root view passed in, or under the activity's decor view in the one-argument
 * constructor. unbind reverses every assignment and detaches both listeners. Calling unbind again
 * afterwards throws IllegalStateException.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class AddingGoodsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses the null check to refuse a second
   * release.
   */
  private AddingGoodsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the add button.
   */
  private View view7f090198;

  /**
   * Holds the product-types layout, which has no field on the activity and is bound only for its
   * click. This reference is the one place it can still be reached to clear the listener.
   */
  private View view7f0902bc;

  @UiThread
  public AddingGoodsActivity_ViewBinding(AddingGoodsActivity target) {
    // The decor view is the window's root, so every view in the activity's content layout is found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddingGoodsActivity_ViewBinding(final AddingGoodsActivity target, View source) {
    // The parent binding runs first, so the base activity's views exist before these fields are
    // set.
    super(target, source);

    this.target = target;

    View view;
    target.etSellingPrice = Utils.findRequiredViewAsType(source, R.id.et_selling_price, "field 'etSellingPrice'", EditText.class);
    target.etBarCode = Utils.findRequiredViewAsType(source, R.id.et_bar_code, "field 'etBarCode'", EditText.class);
    target.tvProductTypes = Utils.findRequiredViewAsType(source, R.id.tv_product_types, "field 'tvProductTypes'", TextView.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.rbMallGoods = Utils.findRequiredViewAsType(source, R.id.rb_mall_goods, "field 'rbMallGoods'", RadioButton.class);
    // Fetched as a plain View and then cast, so the same object can both fill btnAdd and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090198 = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a second click arriving
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShareDes = Utils.findRequiredViewAsType(source, R.id.et_share_des, "field 'etShareDes'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.rgGoodsType = Utils.findRequiredViewAsType(source, R.id.rg_goods_type, "field 'rgGoodsType'", RadioGroup.class);
    target.cbGift = Utils.findRequiredViewAsType(source, R.id.cb_gift, "field 'cbGift'", CheckBox.class);
    target.rbOfflineGoods = Utils.findRequiredViewAsType(source, R.id.rb_offline_goods, "field 'rbOfflineGoods'", RadioButton.class);
    target.etSequence = Utils.findRequiredViewAsType(source, R.id.et_sequence, "field 'etSequence'", EditText.class);
    target.etCostPrice = Utils.findRequiredViewAsType(source, R.id.et_cost_price, "field 'etCostPrice'", EditText.class);
    target.etPointDeduction = Utils.findRequiredViewAsType(source, R.id.et_point_deduction, "field 'etPointDeduction'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etCommodityPurchase = Utils.findRequiredViewAsType(source, R.id.et_commodity_purchase, "field 'etCommodityPurchase'", EditText.class);
    target.etProductDetails = Utils.findRequiredViewAsType(source, R.id.et_product_details, "field 'etProductDetails'", EditText.class);
    // A required lookup: if the layout lacks this id, ButterKnife throws during construction, even
    // though no field receives the view.
    view = Utils.findRequiredView(source, R.id.product_types_layout, "method 'onViewClicked'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddingGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field resets, so a repeated unbind stops at the check above.
    this.target = null;

    target.etSellingPrice = null;
    target.etBarCode = null;
    target.tvProductTypes = null;
    target.etInventory = null;
    target.rbMallGoods = null;
    target.btnAdd = null;
    target.etShareDes = null;
    target.etProductName = null;
    target.rgGoodsType = null;
    target.cbGift = null;
    target.rbOfflineGoods = null;
    target.etSequence = null;
    target.etCostPrice = null;
    target.etPointDeduction = null;
    target.recyclerView = null;
    target.etCommodityPurchase = null;
    target.etProductDetails = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
