/*
 * Binds the seven toolbar views declared in XFBaseActivity to their fields by resource id,
 * searching either a given root view or the activity's decor view, and sets those fields back to
 * null in unbind. ButterKnife.bind(this) in XFBaseActivity locates this class by name and uses its
 * single-argument constructor.
 */
package com.norsazo.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsazo.app.R;

public class XFBaseActivity_ViewBinding implements Unbinder {
    private XFBaseActivity target;

    @UiThread
    public XFBaseActivity_ViewBinding(XFBaseActivity target) {
        // The decor view is the root, so lookups cover the whole window, including the content set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XFBaseActivity_ViewBinding(XFBaseActivity target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException naming the field when the id is absent, so
        // a layout missing any of these seven views fails at bind time.
        target.toolbarBottomLine = Utils.findRequiredView(source, R.id.toolbar_bottom_line, "field 'toolbarBottomLine'");
        target.ivTitleRightImage = Utils.findRequiredViewAsType(source, R.id.iv_title_right_image, "field 'ivTitleRightImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.tvTitleRightText = Utils.findRequiredViewAsType(source, R.id.tv_title_right_text, "field 'tvTitleRightText'", TextView.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
        target.tvPreviousName = Utils.findRequiredViewAsType(source, R.id.tv_previous_name, "field 'tvPreviousName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        XFBaseActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBottomLine = null;
        target.ivTitleRightImage = null;
        target.tvTitle = null;
        target.toolbar = null;
        target.tvTitleRightText = null;
        target.ibBack = null;
        target.tvPreviousName = null;
    }
}
