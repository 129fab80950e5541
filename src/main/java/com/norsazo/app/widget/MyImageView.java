package com.norsazo.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

/**
 * An ImageView that downloads its picture from a URL, as the registration screen does for its
 * picture verification code. Nothing is cached, so each call fetches a fresh image.
 */
public class MyImageView extends ImageView {
    // The latest requested URL; an older download that finishes later is dropped.
    private volatile String currentUrl;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Downloads the picture and shows it on the UI thread. A failed download leaves the current
     * image as it is.
     */
    public void setImageURL(final String path) {
        currentUrl = path;
        OkHttpUtils.get().url(path).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Bitmap bitmap, int id) {
                if (path.equals(currentUrl)) {
                    setImageBitmap(bitmap);
                }
            }
        });
    }
}
