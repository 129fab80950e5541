/*
 * Connects the view fields of AddMutualAdvertiseActivity to views found in a source view tree. It
 * also sends clicks on five of those views to the activity's single onViewClicked handler. The
 * constructor finds each view by resource id, casts it to the field's widget type and stores it on
 * the activity. The five clickable views are also kept in this object's own fields so that unbind
 * can later detach their listeners. unbind clears the activity's fields and those listeners, then
 * calls the base binding, and it may succeed only once per binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class AddMutualAdvertiseActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * The bound activity. unbind sets it to null, and that null also marks the bindings as already
   * cleared.
   */
  private AddMutualAdvertiseActivity target;

  /**
   * This field and the four View fields below are kept only so unbind can remove their click
   * listeners.
   */
  private View relatedGoodsLayoutView;
  private View ivDisplayDiagramView;
  private View btnReleaseView;
  private View designatedProductLayoutView;
  private View selectMerchantLayoutView;

  @UiThread
  public AddMutualAdvertiseActivity_ViewBinding(AddMutualAdvertiseActivity target) {
    // Binding against the window's decor view means every id is searched across the whole window,
    // including the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMutualAdvertiseActivity_ViewBinding(final AddMutualAdvertiseActivity target,
      View source) {
    // The base binding runs first, so inherited fields are set before this class's own fields.
    super(target, source);

    this.target = target;

    // A scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field. A layout edit that drops or retypes any of these ids therefore
    // fails at bind time.
    target.tvGoodsNames = Utils.findRequiredViewAsType(source, R.id.tv_goods_names, "field 'tvGoodsNames'", TextView.class);
    target.rbServing = Utils.findRequiredViewAsType(source, R.id.rb_serving, "field 'rbServing'", RadioButton.class);
    target.cbShareVisible = Utils.findRequiredViewAsType(source, R.id.cb_share_visible, "field 'cbShareVisible'", CheckBox.class);
    target.rbNotLimited = Utils.findRequiredViewAsType(source, R.id.rb_not_limited, "field 'rbNotLimited'", RadioButton.class);
    // A clickable view is found once, cast separately, and the uncast reference is kept for
    // unbind. The description names both the field and the method so a lookup failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.related_goods_layout, "field 'relatedGoodsLayout' and method 'onViewClicked'");
    target.relatedGoodsLayout = Utils.castView(view, R.id.related_goods_layout, "field 'relatedGoodsLayout'", LinearLayout.class);
    relatedGoodsLayoutView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the clicked view.
    // onViewClicked tells the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShareDetails = Utils.findRequiredViewAsType(source, R.id.et_share_details, "field 'etShareDetails'", EditText.class);
    target.rbRedEnvelope = Utils.findRequiredViewAsType(source, R.id.rb_red_envelope, "field 'rbRedEnvelope'", RadioButton.class);
    target.rgRangeGroup = Utils.findRequiredViewAsType(source, R.id.rg_range_group, "field 'rgRangeGroup'", RadioGroup.class);
    target.rbSpecify = Utils.findRequiredViewAsType(source, R.id.rb_specify, "field 'rbSpecify'", RadioButton.class);
    target.cbMapVisible = Utils.findRequiredViewAsType(source, R.id.cb_map_visible, "field 'cbMapVisible'", CheckBox.class);
    target.rgScopeDelivery = Utils.findRequiredViewAsType(source, R.id.rg_scope_delivery, "field 'rgScopeDelivery'", RadioGroup.class);
    target.tvProductTypes = Utils.findRequiredViewAsType(source, R.id.tv_product_types, "field 'tvProductTypes'", TextView.class);
    // This view is wired the same way as the related goods layout: bound field, kept reference and
    // a debounced call to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_display_diagram, "field 'ivDisplayDiagram' and method 'onViewClicked'");
    target.ivDisplayDiagram = Utils.castView(view, R.id.iv_display_diagram, "field 'ivDisplayDiagram'", ImageView.class);
    ivDisplayDiagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbNotSpecify = Utils.findRequiredViewAsType(source, R.id.rb_not_specify, "field 'rbNotSpecify'", RadioButton.class);
    // The release button shares the single onViewClicked handler, so that handler must branch on
    // this button's id.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The designated product layout is bound as a RelativeLayout, so the layout file must declare
    // that type for this id.
    view = Utils.findRequiredView(source, R.id.designated_product_layout, "field 'designatedProductLayout' and method 'onViewClicked'");
    target.designatedProductLayout = Utils.castView(view, R.id.designated_product_layout, "field 'designatedProductLayout'", RelativeLayout.class);
    designatedProductLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbShopVisible = Utils.findRequiredViewAsType(source, R.id.cb_shop_visible, "field 'cbShopVisible'", CheckBox.class);
    target.rbNotServing = Utils.findRequiredViewAsType(source, R.id.rb_not_serving, "field 'rbNotServing'", RadioButton.class);
    target.rbCoupon = Utils.findRequiredViewAsType(source, R.id.rb_coupon, "field 'rbCoupon'", RadioButton.class);
    // The last clickable view follows the same pattern and is also released in unbind.
    view = Utils.findRequiredView(source, R.id.select_merchant_layout, "field 'selectMerchantLayout' and method 'onViewClicked'");
    target.selectMerchantLayout = Utils.castView(view, R.id.select_merchant_layout, "field 'selectMerchantLayout'", RelativeLayout.class);
    selectMerchantLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvServingMerchants = Utils.findRequiredViewAsType(source, R.id.tv_serving_merchants, "field 'tvServingMerchants'", TextView.class);
    target.etAdName = Utils.findRequiredViewAsType(source, R.id.et_ad_name, "field 'etAdName'", EditText.class);
    target.reductionRangeLayout = Utils.findRequiredViewAsType(source, R.id.reduction_range_layout, "field 'reductionRangeLayout'", LinearLayout.class);
    target.rgAdType = Utils.findRequiredViewAsType(source, R.id.rg_ad_type, "field 'rgAdType'", RadioGroup.class);
    target.rbRealThing = Utils.findRequiredViewAsType(source, R.id.rb_real_thing, "field 'rbRealThing'", RadioButton.class);
    target.tvRelatedGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_related_goods_name, "field 'tvRelatedGoodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMutualAdvertiseActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so even a partly completed unbind counts as done.
    this.target = null;

    // Dropping these references lets the views be collected. Any use of a field after unbind then
    // fails with a NullPointerException instead of touching a stale view.
    target.tvGoodsNames = null;
    target.rbServing = null;
    target.cbShareVisible = null;
    target.rbNotLimited = null;
    target.relatedGoodsLayout = null;
    target.etShareDetails = null;
    target.rbRedEnvelope = null;
    target.rgRangeGroup = null;
    target.rbSpecify = null;
    target.cbMapVisible = null;
    target.rgScopeDelivery = null;
    target.tvProductTypes = null;
    target.ivDisplayDiagram = null;
    target.rbNotSpecify = null;
    target.btnRelease = null;
    target.designatedProductLayout = null;
    target.cbShopVisible = null;
    target.rbNotServing = null;
    target.rbCoupon = null;
    target.selectMerchantLayout = null;
    target.tvServingMerchants = null;
    target.etAdName = null;
    target.reductionRangeLayout = null;
    target.rgAdType = null;
    target.rbRealThing = null;
    target.tvRelatedGoodsName = null;

    // Each anonymous listener holds the activity, so it is removed to stop the views from keeping
    // the activity reachable.
    relatedGoodsLayoutView.setOnClickListener(null);
    relatedGoodsLayoutView = null;
    ivDisplayDiagramView.setOnClickListener(null);
    ivDisplayDiagramView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    designatedProductLayoutView.setOnClickListener(null);
    designatedProductLayoutView = null;
    selectMerchantLayoutView.setOnClickListener(null);
    selectMerchantLayoutView = null;

    // The base class clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
