/*
 * Binds the member-info screen's views to fields of a ShopMemberInfoManageActivity, routes the
 * join button's clicks to its onViewClicked, and undoes both in unbind. Each view is looked up as
 * required, so if the layout lacks any of these ids the constructor fails instead of leaving a
 * field null. The button's view is also kept in a field of its own, so unbind can still detach the
 * listener after the activity reference has been dropped.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopMemberInfoManageActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private ShopMemberInfoManageActivity target;

  private View btnJoinMemberLibView;

  @UiThread
  public ShopMemberInfoManageActivity_ViewBinding(ShopMemberInfoManageActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopMemberInfoManageActivity_ViewBinding(final ShopMemberInfoManageActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvJoiningMethod = Utils.findRequiredViewAsType(source, R.id.tv_joining_method, "field 'tvJoiningMethod'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_join_member_lib, "field 'btnJoinMemberLib' and method 'onViewClicked'");
    target.btnJoinMemberLib = Utils.castView(view, R.id.btn_join_member_lib, "field 'btnJoinMemberLib'", Button.class);
    btnJoinMemberLibView = view;
    // ButterKnife's debouncing listener drops back-to-back repeat clicks before passing the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopMemberInfoManageActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoiningMethod = null;
    target.btnJoinMemberLib = null;
    target.tvPhone = null;
    target.ivAvatar = null;
    target.tvNickname = null;

    btnJoinMemberLibView.setOnClickListener(null);
    btnJoinMemberLibView = null;

    super.unbind();
  }
}
