/*
 * Reads and writes a Configuration's locales across API levels. On API 24 and above it goes
 * through the platform LocaleList via the nested helper; below that it uses the single locale
 * field.
 */
package app.core;

import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class LocaleCompat {
    @NonNull
    public static LocaleListCompat getAppLocales(@NonNull Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(LocaleApi24.getLocales(configuration));
        }
        // Before API 24 a configuration holds a single locale, so the result is a one-element
        // list.
        return LocaleListCompat.forLocales(configuration.locale);
    }

    public static void setAppLocales(@NonNull Configuration configuration, @NonNull LocaleListCompat localeListCompat) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleApi24.setLocales(configuration, localeListCompat);
        } else if (!localeListCompat.isEmpty()) {
            configuration.setLocale(localeListCompat.get(0));
        }
    }

    @RequiresApi(24)
    public abstract static class LocaleApi24 {
        /**
         * DoNotInline keeps these API 24 calls in their own class, so older devices do not have to
         * resolve them when loading the calling class.
         */
        @DoNotInline
        public static LocaleList getLocales(Configuration configuration) {
            return configuration.getLocales();
        }

        @DoNotInline
        public static void setLocales(@NonNull Configuration configuration, @NonNull LocaleListCompat localeListCompat) {
            // On API 24 and above, getInternal() must yield a LocaleList or this cast fails.
            configuration.setLocales((LocaleList) localeListCompat.getInternal());
        }
    }
}
