/*
 * Connects MutualAdvertisingActivity to its layout. It finds the BaseTabLayout and the title's
 * right text view, and forwards taps on the right text to onViewClicked through a debouncing
 * listener. unbind can run only once; it clears the tab layout field and detaches the listener
 * before the base class unbinds.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.BaseTabLayout;

public class MutualAdvertisingActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private MutualAdvertisingActivity target;

  private View viewTitleRightText;

  @UiThread
  public MutualAdvertisingActivity_ViewBinding(MutualAdvertisingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MutualAdvertisingActivity_ViewBinding(final MutualAdvertisingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails with a message naming tabLayout if the id is missing or the view is not a
    // BaseTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", BaseTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_right_text, "method 'onViewClicked'");
    viewTitleRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MutualAdvertisingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.tabLayout = null;

    viewTitleRightText.setOnClickListener(null);
    viewTitleRightText = null;

    super.unbind();
  }
}
