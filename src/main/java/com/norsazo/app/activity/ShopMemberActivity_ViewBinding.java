/*
 * Looks up each bound view of ShopMemberActivity by id under a root view and assigns it to the
 * matching field, after the parent binding has handled its own views. unbind later clears those
 * fields and then the parent's. The one-argument constructor uses the window's decor view as the
 * root, so it must run after setContentView. Each lookup is required: a missing id or a view of
 * the wrong type fails during construction, and the description string names the field in that
 * error.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class ShopMemberActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Kept only so unbind can reach the fields; set to null once unbind runs.
   */
  private ShopMemberActivity target;

  @UiThread
  public ShopMemberActivity_ViewBinding(ShopMemberActivity target) {
    // The decor view holds the whole window content, so every view placed by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMemberActivity_ViewBinding(ShopMemberActivity target, View source) {
    // The parent binds first, so its fields are already set when these lookups run.
    super(target, source);

    this.target = target;

    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tvOffline'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.picChart = Utils.findRequiredViewAsType(source, R.id.pic_chart, "field 'picChart'", PieChart.class);
    target.rbOffline = Utils.findRequiredViewAsType(source, R.id.rb_offline, "field 'rbOffline'", RadioButton.class);
    target.rbOnLine = Utils.findRequiredViewAsType(source, R.id.rb_on_line, "field 'rbOnLine'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.tvRedEnvelopeInvitation = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_invitation, "field 'tvRedEnvelopeInvitation'", TextView.class);
    target.tvMembersTotal = Utils.findRequiredViewAsType(source, R.id.tv_members_total, "field 'tvMembersTotal'", TextView.class);
    target.myTabLayout = Utils.findRequiredViewAsType(source, R.id.my_tab_layout, "field 'myTabLayout'", TabLayout.class);
    target.tvMemberNo = Utils.findRequiredViewAsType(source, R.id.tv_member_no, "field 'tvMemberNo'", TextView.class);
    target.rbRedEnvelope = Utils.findRequiredViewAsType(source, R.id.rb_red_envelope, "field 'rbRedEnvelope'", RadioButton.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvOnlineOrder = Utils.findRequiredViewAsType(source, R.id.tv_online_order, "field 'tvOnlineOrder'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMemberActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no references to these views, and any later access through
    // these fields finds null.
    target.rbAll = null;
    target.smartRefresh = null;
    target.rgGroup = null;
    target.tvOffline = null;
    target.loadingLayout = null;
    target.picChart = null;
    target.rbOffline = null;
    target.rbOnLine = null;
    target.recyclerView = null;
    target.rbAlipay = null;
    target.tvRedEnvelopeInvitation = null;
    target.tvMembersTotal = null;
    target.myTabLayout = null;
    target.tvMemberNo = null;
    target.rbRedEnvelope = null;
    target.etSearch = null;
    target.tvOnlineOrder = null;

    // Parent fields are cleared last, after this class's own.
    super.unbind();
  }
}
