/*
 * Static helpers for process identity, runtime permissions, preconditions, text and cursor reads,
 * logging and coroutine launch. getProcessName feeds isMainProcess and resolves the name on the
 * calling thread. The permission checks read the process-wide AppGlobals.appContext, so they
 * report no grant until it has been set. The Crashlytics helpers pick Firebase or Logcat on every
 * call, depending on whether a FirebaseApp exists yet. launchCoroutine turns a bitmask of
 * defaulted arguments into a real launch call.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Process, permission, precondition and logging helpers.
 */
public class AppUtils4 {
    protected AppUtils4() {
    }

    // ---- processes ----

    public static String getProcessName(Context context) {
        // From API 28 the platform gives the current process name directly, without scanning the
        // running processes.
        if (Build.VERSION.SDK_INT >= 28) {
            return android.app.Application.getProcessName();
        }
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = android.os.Process.myPid();
            for (android.app.ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // When the manager or its list is missing, or no entry matches this pid, the package name
        // is returned, so isMainProcess then reports true.
        return context.getPackageName();
    }

    /** The main process carries the package's own name. */
    public static boolean isMainProcess(Context context) {
        // A null context gives false rather than throwing; a secondary process named like the
        // package plus ":service" does not match.
        return context != null && context.getPackageName().equals(getProcessName(context));
    }

    /** A user who has not updated since installing: the first install is also the last update. */
    public static boolean checkIsNewUser(Context context) {
        try {
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The two times are equal only when no update was installed after the first install; a
            // missing package counts as not new.
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- permissions ----

    public static boolean hasPermission(String permission) {
        Context context = AppGlobals.appContext;
        // Before AppGlobals.appContext is set this returns false, so early callers see every
        // permission as denied.
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasAudioPermission() {
        // Below API 33 the audio and video checks ask for the same storage permission, so they
        // always agree there.
        return hasPermission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasVideoPermission() {
        return hasPermission(Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The video permission or, from Android 14, access to the videos that the user selected: Checks' check. */
    public static boolean checkAndRunPermissionCallback() {
        return Checks.checkAndRunPermissionCallback();
    }

    /** Storage access for the media library: audio or video. */
    public static boolean isPermissionGranted() {
        // Either media grant is enough, because from API 33 audio and video are granted
        // separately.
        return hasAudioPermission() || hasVideoPermission();
    }

    public static boolean hasVisualUserSelectedPermission() {
        return Build.VERSION.SDK_INT >= 34 && hasPermission(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /** Only user-selected media are readable (Android 14 partial access). */
    public static boolean hasPartialMediaPermission() {
        // True when the user granted only selected items: the selection grant is present while
        // full video access is absent.
        return hasVisualUserSelectedPermission() && !hasVideoPermission();
    }

    public static boolean canDrawOverlays(Context context) {
        // Below API 23 there is no runtime overlay grant, so drawing over other apps counts as
        // allowed.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    public static boolean isFloatingAllowed(Context context) {
        return context != null && canDrawOverlays(context);
    }

    public static boolean isNightMode(Context context) {
        // The mask keeps only the night bits, so UI_MODE_NIGHT_UNDEFINED counts as day.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    // ---- preconditions ----

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object checkStateNotNull(Object reference) {
        if (reference == null) {
            throw new IllegalStateException();
        }
        return reference;
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentFlag(boolean expression) {
        checkArgument(expression);
    }

    public static void checkStateFlag(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Fails with the message as a parse error of the source when the condition does not hold. */
    public static void checkArgumentWithSource(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String checkNotEmptyString(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal; otherwise the first value's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /** Map equality: the other object is a map with the same entries. */
    public static boolean mapEquals(Map map, Object other) {
        if (map == other) {
            return true;
        }
        if (!(other instanceof Map)) {
            return false;
        }
        Map otherMap = (Map) other;
        // With equal sizes, checking that every entry of map has an equal entry in otherMap is
        // enough, so the loop runs one way only.
        if (map.size() != otherMap.size()) {
            return false;
        }
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object key = entry.getKey();
            // containsKey separates a missing key from a key mapped to null, since get returns
            // null for both.
            if (!otherMap.containsKey(key) || !equalsNullable(entry.getValue(), otherMap.get(key))) {
                return false;
            }
        }
        return true;
    }

    // ---- text, cursors, arrays ----

    /** The URL-decoded text in lower case; empty for null. */
    public static String decodeUrlToLowerCase(String text) {
        if (text == null) {
            return "";
        }
        String decoded = Uri.decode(text);
        // Locale.ROOT keeps the lower-casing the same whatever the device language is.
        return decoded == null ? "" : decoded.toLowerCase(Locale.ROOT);
    }

    public static String concatWithInt(String text, int value) {
        return text + value;
    }

    public static long getLongOrZero(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // A missing column (index -1) and an SQL NULL both read as 0.
        return index < 0 || cursor.isNull(index) ? 0L : cursor.getLong(index);
    }

    public static int[] toIntArray(Collection values) {
        int[] result = new int[values.size()];
        Iterator it = values.iterator();
        for (int i = 0; it.hasNext(); i++) {
            // Each element must be a Number: a null element throws NullPointerException, and any
            // other type throws ClassCastException.
            result[i] = ((Number) it.next()).intValue();
        }
        return result;
    }

    // ---- logging ----

    /** Log tags are capped at 23 characters. */
    public static String buildRuntimeTag(String name) {
        String tag = "TRuntime." + name;
        // "TRuntime." has 9 characters, so names longer than 14 are cut: "MediaScanner" gives
        // "TRuntime.MediaScanner" (21, kept), while "PlaybackController" gives
        // "TRuntime.PlaybackContro".
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public static void logErrorIfLoggable(String name) {
        String tag = buildRuntimeTag(name);
        // The loggable check uses the same truncated tag that the message is written under.
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, name);
        }
    }

    public static void logDebugFormat(String name, String format, Object... args) {
        String tag = buildRuntimeTag(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, args));
        }
    }

    public static void warnWithInt(String message, int value) {
        Log.w("AppUtils4", message + value);
    }

    private static boolean crashlyticsReady() {
        Context context = AppGlobals.appContext;
        // Crashlytics is used only once a FirebaseApp is initialized; before that, messages and
        // exceptions go to Logcat instead of reaching FirebaseCrashlytics.getInstance.
        return context != null && !FirebaseApp.getApps(context).isEmpty();
    }

    public static void logCrashlyticsMessage(String message) {
        if (crashlyticsReady()) {
            FirebaseCrashlytics.getInstance().log(message);
        } else {
            Log.i("AppUtils4", message);
        }
    }

    public static void recordCrashlyticsException(Throwable throwable) {
        if (crashlyticsReady()) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } else {
            Log.w("AppUtils4", throwable);
        }
    }

    // ---- coroutines ----

    /**
     * Launches block in scope. Bit 1 of defaults leaves out the context, bit 2 the start, which is
     * then CoroutineStart.DEFAULT; otherwise start is a CoroutineStart ordinal.
     */
    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // Bit 1 discards whatever context was passed, so callers may pass null there.
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // With bit 2 set, start is ignored. Otherwise it indexes CoroutineStart.values(): for
        // example, start 1 with defaults 1 launches LAZY in an empty context, and an out-of-range
        // start throws ArrayIndexOutOfBoundsException.
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, context, coroutineStart, block);
    }
}
