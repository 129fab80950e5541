/*
 * Connects MapSearchMerchantActivity to its layout. The constructor looks up eight views by id,
 * stores them in the activity's fields and sends clicks on the expand-more layout and the location
 * icon to the activity's onViewClicked. unbind reverses this: it clears those fields, detaches
 * both listeners and can run only once after the constructor.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class MapSearchMerchantActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * The activity being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MapSearchMerchantActivity target;

  /**
   * Kept, like view7f1001ce, only so that unbind can remove the click listener attached to it.
   */
  private View view7f1001cf;

  private View view7f1001ce;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public MapSearchMerchantActivity_ViewBinding(MapSearchMerchantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchMerchantActivity_ViewBinding(final MapSearchMerchantActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // layout change shows up here rather than as a later null field.
    target.merchantListLayout = Utils.findRequiredViewAsType(source, R.id.merchant_list_layout, "field 'merchantListLayout'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.expand_more_layout, "field 'expandMoreLayout' and method 'onViewClicked'");
    target.expandMoreLayout = Utils.castView(view, R.id.expand_more_layout, "field 'expandMoreLayout'", RelativeLayout.class);
    view7f1001cf = view;
    // Both click targets share one handler, which tells them apart by view id. The debouncing
    // listener drops repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view7f1001ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    MapSearchMerchantActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantListLayout = null;
    target.etSearch = null;
    target.recyclerView = null;
    target.expandMoreLayout = null;
    target.ivLocation = null;
    target.mapView = null;
    target.ivImg = null;
    target.tvText = null;

    // Removing the listeners drops their references to the activity so it can be released.
    view7f1001cf.setOnClickListener(null);
    view7f1001cf = null;
    view7f1001ce.setOnClickListener(null);
    view7f1001ce = null;

    // Parent bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
