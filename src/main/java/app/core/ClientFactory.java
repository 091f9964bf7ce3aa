package app.core;

import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ClientFactory {

    public final OkHttpClient baseClient;
    public final NetworkState cookieJar;

    public ClientFactory(OkHttpClient httpClient, NetworkState cookieJar) {
        this.baseClient = httpClient;
        this.cookieJar = cookieJar;
    }

    /**
     * Derives a new client from the base client's builder and appends three interceptors in this
     * order. The last two share the same network state.
     */
    public final OkHttpClient buildClient() {
        OkHttpClient.Builder builder = this.baseClient.newBuilder();
        List<Interceptor> interceptors = builder.interceptors();
        interceptors.add(new HeaderInterceptor(0));
        NetworkState cookieJar = this.cookieJar;
        interceptors.add(new HttpInterceptor(cookieJar));
        interceptors.add(new CacheBypassInterceptor(cookieJar));
        return builder.build();
    }
}
