/*
 * Connects SelectAddressActivity to its layout. The constructor looks up the search text, locate
 * icon, map view and list inside the source view, stores them in the activity's fields, and routes
 * clicks on the first two views to onViewClicked through debouncing listeners. unbind reverses all
 * of this and can run only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class SelectAddressActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private SelectAddressActivity target;
    private View view2131755329;
    private View view2131755470;

    @UiThread
    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        // Uses the window's decor view as the lookup root, so the views must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is missing, so a layout
        // without these views fails at bind time.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        // Kept so unbind can remove the listener later.
        view2131755329 = view;
        // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
        target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view2131755470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSearch = null;
        target.ivLocation = null;
        target.mapView = null;
        target.recyclerView = null;

        // Clearing the listeners drops the views' references back to the activity.
        view2131755329.setOnClickListener(null);
        view2131755329 = null;
        view2131755470.setOnClickListener(null);
        view2131755470 = null;

        super.unbind();
    }
}
