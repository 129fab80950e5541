/*
 * Generated ButterKnife binding that finds the release-spike screen's views by resource id and
 * stores them in the activity's fields. It also wires six clickable views to the activity's single
 * onViewClicked handler. The constructor does every lookup at once, so the layout must already be
 * inflated and must contain every id, because each lookup is required. unbind reverses the work:
 * it nulls every field it set, removes the click listeners it attached, then lets the base binding
 * clear its own bindings. The held activity reference marks the binding as live, and unbind can
 * succeed only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.othershe.library.NiceImageView;

public class ReleaseSpikeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private ReleaseSpikeActivity target;

  /**
   * Each clickable view is also kept in its own field so unbind can still detach its listener
   * after the activity's field has been nulled.
   */
  private View spikeGoodsLayoutView;

  private View specialTopicLayoutView;

  private View spikeLayoutView;

  private View spikeTimeLayoutView;

  private View meetingPlaceLayoutView;

  private View btnReleaseView;

  @UiThread
  public ReleaseSpikeActivity_ViewBinding(ReleaseSpikeActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSpikeActivity_ViewBinding(final ReleaseSpikeActivity target, View source) {
    // The base binding binds its own views first, from the same root.
    super(target, source);

    this.target = target;

    View view;
    target.tvSpikeTime = Utils.findRequiredViewAsType(source, R.id.tv_spike_time, "field 'tvSpikeTime'", TextView.class);
    target.tvMeetingPlace = Utils.findRequiredViewAsType(source, R.id.tv_meeting_place, "field 'tvMeetingPlace'", TextView.class);
    // findRequiredView throws IllegalStateException naming this field and method if the id is
    // absent, and castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.spike_goods_layout, "field 'spikeGoodsLayout' and method 'onViewClicked'");
    target.spikeGoodsLayout = Utils.castView(view, R.id.spike_goods_layout, "field 'spikeGoodsLayout'", LinearLayout.class);
    spikeGoodsLayoutView = view;
    // All six listeners forward to the same onViewClicked, so the activity has to tell the clicks
    // apart by the clicked view's id; the debouncing wrapper lets a rapid double tap produce a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_topic_layout, "field 'SpecialTopicLayout' and method 'onViewClicked'");
    target.SpecialTopicLayout = Utils.castView(view, R.id.special_topic_layout, "field 'SpecialTopicLayout'", LinearLayout.class);
    specialTopicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.spike_layout, "field 'spikeLayout' and method 'onViewClicked'");
    target.spikeLayout = Utils.castView(view, R.id.spike_layout, "field 'spikeLayout'", LinearLayout.class);
    spikeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvSpecialTopic = Utils.findRequiredViewAsType(source, R.id.tv_special_topic, "field 'tvSpecialTopic'", TextView.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.etPriceSpike = Utils.findRequiredViewAsType(source, R.id.et_price_spike, "field 'etPriceSpike'", EditText.class);
    view = Utils.findRequiredView(source, R.id.spike_time_layout, "field 'spikeTimeLayout' and method 'onViewClicked'");
    target.spikeTimeLayout = Utils.castView(view, R.id.spike_time_layout, "field 'spikeTimeLayout'", LinearLayout.class);
    spikeTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivCommodityLogo = Utils.findRequiredViewAsType(source, R.id.iv_commodity_logo, "field 'ivCommodityLogo'", NiceImageView.class);
    view = Utils.findRequiredView(source, R.id.meeting_place_layout, "field 'meetingPlaceLayout' and method 'onViewClicked'");
    target.meetingPlaceLayout = Utils.castView(view, R.id.meeting_place_layout, "field 'meetingPlaceLayout'", LinearLayout.class);
    meetingPlaceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.etPurchase = Utils.findRequiredViewAsType(source, R.id.et_purchase, "field 'etPurchase'", EditText.class);
    target.tvCommodityPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleaseSpikeActivity target = this.target;
    // A second unbind fails here instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpikeTime = null;
    target.tvMeetingPlace = null;
    target.spikeGoodsLayout = null;
    target.SpecialTopicLayout = null;
    target.spikeLayout = null;
    target.tvSpecialTopic = null;
    target.etInventory = null;
    target.etPriceSpike = null;
    target.spikeTimeLayout = null;
    target.ivCommodityLogo = null;
    target.meetingPlaceLayout = null;
    target.btnRelease = null;
    target.tvCommodityName = null;
    target.etPurchase = null;
    target.tvCommodityPrice = null;

    // Removing the listeners stops the views from holding callbacks that reach the activity
    // through this binding.
    spikeGoodsLayoutView.setOnClickListener(null);
    spikeGoodsLayoutView = null;
    specialTopicLayoutView.setOnClickListener(null);
    specialTopicLayoutView = null;
    spikeLayoutView.setOnClickListener(null);
    spikeLayoutView = null;
    spikeTimeLayoutView.setOnClickListener(null);
    spikeTimeLayoutView = null;
    meetingPlaceLayoutView.setOnClickListener(null);
    meetingPlaceLayoutView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;

    // The base class is unbound last, after this subclass has released everything it set.
    super.unbind();
  }
}
