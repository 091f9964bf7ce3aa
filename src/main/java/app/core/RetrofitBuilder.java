/*
 * Collects Retrofit settings in its own fields and lists, then hands them to a Retrofit.Builder in
 * one pass in build. The set-prefixed methods are aliases of the plain ones. Every setter returns
 * this, so calls can be chained.
 */
package app.core;

import java.util.ArrayList;

import okhttp3.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Collects a Retrofit set-up: the HTTP client, the base URL, the call adapters and the converters,
 * the latter either Retrofit's own or the app's ConverterFactory; build gives the Retrofit.
 */
public final class RetrofitBuilder {
    /**
     * Holds either Retrofit Converter.Factory instances or the app's ConverterFactory; build tells
     * the two apart.
     */
    public final ArrayList<Object> converterFactories = new ArrayList<>();
    public final ArrayList<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
    public Call.Factory client;
    public String baseUrl;

    public RetrofitBuilder client(Call.Factory client) {
        this.client = client;
        return this;
    }

    public RetrofitBuilder setClient(Call.Factory client) {
        return client(client);
    }

    public RetrofitBuilder baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RetrofitBuilder setBaseUrl(String baseUrl) {
        return baseUrl(baseUrl);
    }

    public RetrofitBuilder addCallAdapterFactory(CallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
        return this;
    }

    public RetrofitBuilder addConverterFactory(Object factory) {
        converterFactories.add(factory);
        return this;
    }

    public Retrofit build() {
        // baseUrl must be set before build, because Retrofit.Builder rejects a null base URL.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl);
        // Without a client, Retrofit makes its own default OkHttp client.
        if (client != null) {
            builder.callFactory(client);
        }
        for (CallAdapter.Factory factory : callAdapterFactories) {
            builder.addCallAdapterFactory(factory);
        }
        // The adding order is kept, which matters because Retrofit asks converters in the order
        // they were added. Anything that is not a Converter.Factory is cast to ConverterFactory
        // and wrapped; any other type fails with a ClassCastException here.
        for (Object factory : converterFactories) {
            builder.addConverterFactory(factory instanceof Converter.Factory
                    ? (Converter.Factory) factory
                    : new ConverterFactoryAdapter((ConverterFactory) factory));
        }
        return builder.build();
    }
}
