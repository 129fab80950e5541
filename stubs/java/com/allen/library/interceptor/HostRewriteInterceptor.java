// Stand-in helper for the com.allen.library / com.zhy.http HTTP clients: sends requests to a stand-in server when one is set.
package com.allen.library.interceptor;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property {@code standin.server} holds a URL (e.g. "http://127.0.0.1:5123"),
 * each request keeps its path and query but goes to that scheme, host and port, with the host it
 * was meant for in the {@code X-Original-Host} header. Unset, requests pass unchanged.
 */
public class HostRewriteInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String server = System.getProperty("standin.server");
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        HttpUrl rewritten = url.newBuilder().scheme(target.scheme()).host(target.host())
                .port(target.port()).build();
        return chain.proceed(request.newBuilder().url(rewritten)
                .header("X-Original-Host", url.host()).build());
    }
}
