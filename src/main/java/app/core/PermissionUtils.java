package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Storage, media and notification permission checks, and whether a permission has been asked
 * for before (the request states kept in the "permission_config" store).
 */
public final class PermissionUtils {
    /** The last request whose outcome is still to be told (the user may be in the settings). */
    private static String pendingPermission;
    private static String pendingSource;
    private static String pendingFeature;

    private PermissionUtils() {
    }

    /**
     * Requests the permission through the app's request flow and keeps the request, so that the
     * next runPendingCallback for the permission tells its outcome.
     */
    public static void requestPermission(Activity activity, String permission, String source, String feature, boolean showDialog) {
        if (!(activity instanceof FragmentActivity)) {
            return;
        }
        pendingPermission = permission;
        pendingSource = source;
        pendingFeature = feature;
        AppVersions.requestPermissions((FragmentActivity) activity, new String[]{permission}, source, feature, showDialog, null, null, 0);
    }

    /** Tells the callback the outcome of a kept request for the permission, once, and forgets the request. */
    public static void runPendingCallback(String permission, PermissionCallback callback) {
        if (permission == null || !permission.equals(pendingPermission)) {
            return;
        }
        String source = pendingSource;
        String feature = pendingFeature;
        pendingPermission = null;
        pendingSource = null;
        pendingFeature = null;
        callback.onPermissionResult(permission, source, feature, hasPermission(permission));
    }

    public static boolean hasPermission(String permission) {
        return AppUtils4.hasPermission(permission);
    }

    public static boolean hasStoragePermission() {
        return SystemUtils.hasStoragePermission();
    }

    public static boolean hasAudioPermission() {
        return AppUtils4.hasAudioPermission();
    }

    /** The video permission or, from Android 14, access to the videos that the user selected: Checks' check. */
    public static boolean checkAndRunPermissionCallback() {
        return Checks.checkAndRunPermissionCallback();
    }

    public static boolean hasPartialMediaPermission() {
        return AppUtils4.hasPartialMediaPermission();
    }

    public static boolean isPartialAccessGranted() {
        return AppUtils4.hasPartialMediaPermission();
    }

    /** All-files access on Android 11 and later; the write permission before. */
    public static boolean hasManageStoragePermission() {
        if (Build.VERSION.SDK_INT >= 30) {
            return Environment.isExternalStorageManager();
        }
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasNotificationPermission() {
        Context context = AppGlobals.appContext;
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static String getVideoPermission() {
        return AppUtils3.getVideoPermission();
    }

    /** The permission that media reading needs: video on Android 13 and later, storage before. */
    public static String getMediaPermission() {
        return AppUtils3.getVideoPermission();
    }

    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** Whether the permission may be requested now; false without an activity. */
    public static boolean checkPermissionRequestState(Context context, String permission) {
        return context instanceof Activity && Checks.checkPermissionRequestState((Activity) context, permission);
    }

    private static String requestStateKey(String permission) {
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            return "storage_permission_request";
        } else if (AppUtils3.getAudioPermission().equals(permission)) {
            return "audio_permission_request";
        } else if (AppUtils3.getVideoPermission().equals(permission)) {
            return "video_permission_request";
        } else if (Manifest.permission.POST_NOTIFICATIONS.equals(permission)) {
            return "notification_permission_request";
        }
        return null;
    }

    /** The permission was requested before: it has a request state or a request date. */
    public static boolean hasPermissionPrompted(Context context, String permission) {
        String key = requestStateKey(permission);
        if (key == null || context == null) {
            return false;
        }
        PrefsEditor prefs = new PrefsEditor(context, "permission_config");
        return prefs.getInt(key + "_state", 0) != 0 || !prefs.getString(key + "_date", "").isEmpty();
    }
}
