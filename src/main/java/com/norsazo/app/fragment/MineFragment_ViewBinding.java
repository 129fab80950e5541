/*
 * Binds a MineFragment's layout views to its fields and sends clicks on seven of them to its
 * onViewClicked method, and later undoes all of this. The constructor looks up each view by id in
 * the source view and casts it to the type of its field. For the clickable views it also keeps the
 * view in a private field and attaches a debouncing listener. unbind is meant to run once after
 * construction: it clears the target's fields, detaches the listeners and drops the kept views,
 * and a second call throws.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null on unbind, which is how a repeated
   * unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these seven fields holds a clickable view only so unbind can remove its listener after
   * the target's matching field has already been nulled.
   */
  private View newsView;
  private View avatarView;
  private View settingView;
  private View customerServiceView;
  private View overageLayoutView;
  private View upgradeView;
  private View cardCouponLayoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable for each clickable lookup; the untyped lookup is kept apart from castView
    // so the same View can be stored and given a listener.
    View view;
    // The description string names the field and the method; Butter Knife puts it in the exception
    // message if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'onViewClicked'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    newsView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive before a pending click is
    // cleared, so quick double taps do not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures the final target parameter, and all seven clickable
        // views call this one handler with the view that was clicked.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and cast in one call, for views that need no listener
    // and so need no stored View.
    target.rbOnLine = Utils.findRequiredViewAsType(source, R.id.rb_on_line, "field 'rbOnLine'", RadioButton.class);
    target.platformGridView = Utils.findRequiredViewAsType(source, R.id.platform_grid_view, "field 'platformGridView'", GridView.class);
    // middleView, rightView and leftView are bound as plain View with no cast, so any widget type
    // under these ids is accepted.
    target.middleView = Utils.findRequiredView(source, R.id.middle_view, "field 'middleView'");
    target.serviceGridView = Utils.findRequiredViewAsType(source, R.id.service_grid_view, "field 'serviceGridView'", GridView.class);
    target.rbOffline = Utils.findRequiredViewAsType(source, R.id.rb_offline, "field 'rbOffline'", RadioButton.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.mallOrderLayout = Utils.findRequiredViewAsType(source, R.id.mall_order_layout, "field 'mallOrderLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_customer_service, "field 'ivCustomerservice' and method 'onViewClicked'");
    target.ivCustomerservice = Utils.castView(view, R.id.iv_customer_service, "field 'ivCustomerservice'", ImageView.class);
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.menuGridView = Utils.findRequiredViewAsType(source, R.id.menu_grid_view, "field 'menuGridView'", GridView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.orderGridView = Utils.findRequiredViewAsType(source, R.id.order_grid_view, "field 'orderGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.overage_layout, "field 'overageLayout' and method 'onViewClicked'");
    target.overageLayout = Utils.castView(view, R.id.overage_layout, "field 'overageLayout'", RelativeLayout.class);
    overageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rightView = Utils.findRequiredView(source, R.id.right_view, "field 'rightView'");
    target.offlineOrderLayout = Utils.findRequiredViewAsType(source, R.id.offline_order_layout, "field 'offlineOrderLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbPlatformOrder = Utils.findRequiredViewAsType(source, R.id.rb_platform_order, "field 'rbPlatformOrder'", RadioButton.class);
    target.leftView = Utils.findRequiredView(source, R.id.left_view, "field 'leftView'");
    target.offlineGridView = Utils.findRequiredViewAsType(source, R.id.offline_grid_view, "field 'offlineGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.card_coupon_layout, "field 'cardCouponLayout' and method 'onViewClicked'");
    target.cardCouponLayout = Utils.castView(view, R.id.card_coupon_layout, "field 'cardCouponLayout'", RelativeLayout.class);
    cardCouponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the 24 lookups; the constructor finishes only if every id was found with the
    // expected type.
    target.onLineLayout = Utils.findRequiredViewAsType(source, R.id.on_line_layout, "field 'onLineLayout'", LinearLayout.class);
  }

  /**
   * CallSuper requires a subclass that overrides unbind to call this version too, or the fields
   * and listeners below stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind, or an unbind after an earlier one, finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer references the fragment, even though the
    // local copy is still used below.
    this.target = null;

    // Nulling all 24 fields stops the fragment from holding views after its layout is gone, so
    // those views can be collected.
    target.ivNews = null;
    target.ivAvatar = null;
    target.ivSetting = null;
    target.rbOnLine = null;
    target.platformGridView = null;
    target.middleView = null;
    target.serviceGridView = null;
    target.rbOffline = null;
    target.tvNickname = null;
    target.mallOrderLayout = null;
    target.ivCustomerservice = null;
    target.rgOrder = null;
    target.menuGridView = null;
    target.tvUserName = null;
    target.orderGridView = null;
    target.overageLayout = null;
    target.rightView = null;
    target.offlineOrderLayout = null;
    target.tvUpgrade = null;
    target.rbPlatformOrder = null;
    target.leftView = null;
    target.offlineGridView = null;
    target.cardCouponLayout = null;
    target.onLineLayout = null;

    // Each listener captured the fragment, so removing it breaks the link from the view back to
    // the fragment; the stored view is dropped right after.
    newsView.setOnClickListener(null);
    newsView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    overageLayoutView.setOnClickListener(null);
    overageLayoutView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    cardCouponLayoutView.setOnClickListener(null);
    cardCouponLayoutView = null;
  }
}
