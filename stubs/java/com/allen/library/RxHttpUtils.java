// Stand-in for the com.allen.library Retrofit/RxJava request helper.
package com.allen.library;

import android.app.Application;

import com.allen.library.interceptor.HostRewriteInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services (Gson bodies, RxJava 2 calls) over one shared OkHttp client.
 * {@link #createApi} uses the global base URL set with
 * {@code getInstance().init(app).config().setBaseUrl(url)}; {@code getSInstance().baseUrl(url)
 * .createSApi(cls)} uses another host.
 */
public class RxHttpUtils {

    private static final RxHttpUtils INSTANCE = new RxHttpUtils();
    private static Application application;
    private static String globalBaseUrl;
    private static long timeoutSeconds = 30;
    private static OkHttpClient client;
    private static Retrofit globalRetrofit;

    public static RxHttpUtils getInstance() {
        return INSTANCE;
    }

    public RxHttpUtils init(Application app) {
        application = app;
        return this;
    }

    public Config config() {
        return new Config();
    }

    public static <K> K createApi(Class<K> cls) {
        synchronized (RxHttpUtils.class) {
            if (globalBaseUrl == null) {
                throw new IllegalStateException("RxHttpUtils: no base url, call config().setBaseUrl first");
            }
            if (globalRetrofit == null) {
                globalRetrofit = retrofit(globalBaseUrl);
            }
            return globalRetrofit.create(cls);
        }
    }

    public static SingleRxHttp getSInstance() {
        return new SingleRxHttp();
    }

    private static synchronized Retrofit retrofit(String baseUrl) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .addInterceptor(new HostRewriteInterceptor())
                    .build();
        }
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** Global settings; each change applies to services created afterwards. */
    public static class Config {

        /**
         * This stub's Config has only a base URL and one timeout shared by connect, read and
         * write. The library's config also sets cache, cookie and logging options, and none of
         * these exist here.
         */
        public Config setBaseUrl(String baseUrl) {
            synchronized (RxHttpUtils.class) {
                globalBaseUrl = baseUrl;
                globalRetrofit = null;
            }
            return this;
        }

        /** Connect, read and write timeout in seconds (default 30). */
        public Config setTimeout(long seconds) {
            synchronized (RxHttpUtils.class) {
                timeoutSeconds = seconds;
                client = null;
                globalRetrofit = null;
            }
            return this;
        }
    }

    /** Services for a host other than the global base URL. */
    public static class SingleRxHttp {

        private String baseUrl;

        public SingleRxHttp baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public <K> K createSApi(Class<K> cls) {
            return retrofit(baseUrl != null ? baseUrl : globalBaseUrl).create(cls);
        }
    }
}
