/*
 * Binds the receipt account text, the QR image and the record row of the payment-code screen, and
 * routes clicks on the record row to onViewClicked. Unbind undoes all of this before the base
 * binding does its own cleanup.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class CashRegisterCodeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private CashRegisterCodeActivity target;

  /**
   * Holds the clickable record row so unbind can detach its listener after the target's field has
   * already been cleared.
   */
  private View view7f0801ef;

  @UiThread
  public CashRegisterCodeActivity_ViewBinding(CashRegisterCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRegisterCodeActivity_ViewBinding(final CashRegisterCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvReceiptAccount = Utils.findRequiredViewAsType(source, R.id.tv_receipt_account, "field 'tvReceiptAccount'", TextView.class);
    target.ivCashRegisterCode = Utils.findRequiredViewAsType(source, R.id.iv_cash_register_code, "field 'ivCashRegisterCode'", ImageView.class);
    // The row is looked up once and used both for the field and for the click listener; a missing
    // view fails here with a message naming both the field and the method.
    view = Utils.findRequiredView(source, R.id.receipt_book_layout, "field 'receiptBookLayout' and method 'onViewClicked'");
    target.receiptBookLayout = Utils.castView(view, R.id.receipt_book_layout, "field 'receiptBookLayout'", RelativeLayout.class);
    view7f0801ef = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before passing the clicked
    // view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CashRegisterCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiptAccount = null;
    target.ivCashRegisterCode = null;
    target.receiptBookLayout = null;

    // Detaching the listener drops the reference to the target that the anonymous listener holds.
    view7f0801ef.setOnClickListener(null);
    view7f0801ef = null;

    super.unbind();
  }
}
