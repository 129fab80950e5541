/*
 * Connects MallProductDetailsActivity to its layout. Each annotated field is looked up in the
 * source view and cast to its type, and the cart and buy views get click listeners that forward to
 * onViewClicked. The two clickable views are kept in fields so that unbind can remove their
 * listeners. unbind then nulls every field and can succeed only once.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class MallProductDetailsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    private MallProductDetailsActivity target;

    private View view2131755467;
    private View view2131755468;

    @UiThread
    public MallProductDetailsActivity_ViewBinding(MallProductDetailsActivity target) {
        // Without an explicit source view, views are searched from the window's decor view, which
        // holds the inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallProductDetailsActivity_ViewBinding(final MallProductDetailsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a bound field is never silently null.
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart' and method 'onViewClicked'");
        target.tvAddShoppingCart = Utils.castView(view, R.id.tv_add_shopping_cart, "field 'tvAddShoppingCart'", TextView.class);
        view2131755467 = view;
        // DebouncingOnClickListener lets a click through only when another such click is not being
        // handled, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
        target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        view2131755468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    }

    @Override
    public void unbind() {
        MallProductDetailsActivity target = this.target;
        // A second unbind finds target already cleared and throws, so it must be called exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOriginalPrice = null;
        target.tvAddShoppingCart = null;
        target.banner = null;
        target.webView = null;
        target.tvBuyNow = null;
        target.tvProductDesc = null;
        target.tvCurrentPrice = null;
        target.tvGoodsName = null;

        // Removing the listeners drops the references they hold to the activity.
        view2131755467.setOnClickListener(null);
        view2131755467 = null;
        view2131755468.setOnClickListener(null);
        view2131755468 = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
