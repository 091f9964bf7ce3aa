/*
 * Multipurpose holder whose type says what value holds; each method casts value to the type it
 * needs and fails with ClassCastException when the kind does not match. The no-argument
 * constructor gives type 0 with an empty ArrayList, the Map constructor gives type 3, the Bundle
 * constructor gives type 5, and type 6 holds a URL. The Bundle accessors read notification keys:
 * getString falls back from the "gcm.n." prefix to "gcm.notification.", and the typed readers
 * build on it, returning null for missing or malformed data. Other methods complete a future,
 * filter a nested map, run a split-install task or apply a Func2.
 */
package app.core;

import rx.functions.Func2;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.play.core.splitinstall.internal.zzbx;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingFormatArgumentException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParserException;

public final class TypedHolder implements Transformer3, ParseTask, Combiner {
    public final int type;
    public final Object value;

    public TypedHolder() {
        this.type = 0;
        this.value = new ArrayList();
    }

    public TypedHolder(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public TypedHolder(Map map) {
        this.type = 3;
        this.value = map;
    }

    public TypedHolder(Bundle data) {
        this.type = 5;
        if (data != null) {
            // The bundle is copied (shallowly), so later changes to the caller's bundle do not
            // show through. A null argument throws NullPointerException("data").
            this.value = new Bundle(data);
        } else {
            throw new NullPointerException("data");
        }
    }

    public static boolean isNotificationFlagSet(Bundle bundle) {
        // True when "1" is stored under either the short-prefix or the long-prefix form of the
        // key.
        return "1".equals(bundle.getString("gcm.n.e"))
                || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static void logNotificationKey(String key) {
        // Only strips the prefix. The result is discarded and nothing is recorded.
        if (key.startsWith("gcm.n.")) {
            key.substring(6);
        }

    }

    @Override
    public final void reportInstallErrors() throws IOException, XmlPullParserException {
        SplitInstallXmlReader responseParser = (SplitInstallXmlReader) this.value;
        responseParser.getClass();
        // Hands the "split-install-errors" element to the reader, with a delegate bound to that
        // same reader handling its contents.
        responseParser.readElement("split-install-errors", new TypedDelegate2(27, responseParser));
    }

    @Override
    public final KeyframeData transform(final KeyframeData splitInfo) {
        // Runs the task on the calling thread. Runtime exceptions are rethrown unchanged, and
        // checked exceptions are wrapped in zzbx.
        TaskRunnable3 callable = new TaskRunnable3(splitInfo, (SplitInstallRequestBuilder) this.value);
        try {
            return (KeyframeData) callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new zzbx("TunnelExceptions should always be unwrapped to deal with the checked exception underneath, this message should never be seen if TunnelException is used properly.", e);
        }
    }

    public final boolean getBoolean(String key) {
        String raw = this.getString(key);
        boolean result;
        // "1", or "true" in any letter case, gives true. Anything else gives false, including a
        // missing key (null) and "yes".
        if (!"1".equals(raw) && !Boolean.parseBoolean(raw)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }

    public final Integer getInteger(String key) {
        String raw = this.getString(key);
        // A missing or empty value gives null, and so does an unparseable one such as "12a".
        if (!TextUtils.isEmpty(raw)) {
            try {
                return Integer.parseInt(raw);
            } catch (NumberFormatException e) {
                logNotificationKey(key);
            }
        }

        return null;
    }

    public final JSONArray getJsonArray(String key) {
        String raw = this.getString(key);
        if (!TextUtils.isEmpty(raw)) {
            try {
                return new JSONArray(raw);
            } catch (JSONException e) {
                logNotificationKey(key);
            }
        }

        return null;
    }

    public final int[] getLightSettings() {
        JSONArray array = this.getJsonArray("gcm.n.light_settings");
        if (array == null) {
            return null;
        } else {
            int[] settings = new int[3];

            try {
                // Exactly three entries are required: a color string, then two ints. For example,
                // ["#FF0000", 100, 200] gives {the parsed color, 100, 200}. optInt yields 0 for an
                // entry that is not numeric.
                if (array.length() != 3) {
                    throw new JSONException("lightSettings don't have all three fields");
                } else {
                    int color = Color.parseColor(array.optString(0));
                    // The color value -16777216 is rejected. That exception, an unknown color
                    // string and a wrong length are all caught below and give null.
                    if (color == -16777216) {
                        throw new IllegalArgumentException("Transparent color is invalid");
                    } else {
                        settings[0] = color;
                        settings[1] = array.optInt(1);
                        settings[2] = array.optInt(2);
                        return settings;
                    }
                }
            } catch (JSONException e) {
                array.toString();
                return null;
            } catch (IllegalArgumentException e) {
                array.toString();
                e.getMessage();
                return null;
            }
        }
    }

    public final Object[] getLocalizedArgs(String key) {
        // Arguments come from the key plus "_loc_args", so "gcm.n.body" reads
        // "gcm.n.body_loc_args". Each element is converted to a string.
        JSONArray array = this.getJsonArray(key.concat("_loc_args"));
        if (array == null) {
            return null;
        } else {
            int length = array.length();
            String[] args = new String[length];

            for (int index = 0; index < length; ++index) {
                args[index] = array.optString(index);
            }

            return args;
        }
    }

    public final String getLocalizationKey(String key) {
        return this.getString(key.concat("_loc_key"));
    }

    /**
     * Literal text under the key wins. Otherwise the "_loc_key" value names a string resource in
     * packageName, and that resource is formatted with any localized arguments.
     */
    public final String getLocalizedString(Resources resources, String packageName, String key) {
        String text = this.getString(key);
        if (!TextUtils.isEmpty(text)) {
            return text;
        } else {
            String locKey = this.getLocalizationKey(key);
            if (TextUtils.isEmpty(locKey)) {
                return null;
            } else {
                int identifier = resources.getIdentifier(locKey, "string", packageName);
                // getIdentifier returns 0 when no resource has that name, so null is returned.
                if (identifier == 0) {
                    logNotificationKey(key.concat("_loc_key"));
                    return null;
                } else {
                    Object[] args = this.getLocalizedArgs(key);
                    if (args == null) {
                        return resources.getString(identifier);
                    } else {
                        try {
                            // A format string that needs more arguments than were supplied throws
                            // MissingFormatArgumentException, which is turned into null.
                            return resources.getString(identifier, args);
                        } catch (MissingFormatArgumentException e) {
                            logNotificationKey(key);
                            Arrays.toString(args);
                            return null;
                        }
                    }
                }
            }
        }
    }

    public final String getString(String key) {
        Bundle bundle = (Bundle) this.value;
        String resolvedKey = key;
        // The fallback applies only when the exact key is absent and starts with "gcm.n.". For
        // example, when "gcm.n.title" is missing, "gcm.notification.title" is read if it is
        // present, and otherwise the original key is read, giving null.
        if (!bundle.containsKey(key)) {
            if (key.startsWith("gcm.n.")) {
                String altKey;
                if (!key.startsWith("gcm.n.")) {
                    altKey = key;
                } else {
                    altKey = key.replace("gcm.n.", "gcm.notification.");
                }

                if (bundle.containsKey(altKey)) {
                    resolvedKey = altKey;
                }
            }
        }

        return bundle.getString(resolvedKey);
    }

    public final long[] getVibratePattern() {
        JSONArray array = this.getJsonArray("gcm.n.vibrate_timings");
        if (array == null) {
            return null;
        } else {
            long[] pattern;
            try {
                // At least two timings are required. [0, 500] is accepted, while [300] or an empty
                // array gives null.
                if (array.length() <= 1) {
                    throw new JSONException("vibrateTimings have invalid length");
                }

                int length = array.length();
                pattern = new long[length];

                for (int index = 0; index < length; ++index) {
                    pattern[index] = array.optLong(index);
                }
            } catch (JSONException e) {
                array.toString();
                return null;
            } catch (NumberFormatException e) {
                array.toString();
                return null;
            }

            return pattern;
        }
    }

    public final URLConnection openConnection2() throws IOException {
        return ((URL) value).openConnection();
    }

    /**
     * Keeps only the "from" key and keys starting with "google.c.a.". Removals go to the copy
     * while the source's key set is iterated, so the iteration is not disturbed.
     */
    public final Bundle stripGoogleKeys() {
        Bundle source = (Bundle) this.value;
        Bundle result = new Bundle(source);
        Iterator keys = source.keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                result.remove(key);
            }
        }

        return result;
    }

    public final void setResult(final Object result) {
        CancellableScheduledFuture future = (CancellableScheduledFuture) this.value;
        int id = CancellableScheduledFuture.DEFAULT_ID;
        future.getClass();
        Object stored;
        if (result == null) {
            // A null result is stored as the NULL_RESULT sentinel, because a null state means the
            // future is not yet complete.
            stored = FutureNode.NULL_RESULT;
        } else {
            stored = result;
        }

        // The compare-and-set from null lets only the first completion win. Later setResult or
        // setException calls are ignored and send no second notification.
        if (FutureNode.STATE_UPDATER.compareAndSetValue(future, null, stored)) {
            FutureNode.notifyCompletion(future);
        }

    }

    public final void setException(final Exception exception) {
        CancellableScheduledFuture future = (CancellableScheduledFuture) this.value;
        int id = CancellableScheduledFuture.DEFAULT_ID;
        future.getClass();
        // The exception is stored wrapped in Result.Failure, under the same first-completion-wins
        // rule as setResult.
        kotlin.Result.Failure failure = new kotlin.Result.Failure(exception);
        if (FutureNode.STATE_UPDATER.compareAndSetValue(future, null, failure)) {
            FutureNode.notifyCompletion(future);
        }

    }

    /**
     * For each outer key, the result collects the values of inner entries whose keys are in
     * allowedKeys. For example, {"a": {"x":"1","y":"2"}} with allowed {"x"} gives {"a": {"1"}}.
     * Each result set is unmodifiable, and the loop returns after a single pass over the keys.
     */
    public final HashMap filterMap(Collection allowedKeys) {
        HashMap result = new HashMap();
        Map map = (Map) this.value;
        Iterator keys = map.keySet().iterator();

        while (true) {
            Set values;
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (!map.containsKey(key)) {
                    values = Collections.emptySet();
                } else {
                    HashSet matched = new HashSet();
                    Iterator entries = ((Map) map.get(key)).entrySet().iterator();

                    while (entries.hasNext()) {
                        Map.Entry entry = (Map.Entry) entries.next();
                        if (allowedKeys.contains(entry.getKey())) {
                            matched.add((String) entry.getValue());
                        }
                    }

                    values = Collections.unmodifiableSet(matched);
                }

                result.put(key, values);
            }

            return result;
        }
    }

    @Override
    public final String toString() {
        // Only type 6 prints its URL. Every other type uses Object's default text.
        switch (this.type) {
            case 6:
                return ((URL) value).toString();
            default:
                return super.toString();
        }
    }

    @Override public final Object combine(Object... args) {
        // Exactly two arguments are required, and they are passed to the Func2 in order.
        if (args.length != 2) {
            throw new IllegalArgumentException("Func2 expecting 2 arguments.");
        } else {
            return ((Func2) this.value).call(args[0], args[1]);
        }
    }
}
