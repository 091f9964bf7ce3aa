/*
 * Builds a fresh insertion-ordered parameter map on every call from the app context held by
 * AppGlobals and the platform build constants. The static collect method is a shortcut to the
 * shared DEFAULT instance, so callers need not hold a provider of their own.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The parameters that every report carries: app version, package, language and system version,
 * and with withDevice the device model as well.
 */
public final class CommonParams implements ParamProvider {
    public static final CommonParams DEFAULT = new CommonParams();

    @Override
    public Map<String, Object> provide(ParamRequest request, boolean withDevice) {
        Context context = AppGlobals.getAppContext();
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("v", AppUtils3.getVersionName(context));
        // A package name set on the request takes precedence; when it is null, the running app's
        // own package is reported.
        params.put("pn", request.packageName != null ? request.packageName : context.getPackageName());
        params.put("lang", Intrinsics.getLanguage());
        params.put("locale", Locale.getDefault().toString());
        // os is the integer SDK level, for example 33, not the release name.
        params.put("os", Build.VERSION.SDK_INT);
        if (withDevice) {
            params.put("model", Build.MODEL);
        }
        return params;
    }

    public static Map<String, Object> collect(ParamRequest request, boolean withDevice) {
        return DEFAULT.provide(request, withDevice);
    }
}
