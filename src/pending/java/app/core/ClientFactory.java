package app.core;

import java.util.ArrayList;

import app.core.xc3;

public final class ClientFactory {

    public final HttpClient baseClient;
    public final xc3 cookieJar;

    public ClientFactory(HttpClient httpClient, xc3 cookieJar) {
        this.baseClient = httpClient;
        this.cookieJar = cookieJar;
    }

    /**
     * Derives a new client from the base client's builder and appends three interceptors in this
     * order. The last two share the same cookie jar instance.
     */
    public final HttpClient buildClient() {
        HttpClientBuilder builder = this.baseClient.newBuilder();
        ArrayList interceptors = builder.interceptors;
        interceptors.add(new HeaderInterceptor(0));
        xc3 cookieJar = this.cookieJar;
        interceptors.add(new HttpInterceptor(cookieJar));
        interceptors.add(new CacheBypassInterceptor(cookieJar));
        return new HttpClient(builder);
    }
}
