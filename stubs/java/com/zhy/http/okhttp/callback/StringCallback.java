// Stand-in for the com.zhy.http okhttp string callback.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/** The answer's body text. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}
