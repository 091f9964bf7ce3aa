/*
 * Static helpers used across the app, with no instances. Most of them read the application
 * instance through appContext. Before it is set, the helpers that need it answer false, skip
 * reporting or post events locally. Every error helper goes through report, which always logs to
 * logcat and also records to Crashlytics once a FirebaseApp exists. Events go to the default
 * EventBus; from a secondary process a Parcelable event is sent to the main process through a
 * provider call. The only state that changes after class load is the cached debug-logger flag and
 * the lazily read request mode.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.Process;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide helpers: debug switches, error reporting, event bus posting, SDK level and
 * permission checks, and small formatting and URI conversions.
 */
public final class SystemUtils {
    /**
     * Log tag of the trace points and of the local copy of each error report.
     */
    private static final String TAG = "SystemUtils";
    /**
     * Fixed package name that withAppPackagePrefix builds names from.
     */
    private static final String APP_PACKAGE = "video.player.free.offline.downloader.movie.social.larkplayer.media.mp4";

    /** Gives the background worker that the consent graph posts its timed work to. */
    public static final Provider3 DEFAULT_TIMEOUT_HOLDER = () -> DefaultsHolder.executor;

    /** Runs a task on the main thread: posted, or at once when already there. */
    public static final Executor PRIMARY_HOLDER = new Executor() {
        // Created during class initialization. Posted commands queue behind work already pending
        // on the main thread.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // On the main thread the command runs inline before execute returns. From any other
            // thread it runs later, so callers cannot rely on either ordering.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };

    /** Runs a task on the calling thread. */
    public static final Executor DIRECT_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Exceptions from the command reach the caller of execute directly.
            command.run();
        }
    };

    /**
     * The same instance as DIRECT_EXECUTOR under a second name.
     */
    public static final Executor directExecutor = DIRECT_EXECUTOR;

    /** Lowercase manufacturer names by which the ROM is told apart. */
    public static final String[] romKeys = {"xiaomi", "huawei", "oppo", "vivo", "meizu", "samsung"};
    public static final String[] MEIZU_BRANDS = {"meizu"};
    public static final RomInfo romInfo = new RomInfo();

    private static volatile Boolean debugLogger;

    private SystemUtils() {
    }

    /** The device's brand and ROM, read once from Build. */
    public static final class RomInfo {
        /**
         * Locale.ROOT keeps lowercasing independent of the device language. A null BRAND stays
         * null, while a null MANUFACTURER becomes "".
         */
        public final Object brand = Build.BRAND == null ? null : Build.BRAND.toLowerCase(Locale.ROOT);
        public final String romName = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    public static RomInfo getRomInfo() {
        // Returns the one shared instance built at class initialization.
        return romInfo;
    }

    /** The application once attachBaseContext has finished, as AppPrefs reads it; null before. */
    private static Context appContext() {
        return com.tordevio.larkplayer.app.LarkPlayerApplication.instance;
    }

    // ---- debug switches, set from the developer screen; each switch restarts the app ----

    private static boolean readDebugSwitch(String key) {
        // Without the application there are no preferences to read, so every switch reads as off.
        if (appContext() == null) {
            return false;
        }
        // A switch that was never written reads as false.
        return AppPrefs.getPrefs().getBoolean(key, false);
    }

    public static boolean isDebugLoggerEnabled() {
        Boolean enabled = debugLogger;
        // Null means the flag has not been read yet. It is cached only once the application
        // exists, so early calls answer false and a later call still reads the preference. After
        // that the preference is never read again.
        if (enabled == null) {
            if (appContext() == null) {
                return false;
            }
            enabled = readDebugSwitch("debug_logger");
            debugLogger = enabled;
        }
        return enabled;
    }

    public static boolean isAndroidMediaPlayerEnabled() {
        // Unlike the logger flag, these switches are read from preferences on every call.
        return readDebugSwitch("use_android_media_player");
    }

    public static boolean isOpenSwitchPlayerEnabled() {
        return readDebugSwitch("open_switch_player");
    }

    public static boolean isDebugBuild() {
        Context context = appContext();
        // True when the installed app is marked debuggable. Before the application exists the
        // answer is false.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        // isDebug and isPublicTest both answer the same debuggable check.
        return isDebugBuild();
    }

    public static boolean isPublicTest() {
        return isDebugBuild();
    }

    /** True once the application context has been set. */
    public static boolean isReady() {
        return appContext() != null;
    }

    // ---- debug trace points: with the debug logger on, each writes where it was reached ----

    private static void tracePoint() {
        if (isDebugLoggerEnabled()) {
            // stack[0] is tracePoint and stack[1] is the named wrapper such as trace, so stack[2]
            // is the code that called the wrapper, which is the place that gets logged. A shorter
            // stack logs just "trace".
            StackTraceElement[] stack = new Throwable().getStackTrace();
            Log.d(TAG, stack.length > 2 ? stack[2].toString() : "trace");
        }
    }

    /**
     * Every wrapper below behaves the same: it logs its caller when the debug logger is on and
     * does nothing otherwise. Only the name differs.
     */
    public static void trace() { tracePoint(); }
    public static void idle() { tracePoint(); }
    public static void prepare() { tracePoint(); }
    public static void debugLog() { tracePoint(); }
    public static void traceDebug() { tracePoint(); }
    public static void log() { tracePoint(); }
    public static void logDebug() { tracePoint(); }
    public static void notifyChanged() { tracePoint(); }
    public static void debugTrace() { tracePoint(); }
    public static void onLockFlowStep() { tracePoint(); }
    public static void checkInitialized() { tracePoint(); }
    public static void ensureInit() { tracePoint(); }
    public static void ensureInitialized() { tracePoint(); }
    public static void afterEventReported() { tracePoint(); }
    public static void onEventReported() { tracePoint(); }
    public static void onPreferencesChanged() { tracePoint(); }
    public static void refresh() { tracePoint(); }
    public static void flushLogs() { tracePoint(); }
    public static void refreshState() { tracePoint(); }
    public static void onProfileSet() { tracePoint(); }
    public static void notifyStateChanged() { tracePoint(); }
    public static void reportError() { tracePoint(); }
    public static void logFailure() { tracePoint(); }
    public static void traceCall() { tracePoint(); }
    public static void beforePreferenceWrite() { tracePoint(); }
    public static void logDeleteClick() { tracePoint(); }
    public static void onSearchClosed() { tracePoint(); }
    public static void checkEnvironment() { tracePoint(); }
    public static void checkVideoPermission() { tracePoint(); }

    /**
     * Writes nothing unless the debug logger is on.
     */
    public static void logDebug(String tag, String message) {
        if (isDebugLoggerEnabled()) {
            Log.d(tag, message);
        }
    }

    public static boolean isReportableTimingKey(String key) {
        // For example, "splash_time" qualifies, while "splash" and null do not.
        return key != null && key.endsWith("_time");
    }

    /**
     * Logs how long a start-up step took; reported keys go to the crash reporter's custom keys.
     */
    public static void recordStartupTiming(long elapsedMs, String key, boolean report) {
        // For example, recordStartupTiming(320, "splash_time", true) logs "splash_time: 320" when
        // the logger is on, and sets that custom key once Firebase is up. With report false, or a
        // key without "_time", it is only logged.
        logDebug("StartupTiming", key + ": " + elapsedMs);
        if (report && isReportableTimingKey(key) && crashReporterReady()) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, elapsedMs);
        }
    }

    // ---- thread checks ----

    private static void requireMainThread() {
        // Fails fast on any other thread, and the message names the offending thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread, was " + Thread.currentThread().getName());
        }
    }

    /**
     * Three names for the same main-thread check.
     */
    public static void assertMainThread() { requireMainThread(); }
    public static void ensureMainThread() { requireMainThread(); }
    public static void checkThread() { requireMainThread(); }

    public static Object requireNonNullProvides(Object instance) {
        // Null fails with a NullPointerException; any other value is returned unchanged.
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    public static ExecutorService createNamedExecutor(final String name) {
        // The counter belongs to one executor, so its threads are named "name #1", "name #2" and
        // so on.
        final AtomicInteger count = new AtomicInteger();
        // A cached pool reuses idle threads and starts a new one when none is free, with no upper
        // limit.
        return Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                return new Thread(runnable, name + " #" + count.incrementAndGet());
            }
        });
    }

    // ---- error reporting ----

    private static boolean crashReporterReady() {
        Context context = appContext();
        // Crashlytics is only touched once at least one FirebaseApp has been initialized. Before
        // that, reports reach logcat only.
        return context != null && !FirebaseApp.getApps(context).isEmpty();
    }

    private static void report(String message, String category, Throwable throwable) {
        // The local log comes before the readiness check, so every report is visible in logcat
        // even before Firebase starts.
        Log.w(TAG, (category == null ? "" : "[" + category + "] ") + (message == null ? "" : message), throwable);
        if (!crashReporterReady()) {
            return;
        }
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (category != null) {
            // The category is attached as a custom key on the report.
            crashlytics.setCustomKey("error_category", category);
        }
        if (message != null) {
            crashlytics.log(message);
        }
        // With no throwable, a RuntimeException made from the message is recorded, so
        // reportErrorMessage still files an exception.
        crashlytics.recordException(throwable != null ? throwable : new RuntimeException(message));
    }

    /**
     * All of these public entry points end in report. reportCatchError tags its reports with
     * category "catch", and logTaggedException passes its tag as the message.
     */
    public static void reportCaughtException(Throwable throwable) { report(null, null, throwable); }
    public static void reportCatchError(String message, Throwable throwable) { report(message, "catch", throwable); }
    public static void logException(Throwable throwable) { report(null, null, throwable); }
    public static void logException(String message, Throwable throwable) { report(message, null, throwable); }
    public static void logException(String message, String category, Throwable throwable) { report(message, category, throwable); }
    public static void logTaggedException(String tag, Throwable throwable) { report(tag, null, throwable); }
    public static void reportErrorMessage(String message) { report(message, null, null); }
    public static void reportException(Throwable throwable) { report(null, null, throwable); }
    public static void reportException(String message, String category, Throwable throwable) { report(message, category, throwable); }
    public static void reportLoggedError(String message, String category, Throwable throwable) { report(message, category, throwable); }
    public static void reportErrorWithKey(String message, String category, Throwable throwable) { report(message, category, throwable); }
    public static void reportErrorWithSource(Throwable throwable, String category) { report(null, category, throwable); }
    public static void logError(String message, String category, Throwable throwable) { report(message, category, throwable); }

    // ---- event bus ----

    public static void postEvent(Object event) {
        // Posts only within the current process.
        EventBus.getDefault().post(event);
    }

    /**
     * Posts in this process when it is the main one; otherwise hands the event to the main process
     * through its content provider, which posts it there.
     */
    public static void postParcelableEvent(Object event) {
        Context context = appContext();
        // Posts locally when there is no application yet, when the event is not Parcelable and so
        // cannot cross processes, or when this is already the main process.
        if (context == null || !(event instanceof Parcelable) || isMainProcess(context)) {
            EventBus.getDefault().post(event);
            return;
        }
        Bundle eventBundle = new Bundle();
        // The event sits under "event" inside "eventBundle", with isSticky false.
        // dispatchParcelableEvent reads the inner "event" key back on the receiving side.
        eventBundle.putParcelable("event", (Parcelable) event);
        Bundle args = new Bundle();
        args.putBundle("eventBundle", eventBundle);
        args.putBoolean("isSticky", false);
        MediaProviderCalls.call("eventBusPostEvent", args);
    }

    /** Posts an event that another process sent in a bundle, sticky when asked. */
    public static void dispatchParcelableEvent(Bundle eventBundle, boolean sticky) {
        // A missing bundle or a missing event is dropped without posting.
        if (eventBundle == null) {
            return;
        }
        Context context = appContext();
        if (context != null) {
            // The bundle needs the app's class loader to unmarshal the app's own Parcelable
            // classes.
            eventBundle.setClassLoader(context.getClassLoader());
        }
        Object event = eventBundle.getParcelable("event");
        if (event == null) {
            return;
        }
        if (sticky) {
            EventBus.getDefault().postSticky(event);
        } else {
            EventBus.getDefault().post(event);
        }
    }

    /** Unregisters the subscriber when it is registered. */
    public static void unregisterEventBus(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // Only registered subscribers are unregistered, so calling this twice does nothing the
        // second time.
        if (bus.isRegistered(subscriber)) {
            bus.unregister(subscriber);
        }
    }

    // ---- processes ----

    private static boolean isMainProcess(Context context) {
        String processName = currentProcessName(context);
        // An unknown process name counts as the main process, so events are then posted locally.
        return processName == null || processName.equals(context.getPackageName());
    }

    private static String currentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            // From API 28 the name is read directly. Older versions search the running processes
            // for this pid, and null comes back when none matches.
            return android.app.Application.getProcessName();
        }
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (android.app.ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /**
     * The default process is the one named after the package, with no ":suffix".
     */
    public static boolean isDefaultProcess(Object initConfig, String processName) {
        // For example, "app" is the default process, "app:player" is not, and null is not.
        return processName != null && !processName.contains(":");
    }

    public static String withAppPackagePrefix(String suffix) {
        // For example, "service" gives the fixed package name, a dot, then "service".
        return APP_PACKAGE + "." + suffix;
    }

    // ---- SDK levels and permissions ----

    public static boolean isAtLeastMarshmallow() { return Build.VERSION.SDK_INT >= 23; }
    /**
     * API 23 is Android 6, 26 is Android 8, 30 is Android 11, 33 is Android 13 and 34 is Android
     * 14. Several helpers below test the same level under different names.
     */
    public static boolean isAtLeastOreo() { return Build.VERSION.SDK_INT >= 26; }
    public static boolean isAtLeastAndroid11() { return Build.VERSION.SDK_INT >= 30; }
    public static boolean isAtLeastAndroid13() { return Build.VERSION.SDK_INT >= 33; }
    public static boolean isAtLeastAndroid14() { return Build.VERSION.SDK_INT >= 34; }
    public static boolean usesRuntimePermissions() { return Build.VERSION.SDK_INT >= 23; }
    public static boolean usesAllFilesAccess() { return Build.VERSION.SDK_INT >= 30; }
    public static boolean supportsMediaPermissions() { return Build.VERSION.SDK_INT >= 33; }
    public static boolean useMediaPermission() { return Build.VERSION.SDK_INT >= 33; }
    public static boolean supportsPartialMediaAccess() { return Build.VERSION.SDK_INT >= 34; }
    public static boolean isFolderAuthorizeSupported() { return Build.VERSION.SDK_INT >= 30; }
    public static boolean shouldUseCompatAlarm() { return Build.VERSION.SDK_INT >= 23; }

    /** The remote "permission_request_mode" values; the first is the default. */
    public static final String[] requestModes = {"default", "rationale"};

    private static final kotlin.Lazy<String> REQUEST_MODE = kotlin.LazyKt.lazy(() -> {
        // Read once, on the first get(); later flag changes are not seen. A null or empty value
        // falls back to "default".
        String mode = FeatureFlags2.INSTANCE.getString("permission_request_mode");
        return TextUtils.isEmpty(mode) ? requestModes[0] : mode;
    });

    public static kotlin.Lazy<String> currentRequestMode() {
        return REQUEST_MODE;
    }

    public static boolean isScopedStorageEnabled() {
        if (Build.VERSION.SDK_INT >= 30) {
            return true;
        }
        // API 30 and up is always scoped. API 29 is scoped only when the app does not run with
        // legacy storage, and anything older is not scoped.
        return Build.VERSION.SDK_INT == 29 && !Environment.isExternalStorageLegacy();
    }

    private static boolean granted(String permission) {
        Context context = appContext();
        // With no application, every permission reads as not granted.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasMediaPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            // From Android 13, storage reading is split into media permissions, and either the
            // video or the audio permission is enough.
            return granted(Manifest.permission.READ_MEDIA_VIDEO) || granted(Manifest.permission.READ_MEDIA_AUDIO);
        }
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Only some photos and videos were granted (Android 14's partial access). */
    public static boolean hasPartialMediaAccess() {
        // The user-selected permission granted without full video access means the user picked
        // only some items.
        return Build.VERSION.SDK_INT >= 34
                && granted(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                && !granted(Manifest.permission.READ_MEDIA_VIDEO);
    }

    public static boolean hasStoragePermission() {
        // Below API 23 permissions are granted at install time.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            // On Android 13 and up, full media access and partial access both count.
            return hasMediaPermissions() || hasPartialMediaAccess();
        }
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Null below Android 6, where there is no battery optimisation to ignore. */
    public static Boolean isIgnoringBatteryOptimizations(Context context) {
        if (Build.VERSION.SDK_INT < 23 || context == null) {
            // The Boolean lets callers tell "not applicable" (null) apart from false. Null also
            // comes back when no PowerManager is available.
            return null;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return null;
        }
        return powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    // ---- activities ----

    /** Starts the activity; returns false when there is no context, intent or activity for it. */
    public static boolean startActivitySafely(Context context, Intent intent, Bundle options) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK. The
            // flag is added to the caller's own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            reportCaughtException(e);
            return false;
        }
    }

    public static Intent getParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        // NavUtils reads the parent declared in the manifest and returns null when there is none.
        // An unknown component throws NameNotFoundException.
        return NavUtils.getParentActivityIntent(context, componentName);
    }

    public static Intent getSupportParentActivityIntent(Activity activity) {
        return NavUtils.getParentActivityIntent(activity);
    }

    public static void vibrateDevice(Context context, long durationMs, int strength) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        // On API 29 and up, a duration of zero or less picks a predefined effect: strength 3 or
        // more is a heavy click, 2 is a click, and anything else is a tick.
        if (Build.VERSION.SDK_INT >= 29 && durationMs <= 0) {
            int effect = strength >= 3 ? VibrationEffect.EFFECT_HEAVY_CLICK : strength == 2 ? VibrationEffect.EFFECT_CLICK : VibrationEffect.EFFECT_TICK;
            vibrator.vibrate(VibrationEffect.createPredefined(effect));
            return;
        }
        // Otherwise an explicit duration is used as given, or 10 ms per strength level with at
        // least 10 ms. For example, strength 0 or 1 gives 10 ms and strength 4 gives 40 ms.
        long duration = durationMs > 0 ? durationMs : 10L * Math.max(1, strength);
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and up uses a one-shot effect at the default amplitude; older versions take
            // the plain duration.
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(duration);
        }
    }

    // ---- covers ----

    /** The model Glide loads a video's cover from: its frame, read through the media URI. */
    public static android.os.Parcelable createCoverParcelable(MediaWrapper media) {
        return media.getOrLoadUri();
    }

    private static void loadInto(ImageView view, Object model, Object placeholder) {
        if (view == null) {
            return;
        }
        // Glide.with(view) ties the load to the lifecycle of the view's host.
        RequestBuilder request = Glide.with(view).load(model);
        // An Integer is taken as a drawable resource id and a Drawable is used as it is. Any other
        // placeholder, including null, leaves the request without one.
        if (placeholder instanceof Integer) {
            request = (RequestBuilder) request.placeholder((Integer) placeholder);
        } else if (placeholder instanceof android.graphics.drawable.Drawable) {
            request = (RequestBuilder) request.placeholder((android.graphics.drawable.Drawable) placeholder);
        }
        request.into(view);
    }

    public static void loadMediaCover(ImageView view, MediaWrapper media, Object placeholder) {
        if (media == null) {
            return;
        }
        // Videos load their frame through the URI model; other media use the cover model from
        // MediaWrapperUtils.
        loadInto(view, media.isVideo() ? createCoverParcelable(media) : MediaWrapperUtils.getCoverModel(media), placeholder);
    }

    public static void loadVideoCover(ImageView view, MediaWrapper media, Object placeholder) {
        if (media == null) {
            return;
        }
        loadInto(view, createCoverParcelable(media), placeholder);
    }

    public static void loadCover(ImageView view, Object source, boolean isVideo, Object placeholder) {
        // Only a MediaWrapper source chooses its model by isVideo. Any other source, such as a
        // URL, file or resource id, goes to Glide unchanged.
        if (source instanceof MediaWrapper) {
            MediaWrapper media = (MediaWrapper) source;
            loadInto(view, isVideo ? createCoverParcelable(media) : MediaWrapperUtils.getCoverModel(media), placeholder);
        } else {
            loadInto(view, source, placeholder);
        }
    }

    // ---- formatting ----

    public static String formatDuration(long millis) {
        // Negative times are clamped, so -500 is formatted as 0.
        return FormatUtils.formatDuration(Math.max(0L, millis));
    }

    private static String speedNumber(float speed) {
        // The US locale keeps '.' as the decimal separator, which the trimming loop below looks
        // for.
        String text = String.format(Locale.US, "%.2f", speed);
        // Trailing zeros are dropped while more than one digit follows the dot. For example,
        // "1.50" becomes "1.5", "1.00" becomes "1.0", "10.00" becomes "10.0", and "1.25" stays as
        // it is.
        while (text.endsWith("0") && text.indexOf('.') < text.length() - 2) {
            text = text.substring(0, text.length() - 1);
        }
        return text;
    }

    /** 1.5f gives "1.5x", 1.0f gives "1.0x". */
    public static String formatPlaybackSpeed(float speed) {
        return speedNumber(speed) + "x";
    }

    /** 1.5f gives "1.5X". */
    public static String formatRateString(float speed) {
        return speedNumber(speed) + "X";
    }

    public static String formatFileSize(long bytes) {
        // Below 1024 the exact byte count is shown, for example "512 B". Negative sizes also land
        // here.
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB. For example, 1536
        // gives 1.5 with unit 0, which is "1.5 KB", and 5 × 1024³ gives "5.0 GB". Larger sizes
        // stay in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String joinWithSeparator(String separator, Iterable items) {
        StringBuilder sb = new StringBuilder();
        Iterator it = items.iterator();
        // The separator goes only between items, so [a, b, c] with "," gives "a,b,c" and no items
        // give "". A null item is appended as "null".
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static boolean startsWithAny(String text, String[] prefixes) {
        if (text == null) {
            return false;
        }
        // The first matching prefix answers true. An empty prefix array gives false.
        for (String prefix : prefixes) {
            if (text.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The longest start shared by all texts; empty for no texts. */
    public static String longestCommonPrefix(Collection texts) {
        String prefix = null;
        for (Object item : texts) {
            // Items are compared as text, so a null item becomes "null".
            String text = String.valueOf(item);
            if (prefix == null) {
                prefix = text;
                continue;
            }
            int i = 0;
            int max = Math.min(prefix.length(), text.length());
            // The prefix only shrinks. For example, "movie_01" then "movie_02" leave "movie_0",
            // and a later "clip" cuts it to "".
            while (i < max && prefix.charAt(i) == text.charAt(i)) {
                i++;
            }
            prefix = prefix.substring(0, i);
        }
        return prefix == null ? "" : prefix;
    }

    /** The region in upper case, as content requests expect it. */
    public static String getContentRegionWithUpperCase(Context context) {
        String country = null;
        if (context != null) {
            android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                // The SIM's country comes first and the device locale's country second, so "us"
                // becomes "US". When both are empty the result is "".
                country = telephony.getSimCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toUpperCase(Locale.ROOT);
    }

    // ---- URIs, files and media types ----

    public static Uri toUri(String uriString) {
        // Unlike parseUri, an empty string is still parsed instead of giving null.
        return uriString == null ? null : Uri.parse(uriString);
    }

    public static Uri parseUri(String uriString) {
        return TextUtils.isEmpty(uriString) ? null : Uri.parse(uriString);
    }

    /** A file URI for the path, or Uri.EMPTY for an empty path. */
    public static Uri toFileUriOrEmpty(String path) {
        // Uri.EMPTY keeps the result non-null for callers.
        return TextUtils.isEmpty(path) ? Uri.EMPTY : Uri.fromFile(new File(path));
    }

    /** The file behind a file URI or a bare path; null for other schemes. */
    public static File uriToFile(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI with no scheme is treated as a bare path. Content and any other scheme give null.
        if ((scheme == null || "file".equals(scheme)) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        return null;
    }

    public static boolean isMediaContentUri(Uri uri) {
        // True for MediaStore URIs, whose authority is "media".
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    private static String extensionOf(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // Only a dot after the last slash counts. For example, "/dir.v2/clip" gives "" and
        // "/a/Clip.MP4" gives "mp4". The result is lowercased because MimeTypeMap looks up
        // lowercase extensions.
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    /** The MIME type for the path's extension, or null when unknown. */
    public static String guessMediaType(String path) {
        String extension = extensionOf(path);
        // With no extension, MimeTypeMap is not asked and the result is null.
        return extension.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /** "video" or "audio" from the path's extension; throws for any other extension. */
    public static String getMediaTypeByExtension(String path) {
        String mimeType = guessMediaType(path);
        if (mimeType != null) {
            // For example, "clip.mp4" maps to a "video/" type and "song.mp3" to an "audio/" type.
            if (mimeType.startsWith("video/")) {
                return "video";
            }
            if (mimeType.startsWith("audio/")) {
                return "audio";
            }
        }
        // Also thrown when there is no extension, when MimeTypeMap does not know it, or when it
        // maps to a type that is neither video nor audio.
        throw new IllegalArgumentException("unknown media extension: " + extensionOf(path));
    }
}
