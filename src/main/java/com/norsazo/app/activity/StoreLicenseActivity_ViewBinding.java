/*
 * Connects the license activity's image view to its field and routes clicks on that view to the
 * activity's no-argument onViewClicked. The base class binding runs first, and unbind clears the
 * field, detaches the listener and then hands off to the base class.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class StoreLicenseActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private StoreLicenseActivity target;

  /**
   * Kept so unbind can detach the click listener that holds the activity.
   */
  private View view2131755474;

  @UiThread
  public StoreLicenseActivity_ViewBinding(StoreLicenseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreLicenseActivity_ViewBinding(final StoreLicenseActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view2131755474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreLicenseActivity target = this.target;
    // Calling unbind a second time throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;

    view2131755474.setOnClickListener(null);
    view2131755474 = null;

    super.unbind();
  }
}
