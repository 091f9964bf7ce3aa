/*
 * Static helpers grouped by use: lazy holders chosen by LazyMode, dp-to-pixel conversion,
 * repeat-tolerant EventBus registration, set builders, Gson parsing of remote configuration with
 * defaults, region and screen readings, and task helpers. Many methods are aliases that forward to
 * one implementation, so behavior changes belong in the target. parseJson is the single parsing
 * path; read falls back to a no-arg instance when it yields null.
 */
package app.core;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lazy values, dp conversion, event bus registration and typed reads of remote configuration.
 */
public final class LazyFactory2 {
    /**
     * Gson instances can be shared between threads, so one serves every parse.
     */
    private static final Gson GSON = new Gson();

    /** Gives the consent request's service type, which carries no state. */
    public static final Provider3 DEFAULT = () -> new EmptyHolder2();

    private LazyFactory2() {
    }

    // ---- scan filters ----

    public static boolean acceptFile(FileItemFilter filter, File file) {
        return filter.acceptItem(new FileHandle(file));
    }

    /** A path outside the places that a scan always skips: ringtones, voice notes and trash. */
    public static boolean isAllowedPath(String path) {
        return new MediaFileFilter3().acceptItem(new FileHandle(new File(path)));
    }

    // ---- lazy values ----

    public static SynchronizedLazy lazy(NoArgFunction initializer) {
        return new SynchronizedLazy(initializer);
    }

    /**
     * Aliases of lazy(initializer); each returns a synchronized holder.
     */
    public static SynchronizedLazy create(NoArgFunction initializer) { return lazy(initializer); }
    public static SynchronizedLazy createLazy(NoArgFunction initializer) { return lazy(initializer); }
    public static SynchronizedLazy lazyOf(NoArgFunction initializer) { return lazy(initializer); }
    public static SynchronizedLazy synchronizedLazy(NoArgFunction initializer) { return lazy(initializer); }

    public static LazyHolder lazy(LazyMode mode, NoArgFunction initializer) {
        // SYNCHRONIZED and any other mode fall to the default branch, so only PUBLICATION and NONE
        // pick other holders.
        switch (mode) {
            case PUBLICATION:
                return new PublicationLazy(initializer);
            case NONE:
                return new UnsafeLazy(initializer);
            default:
                return new SynchronizedLazy(initializer);
        }
    }

    public static LazyHolder createWithMode(LazyMode mode, NoArgFunction initializer) { return lazy(mode, initializer); }
    public static LazyHolder lazyWith(LazyMode mode, NoArgFunction initializer) { return lazy(mode, initializer); }
    public static LazyHolder lazyWithMode(LazyMode mode, NoArgFunction initializer) { return lazy(mode, initializer); }

    /** Computes at most once, on the thread that reads it first; not safe between threads. */
    private static final class UnsafeLazy implements LazyHolder {
        private NoArgFunction initializer;
        private Object value;

        UnsafeLazy(NoArgFunction initializer) {
            this.initializer = initializer;
        }

        @Override
        public Object getValue() {
            // The initializer is dropped once it has run, so a null initializer marks the value as
            // computed, even when that value is null.
            if (initializer != null) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }

    /** May compute on several threads at once; the first stored value is kept. */
    private static final class PublicationLazy implements LazyHolder {
        /**
         * A private sentinel, so a computed null can still be told apart from a value not yet
         * computed.
         */
        private static final Object UNSET = new Object();
        private volatile NoArgFunction initializer;
        private final AtomicReference<Object> value = new AtomicReference<>(UNSET);

        PublicationLazy(NoArgFunction initializer) {
            this.initializer = initializer;
        }

        @Override
        public Object getValue() {
            Object current = value.get();
            if (current != UNSET) {
                return current;
            }
            NoArgFunction function = initializer;
            if (function != null) {
                Object computed = function.invoke();
                // Only the thread that swaps out the sentinel stores its result and clears the
                // initializer; a thread that loses the race discards its own result.
                if (value.compareAndSet(UNSET, computed)) {
                    initializer = null;
                    return computed;
                }
            }
            // Reached when another thread won the race or had already cleared the initializer; the
            // initializer is cleared only after a successful swap, so the winner's value is stored
            // by then.
            return value.get();
        }
    }

    // ---- sizes ----

    public static int dpToPx(float dp, Context context) {
        // applyDimension multiplies by the display density and the result is rounded to nearest:
        // 16 dp at density 2.625 gives 42 px, 10 dp at 1.5 gives 15.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int toPx(int dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dpToPixels(float dp, Context context) {
        return dpToPx(dp, context);
    }

    // ---- event bus ----

    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // The check makes repeated register calls harmless; EventBus rejects a second registration
        // of the same subscriber.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }

    public static void registerSubscriber(Object subscriber) {
        register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    // ---- sets ----

    public static HashSet newHashSetOf(Object[] elements) {
        // Duplicates collapse and the HashSet keeps no order, while setOf's LinkedHashSet keeps
        // first-seen order, so b, a, b gives [b, a].
        return new HashSet(Arrays.asList(elements));
    }

    public static Set setOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    // ---- remote configuration ----

    /**
     * Parses JSON into the class; null for blank or malformed text. With lenient set, a
     * parse failure is not reported.
     */
    public static Object parse(String json, Class type, boolean lenient) {
        return parseJson(json, type, lenient);
    }

    public static Object parseJson(String json, Type type, boolean lenient) {
        // TextUtils.isEmpty covers null and the empty string, so those return null without
        // reaching Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            if (!lenient) {
                SystemUtils.reportCaughtException(e);
            }
            return null;
        }
    }

    /**
     * The remote configuration value under key, parsed into the class; when there is none, or it
     * does not parse, a default instance of the class.
     */
    public static <T> T read(Class<T> type, String key) {
        Object parsed = parseJson(AppPrefs.getConfigString(key, null), type, false);
        if (parsed != null) {
            return (T) parsed;
        }
        try {
            // The fallback needs an accessible no-arg constructor; a class without one gives null,
            // so callers can still receive null.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static <T> T getConfig(Class<T> type, String key) { return read(type, key); }
    public static <T> T readConfig(Class<T> type, String key) { return read(type, key); }
    public static <T> T loadConfig(Class<T> type, String key) { return read(type, key); }

    /** The key and value entries of a remote config defaults XML resource. */
    public static Map loadDefaultsFromXml(Context context, int xmlRes) {
        HashMap<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = null;
        try {
            parser = context.getResources().getXml(xmlRes);
            String tag = null;
            String key = null;
            String value = null;
            int event = parser.getEventType();
            // Event-driven scan: tag remembers the open element, text under key or value is
            // captured, and each closing entry stores the pair and resets both. Example: an entry
            // with key a and value b gives {a=b}; an entry lacking either is dropped, and a
            // repeated key keeps its last value.
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    // Any end tag clears tag, so whitespace text between elements is never taken
                    // as a key or value.
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        } finally {
            if (parser != null) {
                parser.close();
            }
        }
        return defaults;
    }

    /** The SIM's country, else the locale's, in upper case. */
    public static String getRegion(Context context) {
        String country = null;
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                country = telephony.getSimCountryIso();
            }
        }
        // getSimCountryIso is empty without a SIM, and context may be null; both fall back to the
        // default locale's country, which may itself be empty.
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.ROOT keeps the result independent of the device language: "in" becomes "IN" even
        // under a Turkish locale.
        return country.toUpperCase(Locale.ROOT);
    }

    /** The screen's diagonal in inches, to one decimal. */
    public static double getScreenSize() {
        android.util.DisplayMetrics metrics = AppGlobals.appContext.getResources().getDisplayMetrics();
        // Each side in inches is pixels over dots per inch. Example: 1080 by 2340 pixels at 400
        // dpi gives 2.7 and 5.85 inches, a diagonal of about 6.443, which the times ten, round,
        // divide by ten steps turn into 6.4.
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return Math.round(Math.sqrt(width * width + height * height) * 10) / 10.0;
    }

    public static String getProcessName() {
        Context context = AppGlobals.appContext;
        return context == null ? null : AppUtils4.getProcessName(context);
    }
    public static CompletableTask completedTask(Object result) {
        CompletableTask task = new CompletableTask();
        task.setResult(result);
        return task;
    }

    public static CompletableTask forResult(Object result) {
        return completedTask(result);
    }

    public static CompletableTask forException(Exception e) {
        CompletableTask task = new CompletableTask();
        task.setException(e);
        return task;
    }

    /** Runs the callable on the executor; its result or exception finishes the returned task. */
    public static CompletableTask callAsync(Executor executor, Callable callable) {
        CompletableTask task = new CompletableTask();
        // The task is returned at once and is finished later on the executor's thread.
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            } catch (Throwable th) {
                // Errors and other non-Exception throwables are wrapped so they still reach
                // waiting callers as the task's exception.
                task.setException(new RuntimeException(th));
            }
        });
        return task;
    }

    public static Object await(com.google.android.gms.tasks.Task task) throws ExecutionException, InterruptedException {
        // Blocks the caller until the task finishes; Tasks.await throws IllegalStateException on
        // the main thread, and a failed task surfaces as ExecutionException.
        return com.google.android.gms.tasks.Tasks.await(task);
    }
}
