/*
 * Looks up the activity's list and search field in the given view, stores them in its fields, and
 * routes clicks on the cancel text to onViewClicked through a debouncing listener. unbind reverses
 * these steps and then calls the parent's unbind; a second call throws because target is already
 * null.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class KeywordSearchActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  private KeywordSearchActivity target;

  private View view2131755435;

  @UiThread
  public KeywordSearchActivity_ViewBinding(KeywordSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeywordSearchActivity_ViewBinding(final KeywordSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131755435 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131755435.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeywordSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.recyclerView = null;
    target.etSearch = null;

    // Removing the listener drops its reference to target, so the cancel view no longer calls into
    // the activity.
    view2131755435.setOnClickListener(null);
    view2131755435 = null;

    super.unbind();
  }
}
