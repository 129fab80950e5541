/*
 * Banner image loader that fills each ImageView with Glide using a cross-fade. Empty paths load a
 * default icon, URLs starting with http load as given, and any other path is appended to a fixed
 * image base URL.
 */
package com.norsazo.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.norsazo.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (VerifyUtils.isEmpty(path)) {
            // The application context ties the load to the application lifecycle rather than to
            // the passed context.
            Glide.with(context.getApplicationContext()).load(R.mipmap.icon_default_image).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
        } else {
            // Non-empty paths are cast to String, so a path of another type throws
            // ClassCastException.
            String url = (String) path;
            if (url.startsWith("http")) {
                Glide.with(context.getApplicationContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else {
                Glide.with(context.getApplicationContext()).load("http://images.example/attachment/" + path).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            }
        }
    }
}
