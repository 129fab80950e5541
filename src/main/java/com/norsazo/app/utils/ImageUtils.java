package com.norsazo.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

/**
 * Loads a URL with Picasso. An empty URL shows the error image; resource id 0 and a null
 * transformation are left out.
 */
public class ImageUtils {

    public static void setImageSource(Context context, String url, int placeholderId, int errorId,
                                      Transformation transformation, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            if (errorId != 0) {
                view.setImageResource(errorId);
            }
            return;
        }
        RequestCreator request = Picasso.with(context).load(url);
        if (placeholderId != 0) {
            request.placeholder(placeholderId);
        }
        if (errorId != 0) {
            request.error(errorId);
        }
        if (transformation != null) {
            request.transform(transformation);
        }
        request.into(view);
    }
}
