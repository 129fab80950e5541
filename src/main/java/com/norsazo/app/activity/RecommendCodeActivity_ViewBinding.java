/*
 * Connects the registration-code screen's views to its fields and its one click handler, and
 * undoes that on unbind. The constructor looks up three views by id and casts them into the
 * activity's fields. It also puts a debounced listener on the title-bar right image that forwards
 * to onViewClicked. unbind may run only once, and it clears every reference it set.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendCodeActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private RecommendCodeActivity target;

  private View view2131755953;

  @UiThread
  public RecommendCodeActivity_ViewBinding(RecommendCodeActivity target) {
    // With no explicit root, the lookups search the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendCodeActivity_ViewBinding(final RecommendCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    // Kept in a field so unbind can detach the listener from this same view.
    view2131755953 = Utils.findRequiredView(source, R.id.iv_title_right_image, "method 'onViewClicked'");
    view2131755953.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendCodeActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.ivAvatar = null;
    target.ivCode = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    view2131755953.setOnClickListener(null);
    view2131755953 = null;

    super.unbind();
  }
}
