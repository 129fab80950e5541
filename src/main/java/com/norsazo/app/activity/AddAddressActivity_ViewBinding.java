/*
 * Connects AddAddressActivity's annotated fields to views found under a root view and sends clicks
 * on the area row and on the title bar's right text to onViewClicked. The constructor looks up
 * each required view, failing with a message that names the field when it is absent. It keeps the
 * two clickable views so unbind can detach their listeners. unbind clears every field and listener
 * and throws if called a second time.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class AddAddressActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private AddAddressActivity target;

  private View view2131755952;

  private View view2131755231;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window,
    // such as the title bar's right text, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.et_zip_code, "field 'etZipCode'", EditText.class);
    target.cbLady = Utils.findRequiredViewAsType(source, R.id.cb_lady, "field 'cbLady'", CheckBox.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area_address_layout, "field 'areaAddressLayout' and method 'onViewClicked'");
    target.areaAddressLayout = Utils.castView(view, R.id.area_address_layout, "field 'areaAddressLayout'", LinearLayout.class);
    view2131755231 = view;
    // DebouncingOnClickListener filters taps that repeat in quick succession before passing the
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAreaAddress = Utils.findRequiredViewAsType(source, R.id.tv_area_address, "field 'tvAreaAddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.cbSir = Utils.findRequiredViewAsType(source, R.id.cb_sir, "field 'cbSir'", CheckBox.class);
    target.cbDefaultAddress = Utils.findRequiredViewAsType(source, R.id.cb_default_address, "field 'cbDefaultAddress'", CheckBox.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // This view only gets a listener and is not stored in the activity, which declares no field
    // for it.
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
    AddAddressActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etZipCode = null;
    target.cbLady = null;
    target.etContact = null;
    target.areaAddressLayout = null;
    target.tvAreaAddress = null;
    target.etAddress = null;
    target.cbSir = null;
    target.cbDefaultAddress = null;
    target.etPhoneNumber = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // click callbacks after unbinding.
    view2131755231.setOnClickListener(null);
    view2131755231 = null;
    view2131755952.setOnClickListener(null);
    view2131755952 = null;

    super.unbind();
  }
}
