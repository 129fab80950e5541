// Stand-in for the com.zhy.http okhttp bitmap callback.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;

import okhttp3.Call;

/**
 * Result of one image request, delivered on the main thread: the decoded picture, or the failure.
 */
public abstract class BitmapCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(Bitmap response, int id);
}
