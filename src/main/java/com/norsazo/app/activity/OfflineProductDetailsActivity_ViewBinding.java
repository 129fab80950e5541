/*
 * Binds the offline product-details screen. It fills its image, text, banner, web, rating and list
 * fields from the layout, and wires six clickable views to the activity's onViewClicked. Because
 * one handler receives every tap, the activity has to tell the sources apart by view id. Each
 * clickable view is also stored in a field here, so unbind can null the activity fields first and
 * then detach each listener. unbind throws if it is called twice.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.norsazo.app.widget.RatingBarView;
import com.youth.banner.Banner;

public class OfflineProductDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {

    /**
     * Activity being bound; cleared in unbind, and a null value means the bindings are already
     * gone.
     */
    private OfflineProductDetailsActivity target;

    /**
     * These six fields hold the clickable views (share icon, collection icon, address row, snatch
     * button, evaluation row and call row), in the order they appear below; each is used only to
     * remove its listener in unbind.
     */
    private View view2131755545;
    private View view2131755544;
    private View view2131755546;
    private View view2131755553;
    private View view2131755550;
    private View view2131755549;

    @UiThread
    public OfflineProductDetailsActivity_ViewBinding(OfflineProductDetailsActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineProductDetailsActivity_ViewBinding(final OfflineProductDetailsActivity target, View source) {
        // Base bindings come first, so inherited fields are ready before this screen's fields.
        super(target, source);

        this.target = target;

        View view;
        // The share icon is both a field and a click source; one lookup is cast to ImageView and
        // kept for unbind.
        view = Utils.
                findRequiredView(source, R.id.iv_title_share_image, "field 'ivTitleShareImage'" +
                " and method 'onViewClicked'");
        target.ivTitleShareImage = Utils.castView(view, R.id.iv_title_share_image,
                "field 'ivTitleShareImage'", ImageView.class);
        view2131755545 = view;
        // The debouncing listener ignores a tap that follows another too quickly, which prevents
        // duplicate handling of one gesture.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType throws when the id is missing or the view has another type, for
        // example if banner were not a Banner, so layout errors show up at bind time.
        target.banner = Utils.
                findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.wbWebView = Utils.
                findRequiredViewAsType(source, R.id.wb_web_view, "field 'wbWebView'", WebView.class);
        target.tvOverallRating = Utils.
                findRequiredViewAsType(source, R.id.tv_overall_rating, "field 'tvOverallRating'", TextView.class);
        // The rating bar is the app's own RatingBarView, so the layout must declare that class for
        // the cast to succeed.
        target.ratingBar = Utils.findRequiredViewAsType(source,
                R.id.rating_bar, "field 'ratingBar'", RatingBarView.class);
        // The collection icon reports to the same onViewClicked as the share icon; the handler
        // tells them apart by id.
        view = Utils.
                findRequiredView(source, R.id.iv_title_collection_image, "field 'ivTitleCollectionImage'" +
                " and method 'onViewClicked'");
        target.ivTitleCollectionImage = Utils.castView(view, R.id.iv_title_collection_image,
                "field 'ivTitleCollectionImage'", ImageView.class);
        view2131755544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStoreType = Utils.findRequiredViewAsType(source,
                R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
        target.tvAddress = Utils.
                findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvShopName = Utils.
                findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvDesc = Utils.
                findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvPrice = Utils.
                findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The address field is typed as LinearLayout, so the layout element with this id must be a
        // LinearLayout or the cast throws.
        view = Utils.
                findRequiredView(source, R.id.tv_address_layout, "field 'tvAddressLayout'" +
                " and method 'onViewClicked'");
        target.tvAddressLayout = Utils.castView(view, R.id.tv_address_layout,
                "field 'tvAddressLayout'", LinearLayout.class);
        view2131755546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The snatch button is a fourth click source that shares the handler.
        view = Utils.
                findRequiredView(source, R.id.btn_snatch, "field 'btnSnatch' and method " +
                "'onViewClicked'");
        target.btnSnatch = Utils.castView(view, R.id.btn_snatch, "field 'btnSnatch'",
                Button.class);
        view2131755553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiscount = Utils.
                findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.recyclerView = Utils.
                findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The evaluation row and the call row are both RelativeLayouts, and both route to the
        // shared handler.
        view = Utils.
                findRequiredView(source, R.id.all_evaluation_layout, "field 'allEvaluationLayout'" +
                " and method 'onViewClicked'");
        target.allEvaluationLayout = Utils.castView(view, R.id.all_evaluation_layout,
                "field 'allEvaluationLayout'", RelativeLayout.class);
        view2131755550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.
                findRequiredView(source, R.id.call_phone_layout, "field 'callPhoneLayout'" +
                " and method 'onViewClicked'");
        target.callPhoneLayout = Utils.castView(view, R.id.call_phone_layout,
                "field 'callPhoneLayout'", RelativeLayout.class);
        view2131755549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMarketPrice = Utils.
                findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvProductTitle = Utils.
                findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OfflineProductDetailsActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field stops the activity from holding views after the binding is
        // released.
        target.ivTitleShareImage = null;
        target.banner = null;
        target.wbWebView = null;
        target.tvOverallRating = null;
        target.ratingBar = null;
        target.ivTitleCollectionImage = null;
        target.tvStoreType = null;
        target.tvAddress = null;
        target.tvShopName = null;
        target.tvDesc = null;
        target.tvPrice = null;
        target.tvAddressLayout = null;
        target.btnSnatch = null;
        target.tvDiscount = null;
        target.recyclerView = null;
        target.allEvaluationLayout = null;
        target.callPhoneLayout = null;
        target.tvMarketPrice = null;
        target.tvProductTitle = null;

        // Each stored clickable view has its listener removed and its reference dropped, so none
        // of the anonymous listeners keeps the activity reachable.
        view2131755545.setOnClickListener(null);
        view2131755545 = null;
        view2131755544.setOnClickListener(null);
        view2131755544 = null;
        view2131755546.setOnClickListener(null);
        view2131755546 = null;
        view2131755553.setOnClickListener(null);
        view2131755553 = null;
        view2131755550.setOnClickListener(null);
        view2131755550 = null;
        view2131755549.setOnClickListener(null);
        view2131755549 = null;

        // Inherited bindings are released after this screen's own fields and listeners.
        super.unbind();
    }
}
