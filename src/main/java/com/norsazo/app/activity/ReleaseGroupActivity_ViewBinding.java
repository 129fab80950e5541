/*
 * Binds a group-purchase release form's views into a ReleaseGroupActivity and routes its clicks,
 * using ButterKnife's Utils lookups. The constructor finds 27 views by id and assigns them to the
 * activity's fields, including edit texts, radio groups, radio buttons, two recycler views and a
 * switch. Four clickable views get a debouncing listener that forwards to the shared
 * onViewClicked(View). The title-bar text is bound for clicks only and never stored in the
 * activity. unbind() must be called at most once: it clears the fields, removes the four
 * listeners, then calls the base unbind.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class ReleaseGroupActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind(); unbind() sets it to null and treats an
   * already-null value as a repeated call.
   */
  private ReleaseGroupActivity target;

  /**
   * Kept so unbind() can still reach the view after the activity's tvEndTime field has been
   * cleared.
   */
  private View tvEndTimeView;

  private View tvStartingTimeView;

  private View btnReleaseView;

  /**
   * The only reference to the title-bar text view in this binding, since it has no field in the
   * activity to assign.
   */
  private View titleRightTextView;

  @UiThread
  public ReleaseGroupActivity_ViewBinding(ReleaseGroupActivity target) {
    // Convenience form that searches the entire window's decor view, so the base class's views and
    // this screen's views share one root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseGroupActivity_ViewBinding(final ReleaseGroupActivity target, View source) {
    // Base bindings are made before this screen's views, matching the reverse order used in
    // unbind().
    super(target, source);

    this.target = target;

    View view;
    // If any id below is absent from the layout or has the wrong view class, the lookup throws an
    // IllegalStateException that names the quoted field and the constructor fails.
    target.favorableLayout = Utils.findRequiredViewAsType(source, R.id.favorable_layout, "field 'favorableLayout'", LinearLayout.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbTwentyFour = Utils.findRequiredViewAsType(source, R.id.rb_twenty_four, "field 'rbTwentyFour'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched untyped first so that the same instance can be cast into the field and
    // also given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    // The debouncing listener drops further clicks until its posted re-enable has run, which keeps
    // a double tap on the time field from triggering two handler calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this form arrives at this one handler, which has to distinguish the start
        // time, end time, release and title-bar views.
        target.onViewClicked(p0);
      }
    });
    target.etProductDetails = Utils.findRequiredViewAsType(source, R.id.et_product_details, "field 'etProductDetails'", EditText.class);
    target.rbTwelve = Utils.findRequiredViewAsType(source, R.id.rb_twelve, "field 'rbTwelve'", RadioButton.class);
    target.cbDiscount = Utils.findRequiredViewAsType(source, R.id.cb_discount, "field 'cbDiscount'", CheckBox.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.etFreight = Utils.findRequiredViewAsType(source, R.id.et_freight, "field 'etFreight'", EditText.class);
    target.etFightingPrice = Utils.findRequiredViewAsType(source, R.id.et_fighting_price, "field 'etFightingPrice'", EditText.class);
    target.etCommodityPurchase = Utils.findRequiredViewAsType(source, R.id.et_commodity_purchase, "field 'etCommodityPurchase'", EditText.class);
    target.etPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.et_preferential_price, "field 'etPreferentialPrice'", EditText.class);
    // SwitchButton comes from a third-party widget package, so the layout must use that same class
    // for this id.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.cbPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.cb_preferential_price, "field 'cbPreferentialPrice'", CheckBox.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.rgAgingTime = Utils.findRequiredViewAsType(source, R.id.rg_aging_time, "field 'rgAgingTime'", RadioGroup.class);
    target.bannerRecyclerView = Utils.findRequiredViewAsType(source, R.id.banner_recycler_view, "field 'bannerRecyclerView'", RecyclerView.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
    target.etSequence = Utils.findRequiredViewAsType(source, R.id.et_sequence, "field 'etSequence'", EditText.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_starting_time, "field 'tvStartingTime' and method 'onViewClicked'");
    target.tvStartingTime = Utils.castView(view, R.id.tv_starting_time, "field 'tvStartingTime'", TextView.class);
    tvStartingTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_original_price, "field 'etOriginalPrice'", EditText.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.etPeopleNo = Utils.findRequiredViewAsType(source, R.id.et_people_no, "field 'etPeopleNo'", EditText.class);
    // Its description names only the method because there is no field to fill; a missing view
    // still throws, with that text in the message.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseGroupActivity target = this.target;
    // Refuses a second call so that listener removal is never attempted on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor; code that runs in the activity after
    // unbind() must not rely on them.
    target.favorableLayout = null;
    target.rbThree = null;
    target.rbTwentyFour = null;
    target.recyclerView = null;
    target.tvEndTime = null;
    target.etProductDetails = null;
    target.rbTwelve = null;
    target.cbDiscount = null;
    target.rgGroup = null;
    target.etFreight = null;
    target.etFightingPrice = null;
    target.etCommodityPurchase = null;
    target.etPreferentialPrice = null;
    target.switchButton = null;
    target.cbPreferentialPrice = null;
    target.rbYes = null;
    target.etProductName = null;
    target.rgAgingTime = null;
    target.bannerRecyclerView = null;
    target.etDiscount = null;
    target.etSequence = null;
    target.rbNo = null;
    target.tvStartingTime = null;
    target.btnRelease = null;
    target.etOriginalPrice = null;
    target.etInventory = null;
    target.etPeopleNo = null;

    // Removing each listener drops its captured reference to the activity from the view hierarchy.
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvStartingTimeView.setOnClickListener(null);
    tvStartingTimeView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    // The title-bar view's listener must be removed here as well, because this field is the only
    // reference this binding kept to that view.
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;

    // Base bindings are released last, after this screen's fields and listeners.
    super.unbind();
  }
}
