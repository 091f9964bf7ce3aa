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

public final class ud0 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final Set listeners = new HashSet();
    public final Executor a;
    public final pd0 c;
    public final pd0 d;

    public ud0(Executor a, pd0 c, pd0 d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    public final void b(ConfigMap container, String key) {
        if (container == null) {
            return;
        }
        synchronized (listeners) {
            for (Object listener : listeners) {
                a.execute(() -> ((BiConsumer) listener).accept(key, container));
            }
        }
    }

    public static ConfigMap c(pd0 cache) {
        return cache.a();
    }

    public static HashSet d(pd0 cache) {
        HashSet keys = new HashSet();
        ConfigMap container = cache.a();
        if (container == null) {
            return keys;
        }
        Iterator iterator = container.values.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }

    public static String e(pd0 cache, String key) {
        ConfigMap container = cache.a();
        if (container == null) {
            return null;
        }
        try {
            return container.values.getString(key);
        } catch (JSONException ex) {
            return null;
        }
    }

    public static void f(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
