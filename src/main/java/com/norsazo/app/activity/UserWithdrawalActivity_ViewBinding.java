/*
 * Connects the withdrawal screen's views to UserWithdrawalActivity's fields and sends their clicks
 * to its onViewClicked. The constructor looks up each view by id under source, failing if a
 * required one is absent or of the wrong type, and keeps the four clickable views. unbind detaches
 * their listeners, nulls the target and every bound field, then calls the parent's unbind; a
 * second call throws.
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

/**
 * target is held only between construction and unbind; the four click-view fields exist only so
 * unbind can remove their listeners.
 */
public class UserWithdrawalActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private UserWithdrawalActivity target;

  private View chooseBankCardLayoutClickView;

  private View addBankCardLayoutClickView;

  private View btnWithdrawClickView;

  private View tvTitleRightTextClickView;

  @UiThread
  public UserWithdrawalActivity_ViewBinding(UserWithdrawalActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole window,
    // including the title bar that holds tv_title_right_text.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWithdrawalActivity_ViewBinding(final UserWithdrawalActivity target, View source) {
    // The parent binding runs first and binds its own views before this class fills the withdrawal
    // fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.tvMaxWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_max_withdrawal, "field 'tvMaxWithdrawal'", TextView.class);
    target.tvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawClickView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap on withdraw reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    target.ivBankCard = Utils.findRequiredViewAsType(source, R.id.iv_bank_card, "field 'ivBankCard'", ImageView.class);
    target.etWithdraw = Utils.findRequiredViewAsType(source, R.id.et_withdraw, "field 'etWithdraw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_bank_card_layout, "field 'addBankCardLayout' and method 'onViewClicked'");
    target.addBankCardLayout = Utils.castView(view, R.id.add_bank_card_layout, "field 'addBankCardLayout'", LinearLayout.class);
    addBankCardLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPoundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tvPoundage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_bank_card_layout, "field 'chooseBankCardLayout' and method 'onViewClicked'");
    target.chooseBankCardLayout = Utils.castView(view, R.id.choose_bank_card_layout, "field 'chooseBankCardLayout'", LinearLayout.class);
    chooseBankCardLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-right text is only a click source, not a field, so it is found with
    // findRequiredView and never cast.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    tvTitleRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserWithdrawalActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaxWithdrawal = null;
    target.tvBankCardNumber = null;
    target.btnWithdraw = null;
    target.tvBankCardName = null;
    target.ivBankCard = null;
    target.etWithdraw = null;
    target.addBankCardLayout = null;
    target.tvPoundage = null;
    target.chooseBankCardLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the target.
    btnWithdrawClickView.setOnClickListener(null);
    btnWithdrawClickView = null;
    addBankCardLayoutClickView.setOnClickListener(null);
    addBankCardLayoutClickView = null;
    chooseBankCardLayoutClickView.setOnClickListener(null);
    chooseBankCardLayoutClickView = null;
    tvTitleRightTextClickView.setOnClickListener(null);
    tvTitleRightTextClickView = null;

    // The parent's unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
