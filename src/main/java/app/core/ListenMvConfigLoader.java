/*
 * Returns the ListenMVConfig, preferring the static cache, then parsing the listen_mv_config flag
 * string, and finally falling back to a new ListenMVConfig(false) that is not cached.
 */
package app.core;

import android.text.TextUtils;

import com.tordevio.larkplayer.config.ListenMVConfig;

public final class ListenMvConfigLoader {
    public static ListenMVConfig getConfig() {
        ListenMVConfig cached = ListenMVConfig.config;
        if (cached != null) return cached;
        cached = loadConfig();
        return cached != null ? cached : (new ListenMVConfig(false));
    }

    public static ListenMVConfig loadConfig() {
        String[] supportedLanguages = AppPrefs.supportedLanguages;
        String current = FeatureFlags2.instance.getString("listen_mv_config");
        if (TextUtils.isEmpty(current)) current = "";
        // An empty or missing flag yields null without parsing, so a later call tries again.
        ListenMVConfig parsed = TextUtils.isEmpty(current) ? null :
                (ListenMVConfig) LazyFactory2.parse(current, ListenMVConfig.class, false);
        if (parsed == null) return null;
        // Only a successful parse is stored in the shared cache.
        ListenMVConfig.config = parsed;
        return parsed;
    }
}
