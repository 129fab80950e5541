/*
 * Connects StoreWithdrawalActivity's annotated fields and its onViewClicked handler to the views
 * of a layout, then undoes both on unbind. The constructor looks up each required view, assigns it
 * to the activity field, and sets click listeners on four views that all forward to onViewClicked.
 * References to those four views are kept so unbind() can remove the listeners. unbind() clears
 * them after nulling the fields, then hands over to the base binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class StoreWithdrawalActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Set to null in unbind(), which is how a second unbind is detected.
   */
  private StoreWithdrawalActivity target;

  /**
   * Views that carry listeners are held here so that unbind() can detach them.
   */
  private View addBankCardLayoutView;

  private View btnWithdrawView;

  private View chooseBankCardLayoutView;

  private View tvTitleRightTextView;

  @UiThread
  public StoreWithdrawalActivity_ViewBinding(StoreWithdrawalActivity target) {
    // With no root view given, the activity window's decor view is used as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreWithdrawalActivity_ViewBinding(final StoreWithdrawalActivity target, View source) {
    // The base binding runs first, so the base activity's bound views are set before this class's
    // own views.
    super(target, source);

    this.target = target;

    View view;
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'etWithdraw'", EditText.class);
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'ivBankCard'", ImageView.class);
    target.tvMaxWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_max_withdrawal, "field 'tvMaxWithdrawal'", TextView.class);
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    // findRequiredView throws if the id is missing from the layout, so every listed view must
    // exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.add_bank_card_layout, "field 'addBankCardLayout' and method 'onViewClicked'");
    target.addBankCardLayout = Utils.castView(view, R.id.add_bank_card_layout, "field 'addBankCardLayout'", LinearLayout.class);
    addBankCardLayoutView = view;
    // The debouncing listener forwards the click to onViewClicked, which chooses the action from
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_bank_card_layout, "field 'chooseBankCardLayout' and method 'onViewClicked'");
    target.chooseBankCardLayout = Utils.castView(view, R.id.choose_bank_card_layout, "field 'chooseBankCardLayout'", LinearLayout.class);
    chooseBankCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title's right-hand text gets only a click listener. No field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    tvTitleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreWithdrawalActivity target = this.target;
    // Calling unbind() twice throws IllegalStateException, because target was cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etWithdraw = null;
    target.tvPoundage = null;
    target.ivBankCard = null;
    target.tvMaxWithdrawal = null;
    target.tvBankCardName = null;
    target.addBankCardLayout = null;
    target.btnWithdraw = null;
    target.tvBankCardNumber = null;
    target.chooseBankCardLayout = null;

    // Removing the listeners drops their references to the activity, since each listener captures
    // the target.
    addBankCardLayoutView.setOnClickListener(null);
    addBankCardLayoutView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    chooseBankCardLayoutView.setOnClickListener(null);
    chooseBankCardLayoutView = null;
    tvTitleRightTextView.setOnClickListener(null);
    tvTitleRightTextView = null;

    // The base binding is unbound last, after this class's own fields and listeners.
    super.unbind();
  }
}
