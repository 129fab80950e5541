/*
 * Connects the views of PersonalInfoActivity's layout to its fields and routes clicks on seven
 * RelativeLayout rows to its single onViewClicked method. The two-argument constructor looks up
 * each view under the given root, casts it to the field type, stores it on the target and keeps a
 * private reference to each clickable view. The one-argument form uses the activity window's decor
 * view as that root. unbind may run once after construction: it nulls the target's fields,
 * detaches the click listeners through the kept references, then lets the base binding release its
 * own state.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class PersonalInfoActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held only until unbind and null afterwards, which is how a second unbind is detected.
   */
  private PersonalInfoActivity target;

  /**
   * References to the clicked views are kept apart from the target's fields, so unbind can still
   * remove each listener after those fields are nulled.
   */
  private View modifyNicknameLayoutView;
  private View modifyAvatarLayoutView;
  private View referrerLayoutView;
  private View personalInfoLayoutView;
  private View bankCardLayoutView;
  private View shippingAddressLayoutView;
  private View verifiedLayoutView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Binds against the whole window content, so every id looked up below must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    // The base binding runs first, so the parent activity's views are bound before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. The same find, cast, remember and listen sequence
    // repeats for each clickable row below.
    view = Utils.findRequiredView(source, R.id.modify_nickname_layout, "field 'modifyNicknameLayout' and method 'onViewClicked'");
    target.modifyNicknameLayout = Utils.castView(view, R.id.modify_nickname_layout, "field 'modifyNicknameLayout'", RelativeLayout.class);
    modifyNicknameLayoutView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled. Every row forwards to the same onViewClicked, which tells rows apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_avatar_layout, "field 'modifyAvatarLayout' and method 'onViewClicked'");
    target.modifyAvatarLayout = Utils.castView(view, R.id.modify_avatar_layout, "field 'modifyAvatarLayout'", RelativeLayout.class);
    modifyAvatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.referrer_layout, "field 'referrerLayout' and method 'onViewClicked'");
    target.referrerLayout = Utils.castView(view, R.id.referrer_layout, "field 'referrerLayout'", RelativeLayout.class);
    referrerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_info_layout, "field 'personalInfoLayout' and method 'onViewClicked'");
    target.personalInfoLayout = Utils.castView(view, R.id.personal_info_layout, "field 'personalInfoLayout'", RelativeLayout.class);
    personalInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSuperior is bound without a listener, so it needs no kept reference for unbind.
    target.tvSuperior = Utils.findRequiredViewAsType(source, R.id.tv_superior, "field 'tvSuperior'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_card_layout, "field 'bankCardLayout' and method 'onViewClicked'");
    target.bankCardLayout = Utils.castView(view, R.id.bank_card_layout, "field 'bankCardLayout'", RelativeLayout.class);
    bankCardLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipping_address_layout, "field 'shippingAddressLayout' and method 'onViewClicked'");
    target.shippingAddressLayout = Utils.castView(view, R.id.shipping_address_layout, "field 'shippingAddressLayout'", RelativeLayout.class);
    shippingAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verified_layout, "field 'verifiedLayout' and method 'onViewClicked'");
    target.verifiedLayout = Utils.castView(view, R.id.verified_layout, "field 'verifiedLayout'", RelativeLayout.class);
    verifiedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Guards against a double unbind: the first call clears this.target, so a second call fails
    // here instead of running on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from reaching views after unbinding.
    target.modifyNicknameLayout = null;
    target.modifyAvatarLayout = null;
    target.referrerLayout = null;
    target.personalInfoLayout = null;
    target.tvSuperior = null;
    target.bankCardLayout = null;
    target.shippingAddressLayout = null;
    target.verifiedLayout = null;

    // Removing the listeners drops the anonymous classes, each of which captures target.
    modifyNicknameLayoutView.setOnClickListener(null);
    modifyNicknameLayoutView = null;
    modifyAvatarLayoutView.setOnClickListener(null);
    modifyAvatarLayoutView = null;
    referrerLayoutView.setOnClickListener(null);
    referrerLayoutView = null;
    personalInfoLayoutView.setOnClickListener(null);
    personalInfoLayoutView = null;
    bankCardLayoutView.setOnClickListener(null);
    bankCardLayoutView = null;
    shippingAddressLayoutView.setOnClickListener(null);
    shippingAddressLayoutView = null;
    verifiedLayoutView.setOnClickListener(null);
    verifiedLayoutView = null;

    // The parent binding is released last, after this class's own views and listeners.
    super.unbind();
  }
}
