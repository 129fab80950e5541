/*
 * Butter Knife view binding for ThirdPartyOrderActivity. The constructor assigns the five required
 * views from the source view to the activity's fields, and attaches no listeners. unbind nulls
 * those fields before the superclass clears its own, and a second call throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class ThirdPartyOrderActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ThirdPartyOrderActivity target;

  @UiThread
  public ThirdPartyOrderActivity_ViewBinding(ThirdPartyOrderActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPartyOrderActivity_ViewBinding(ThirdPartyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the error.
    target.rbTaoBao = Utils.findRequiredViewAsType(source, R.id.rb_tao_bao, "field 'rbTaoBao'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.rbFightLot = Utils.findRequiredViewAsType(source, R.id.rb_fight_lot, "field 'rbFightLot'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.rbJingDong = Utils.findRequiredViewAsType(source, R.id.rb_jing_dong, "field 'rbJingDong'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ThirdPartyOrderActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbTaoBao = null;
    target.rgGroup = null;
    target.rbFightLot = null;
    target.viewPager = null;
    target.rbJingDong = null;

    super.unbind();
  }
}
