/*
 * Binds AccountBalancePayActivity's five views from a root view into its fields. Clicks on the
 * confirm button and the phone text are routed to onViewClicked through DebouncingOnClickListener.
 * Those two views are also kept in fields so unbind can detach their listeners, null the
 * activity's fields and then defer to the base binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountBalancePayActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private AccountBalancePayActivity target;

  /**
   * Holds the confirm button so unbind can remove its click listener.
   */
  private View view2131755226;

  /**
   * Holds the phone text view so unbind can remove its click listener.
   */
  private View view2131755224;

  @UiThread
  public AccountBalancePayActivity_ViewBinding(AccountBalancePayActivity target) {
    // Uses the window's decor view as the root, so every id must be found in the activity's full
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountBalancePayActivity_ViewBinding(final AccountBalancePayActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required, so a layout that lacks one of these ids, or has it with a different
    // type, fails while binding.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "field 'btnConfirmPay' and method 'onViewClicked'");
    target.btnConfirmPay = Utils.castView(view, R.id.btn_confirm_pay, "field 'btnConfirmPay'", Button.class);
    view2131755226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_phone, "field 'tvShopPhone' and method 'onViewClicked'");
    target.tvShopPhone = Utils.castView(view, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    view2131755224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
  }

  /**
   * A second call throws, because target is cleared on the first. Listeners are removed before
   * super.unbind so neither view keeps calling into the activity.
   */
  @Override
  public void unbind() {
    AccountBalancePayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.ivShopLogo = null;
    target.btnConfirmPay = null;
    target.tvShopPhone = null;
    target.tvShopName = null;

    view2131755226.setOnClickListener(null);
    view2131755226 = null;
    view2131755224.setOnClickListener(null);
    view2131755224 = null;

    super.unbind();
  }
}
