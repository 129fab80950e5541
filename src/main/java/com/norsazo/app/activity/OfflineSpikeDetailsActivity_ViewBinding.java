/*
 * Binds the flash-sale details screen: it finds each text, banner, web and progress view in the
 * layout and assigns it to the activity's fields. The buy-now text is also wired to onViewClicked
 * through a debouncing listener. The constructor runs once the content view is set, and unbind
 * clears the fields, detaches the listener and throws if it is called again.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class OfflineSpikeDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {

    /**
     * Bound activity; null after unbind, which is how a repeated unbind is detected.
     */
    private OfflineSpikeDetailsActivity target;

    /**
     * Keeps the buy-now view only so unbind can remove its click listener.
     */
    private View view2131755468;

    @UiThread
    public OfflineSpikeDetailsActivity_ViewBinding(OfflineSpikeDetailsActivity target) {
        // Searches the decor view, so the layout must already be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OfflineSpikeDetailsActivity_ViewBinding(final OfflineSpikeDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or the view has another class, so
        // layout changes must keep these ids and types.
        target.tvOriginalPrice = Utils.
                findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.banner = Utils
                .findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvSalesVolume = Utils.
                findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        target.webView = Utils
                .findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.tvSpikeType = Utils.findRequiredViewAsType(source,
                R.id.tv_spike_type, "field 'tvSpikeType'", TextView.class);
        // One lookup gives both the tvBuyNow field and the click source, cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow'" +
                " and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        view2131755468 = view;
        // The debouncing listener drops a tap that follows another too closely, which keeps a
        // quick double tap from sending two order requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDesc = Utils
                .findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvProductName = Utils
                .findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvSold = Utils.findRequiredViewAsType(source,
                R.id.tv_sold, "field 'tvSold'", TextView.class);
        target.progressBar = Utils
                .findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvSpikePrice = Utils.findRequiredViewAsType(source,
                R.id.tv_spike_price, "field 'tvSpikePrice'", TextView.class);
    }

    @Override
    public void unbind() {
        OfflineSpikeDetailsActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOriginalPrice = null;
        target.banner = null;
        target.tvSalesVolume = null;
        target.webView = null;
        target.tvSpikeType = null;
        target.tvBuyNow = null;
        target.tvDesc = null;
        target.tvProductName = null;
        target.tvSold = null;
        target.progressBar = null;
        target.tvSpikePrice = null;

        // Detaching the listener drops the anonymous class's reference to the activity before the
        // base bindings are released.
        view2131755468.setOnClickListener(null);
        view2131755468 = null;

        super.unbind();
    }
}
