/*
 * Connects ShopRedEnvelopesActivity's annotated fields and click handler to its layout through
 * ButterKnife. The constructor looks up each required view by id and assigns it to the activity's
 * field. It also gives the three clickable views a debouncing listener that forwards to
 * onViewClicked. Those three views are kept in fields so unbind() can remove their listeners,
 * clear every field, and then let the base binding clean up.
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

public class ShopRedEnvelopesActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ShopRedEnvelopesActivity target;

  /**
   * Holds the send-type label so unbind() can detach its click listener; the other two view fields
   * do the same for the title's right text and the send button.
   */
  private View view2131755725;

  private View view2131755952;

  private View view2131755730;

  @UiThread
  public ShopRedEnvelopesActivity_ViewBinding(ShopRedEnvelopesActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopRedEnvelopesActivity_ViewBinding(final ShopRedEnvelopesActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvAmountInputPrompt = Utils.findRequiredViewAsType(source, R.id.tv_amount_input_prompt, "field 'tvAmountInputPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_red_envelop_send_type, "field 'tvRedEnvelopSendType' and method 'onViewClicked'");
    target.tvRedEnvelopSendType = Utils.castView(view, R.id.tv_red_envelop_send_type, "field 'tvRedEnvelopSendType'", TextView.class);
    view2131755725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.tvRedEnvelopSendTypeHint = Utils.findRequiredViewAsType(source, R.id.tv_red_envelop_send_type_hint, "field 'tvRedEnvelopSendTypeHint'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.etRedEnvelopNumber = Utils.findRequiredViewAsType(source, R.id.et_red_envelop_number, "field 'etRedEnvelopNumber'", EditText.class);
    target.tvRedEnvelopeType = Utils.findRequiredViewAsType(source, R.id.tv_red_envelope_type, "field 'tvRedEnvelopeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_money, "field 'btnMoney' and method 'onViewClicked'");
    target.btnMoney = Utils.castView(view, R.id.btn_money, "field 'btnMoney'", Button.class);
    view2131755730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRedEnvelopeAmount = Utils.findRequiredViewAsType(source, R.id.et_red_envelope_amount, "field 'etRedEnvelopeAmount'", EditText.class);
    // The title's right text is a click target only, with no activity field, so it is bound just
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    view2131755952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopRedEnvelopesActivity target = this.target;
    // Clearing target first makes a second unbind() call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountInputPrompt = null;
    target.tvRedEnvelopSendType = null;
    target.etDescription = null;
    target.tvRedEnvelopSendTypeHint = null;
    target.tvTag = null;
    target.etRedEnvelopNumber = null;
    target.tvRedEnvelopeType = null;
    target.btnMoney = null;
    target.etRedEnvelopeAmount = null;

    view2131755725.setOnClickListener(null);
    view2131755725 = null;
    view2131755730.setOnClickListener(null);
    view2131755730 = null;
    view2131755952.setOnClickListener(null);
    view2131755952 = null;

    super.unbind();
  }
}
