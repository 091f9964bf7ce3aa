package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import java.util.Locale;

/**
 * App version, permission names, dialogs, files and URIs, plus the Kotlin checks of Intrinsics.
 */
public final class AppUtils3 extends Intrinsics {
    /** Blocks the calling thread until the flow yields its first value. */
    public static <T> T firstValueBlocking(Flow<? extends T> flow) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FlowKt.first(flow, continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** The app's files directory, cached by its first reader. */
    public static String filesDirPath;

    /** The device serial number, cached by its first reader. */
    public static String deviceSn;

    /** The external cache, files, media and OBB directories, each looked up once and kept; a failed lookup is retried later. */
    public static File[] externalCacheDirs;
    public static File[] externalFilesDirs;
    public static File[] externalRootDirs;
    public static File[] storageDirs;

    public static File[] getExternalCacheDirs(Context context) {
        if (externalCacheDirs == null) {
            try {
                externalCacheDirs = context.getExternalCacheDirs();
            } catch (Exception e) {
                SystemUtils.reportCaughtException(new IllegalStateException("getExternalCacheDirs fail", e));
            }
        }
        return externalCacheDirs;
    }

    public static File[] getExternalFilesDirs(Context context) {
        if (externalFilesDirs == null) {
            try {
                externalFilesDirs = context.getExternalFilesDirs(null);
            } catch (Exception e) {
                SystemUtils.reportCaughtException(new IllegalStateException("getExternalFilesDirs fail", e));
            }
        }
        return externalFilesDirs;
    }

    private AppUtils3() {
    }

    // ---- app and device ----

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return 0;
        }
        return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The network's country code in lower case, or the locale's country when there is none. */
    public static String getRegion(Context context) {
        String country = null;
        if (context != null) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                country = telephony.getNetworkCountryIso();
            }
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toLowerCase(Locale.ROOT);
    }

    public static boolean isSdkAtLeast(int sdk) {
        return Build.VERSION.SDK_INT >= sdk;
    }

    public static boolean areNotificationsEnabled() {
        Context context = AppGlobals.appContext;
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** The volume keys can change the stream volume: false on devices with a fixed volume. */
    public static boolean canAdjustVolume(Context context) {
        android.media.AudioManager audioManager = (android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && !audioManager.isVolumeFixed();
    }

    // ---- permissions ----

    public static String getVideoPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static String getAudioPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Whether the app may read the content URI, through a persisted grant or its own access. */
    public static boolean hasUriPermission(Uri uri, Context context) {
        if (uri == null || context == null) {
            return false;
        }
        return context.checkUriPermission(uri, android.os.Process.myPid(), android.os.Process.myUid(),
                Intent.FLAG_GRANT_READ_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    // ---- activities and dialogs ----

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Shows the dialog unless the activity is gone or its state is already saved; a failure to
     * show is reported, not thrown.
     */
    public static void showDialogFragmentSafely(Context context, DialogFragment dialog, String tag) {
        Activity activity = findActivity(context);
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            return;
        }
        try {
            dialog.show(manager, tag);
        } catch (IllegalStateException e) {
            SystemUtils.reportCaughtException(e);
        }
    }

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                if (list != null) {
                    return list;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static void logEvent(String name, Bundle params) {
        if (SystemUtils.isDebugLoggerEnabled()) {
            Log.d("Analytics", name + " " + params);
        }
    }

    // ---- files and URIs ----

    /** The extension of the last path segment with its dot (".srt", as FormatRegistry holds them), or null when there is none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return null;
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        return dot > slash ? path.substring(dot) : null;
    }

    /** The path up to its last '/', or "" when there is none. */
    public static String getParentPath(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    public static String uriToString(Uri uri) {
        return uri == null ? "" : AppUtils4.decodeUrlToLowerCase(uri.toString());
    }

    public static File toFile(Uri uri) {
        return new File(uri.getPath());
    }

    /** A folder of WhatsApp's media; without the permission its sub-folders count too. */
    public static boolean isWhatsAppPath(String path, boolean hasPermission) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        String pattern = hasPermission
                ? ".*/Android/media/com.whatsapp|.*/Movies/Whatsapp|.*/WhatsApp"
                : ".*/Android/media/com.whatsapp|.*/Android/media/com.whatsapp/.*|.*/Movies/Whatsapp|.*/Movies/Whatsapp/.*|.*/WhatsApp|.*/WhatsApp/.*";
        return path.matches(pattern);
    }

    /** A name starting with '.' in its last segment. */
    public static boolean isHiddenName(String path) {
        if (path == null) {
            return false;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.startsWith(".");
    }

    /** A hidden folder (its name starts with '.'), whose media a gallery doesn't list. */
    public static boolean isPrivateDir(String path) {
        return isHiddenName(path);
    }

    /** The folder holds a .nomedia file, which asks media scanners to skip it. */
    public static boolean hasNoMediaFile(String folderPath) {
        return folderPath != null && new File(folderPath, ".nomedia").exists();
    }

    /** A folder whose media is kept out of scans by a .nomedia file. */
    public static boolean isRestrictedDir(String path) {
        return hasNoMediaFile(path);
    }

    // ---- numbers ----

    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /** A hash capacity that holds the expected number of entries without resizing. */
    public static int expandCapacity(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    // ---- suppliers ----

    /** A supplier that asks the given one once, on first use, and then returns that value. */
    public static Supplier3 memoize(final Supplier3 delegate) {
        return new Supplier3() {
            private volatile boolean initialized;
            private Object value;

            @Override
            public Object get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    public static Supplier3 wrapLite(Supplier3 delegate) {
        return memoize(delegate);
    }
}
