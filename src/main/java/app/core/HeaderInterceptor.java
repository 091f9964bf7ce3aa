package app.core;

import android.content.Context;
import android.os.Build;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers that every API request carries. Mode 0 names the device language and the app;
 * headers that the request already has are kept.
 */
public final class HeaderInterceptor implements Interceptor {
    public final int mode;

    public HeaderInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (this.mode != 0) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        if (request.header("Accept-Language") == null) {
            builder.header("Accept-Language", Locale.getDefault().toLanguageTag());
        }
        if (request.header("User-Agent") == null) {
            Context context = AppGlobals.getAppContext();
            String version = "";
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // Without package info the version is left empty.
            }
            builder.header("User-Agent", context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + ")");
        }
        return chain.proceed(builder.build());
    }
}
