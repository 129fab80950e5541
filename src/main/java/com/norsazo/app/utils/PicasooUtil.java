package com.norsazo.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Image loading for the screens. The resource id is shown while loading and on failure; 0 means
 * none.
 */
public class PicasooUtil {

    /**
     * Loads url with Picasso; an empty url shows the default image straight away.
     */
    public static void setImageUrl(Context context, String url, int defaultResId, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            if (defaultResId != 0) {
                imageView.setImageResource(defaultResId);
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(url);
        if (defaultResId != 0) {
            request.placeholder(defaultResId).error(defaultResId);
        }
        request.into(imageView);
    }

    /**
     * Loads url with Glide in the view's application context; radius above 0 rounds the corners by
     * that many pixels.
     */
    public static void setImageResource(String url, int defaultResId, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions().placeholder(defaultResId).error(defaultResId);
        if (radius > 0) {
            options = options.transform(new RoundedCorners(radius));
        }
        Glide.with(imageView.getContext().getApplicationContext()).load(url).apply(options).into(imageView);
    }
}
