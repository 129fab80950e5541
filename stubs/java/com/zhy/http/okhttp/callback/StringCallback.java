// Stand-in for the com.zhy.http okhttp string callback.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

/**
 * Result of one request, delivered on the main thread: the body text, or the failure (a network
 * error or a non-2xx status).
 */
public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
