// Stand-in for SensorsData's SASpUtils (the served SensorsData AAR is an empty shell). It keeps
// the provider that the app sets and opens preferences through it.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SASpUtils {
    public interface ISharedPreferencesProvider {
        SharedPreferences createSharedPreferences(Context context, String name, int mode);
    }

    private static ISharedPreferencesProvider provider;

    private SASpUtils() {
    }

    public static void setSharedPreferencesProvider(ISharedPreferencesProvider preferencesProvider) {
        provider = preferencesProvider;
    }

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        if (provider != null) {
            return provider.createSharedPreferences(context, name, mode);
        }
        return context.getSharedPreferences(name, mode);
    }
}
