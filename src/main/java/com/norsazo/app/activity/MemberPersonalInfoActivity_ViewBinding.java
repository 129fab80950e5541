/*
 * Connects MemberPersonalInfoActivity to its layout. The constructor finds the seven views the
 * activity uses, stores them in its fields and sends clicks on the avatar and the modify button to
 * onViewClicked, which the activity tells apart by id. unbind clears the fields and both
 * listeners, and it may run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberPersonalInfoActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MemberPersonalInfoActivity target;

  /**
   * view7f1001d3 and view7f1001d9 hold the two clickable views so that unbind can detach their
   * listeners.
   */
  private View view7f1001d3;

  private View view7f1001d9;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first, as
   * onCreate does before binding.
   */
  @UiThread
  public MemberPersonalInfoActivity_ViewBinding(MemberPersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberPersonalInfoActivity_ViewBinding(final MemberPersonalInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    // A missing view, or one of another type, throws here with the field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view7f1001d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_modify, "field 'btnModify' and method 'onViewClicked'");
    target.btnModify = Utils.castView(view, R.id.btn_modify, "field 'btnModify'", Button.class);
    view7f1001d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etActualName = Utils.findRequiredViewAsType(source, R.id.et_actual_name, "field 'etActualName'", EditText.class);
    target.rgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MemberPersonalInfoActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMale = null;
    target.ivAvatar = null;
    target.etNickName = null;
    target.btnModify = null;
    target.etActualName = null;
    target.rgSex = null;
    target.rbFemale = null;

    // Dropping the listeners releases the activity they capture.
    view7f1001d3.setOnClickListener(null);
    view7f1001d3 = null;
    view7f1001d9.setOnClickListener(null);
    view7f1001d9 = null;

    super.unbind();
  }
}
