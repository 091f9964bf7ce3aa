package app.core;

import android.icu.util.ULocale;
import android.os.Build;

import java.util.Locale;

/**
 * The script of a locale, or the script most likely for its language and region when it names none.
 */
final class LocaleScripts {
    private LocaleScripts() {
    }

    static String getLikelyScript(Locale locale) {
        String script = locale.getScript();
        if (!script.isEmpty() || Build.VERSION.SDK_INT < 24) {
            return script;
        }
        return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
    }
}
