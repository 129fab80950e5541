// Stand-in for the com.zhy.http okhttp callback.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of one request: parseNetworkResponse reads a successful answer off the network thread,
 * onResponse gets it on the main thread, onError a network error, a non-2xx status or an answer
 * that can't be read.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws IOException;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
