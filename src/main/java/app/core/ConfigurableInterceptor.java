package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An interceptor whose behaviour its constructor's mode picks. No mode changes the request yet:
 * each passes it on as it is.
 */
public final class ConfigurableInterceptor implements Interceptor {
    public final int mode;

    public ConfigurableInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
