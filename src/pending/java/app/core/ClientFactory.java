package app.core;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import app.core.xc3;

public final class ClientFactory {

    public final OkHttpClient baseClient;
    public final xc3 cookieJar;

    public ClientFactory(OkHttpClient httpClient, xc3 cookieJar) {
        this.baseClient = httpClient;
        this.cookieJar = cookieJar;
    }

    /**
     * Derives a new client from the base client's builder and appends three interceptors in this
     * order. The last two share the same cookie jar instance.
     */
    public final OkHttpClient buildClient() {
        OkHttpClient.Builder builder = this.baseClient.newBuilder();
        List<Interceptor> interceptors = builder.interceptors();
        interceptors.add(new HeaderInterceptor(0));
        xc3 cookieJar = this.cookieJar;
        interceptors.add(new HttpInterceptor(cookieJar));
        interceptors.add(new CacheBypassInterceptor(cookieJar));
        return builder.build();
    }
}
