/*
 * Stand-in for Firebase Remote Config's parameter reader (firebase-config is not served): reads keys
 * and values from a cache's container, tells its listeners of each activated value read, and logs a
 * missing one.
 */
package app.core;

import android.util.Log;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * Reads parameter keys and string values straight from a cache's in-memory container via
 * getBlocking, giving an empty set or null when nothing was put or the key is absent.
 * callListeners runs each registered BiConsumer on the executor and skips a null container.
 */
public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Set listeners = new HashSet();
    public final Executor executor;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;

    public ConfigGetParameterHandler(Executor executor, ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.executor = executor;
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    public final void callListeners(ConfigMap container, String key) {
        if (container == null) {
            return;
        }
        synchronized (listeners) {
            for (Object listener : listeners) {
                executor.execute(() -> ((BiConsumer) listener).accept(key, container));
            }
        }
    }

    public static ConfigMap getConfigsFromCache(ConfigCacheClient cache) {
        return cache.getBlocking();
    }

    public static HashSet getKeysFromCache(ConfigCacheClient cache) {
        HashSet keys = new HashSet();
        ConfigMap container = cache.getBlocking();
        if (container == null) {
            return keys;
        }
        Iterator iterator = container.values.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }

    public static String getStringFromCache(ConfigCacheClient cache, String key) {
        ConfigMap container = cache.getBlocking();
        if (container == null) {
            return null;
        }
        try {
            return container.values.getString(key);
        } catch (JSONException ex) {
            return null;
        }
    }

    public static void logParameterValueDoesNotExist(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
