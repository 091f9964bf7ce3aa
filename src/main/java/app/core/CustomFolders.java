/*
 * Holds media-scan filter settings read from the permission preferences: clamped duration and size
 * thresholds, a video-by-time switch, and checks on whether a file or format qualifies. Three
 * static string sets hold ignored events and tone filters, plus an extra set that starts empty.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

public abstract class CustomFolders {
    public static final HashSet<String> ignoredEvents;
    public static final HashSet<String> toneFilters;
    public static final HashSet<String> extraFilters;

    static {
        HashSet hashSet = new HashSet();
        ignoredEvents = hashSet;
        HashSet hashSet2 = new HashSet();
        toneFilters = hashSet2;
        extraFilters = new HashSet();
        Collections.addAll(hashSet, "EVT_IO_INSTALLATION");
        Collections.addAll(hashSet2, "tone");
    }

    public static int getFilterTimeValue() {
        // Stored seconds are clamped to 30..180, with a default of 60. A value of 10 becomes 30,
        // and 500 becomes 180.
        return Math.min(Math.max(30, AppVersions.getPermissionPrefs().getInt("scan_filter_time_value", 60)), 180);
    }

    public static long getFilterTimeThresholdMillis() {
        // The filter is on by default, so 60 seconds gives 60000 ms. With the switch off, a fixed
        // 999 is returned.
        return AppVersions.getPermissionPrefs().getBoolean("scan_filter_by_time", true) ? getFilterTimeValue() * 1000L : 999L;
    }

    public static long getFilterSizeBytes() {
        // Size is in KB, clamped to 10..200 and multiplied by 1024, so the default of 100 gives
        // 102400 bytes. When disabled, 1024 is returned.
        return AppVersions.getPermissionPrefs().getBoolean("scan_filter_by_length", true) ? getFilterSizeValue() * 1024L : 1024L;
    }

    public static int getFilterSizeValue() {
        return Math.min(Math.max(10, AppVersions.getPermissionPrefs().getInt("scan_filter_size_value", 100)), 200);
    }

    public static boolean isValidMedia(FileItem fileItem) {
        // Null, missing, non-regular and zero-length files are all rejected.
        return fileItem != null && fileItem.exists() && fileItem.isFile() && fileItem.length() > 0;
    }

    public static boolean shouldFilterVideoByTime() {
        SharedPreferences prefs = AppVersions.getPermissionPrefs();
        Context context = AppGlobals.appContext;
        long currentInstallTime = AppVersions.getFirstInstallTime(context);
        long lastModifiedTime = 0L;
        String packageName = context.getPackageName();
        try {
            // If the lookup throws, lastModifiedTime stays 0, so the default below is true only if
            // the install time is also 0.
            lastModifiedTime = context.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An explicit preference wins. Otherwise the default is true only when the first-install
        // time equals the package's last update time.
        return prefs.getBoolean("scan_filter_video_by_time", currentInstallTime == lastModifiedTime);
    }

    public static boolean isAllowedFormat(String str) {
        // Null or empty names are rejected. Any exception while checking the extension is logged
        // as a "file_format" event and also yields false.
        try {
            if (TextUtils.isEmpty(str)) {
                return false;
            }
            return !FormatRegistry.excludedExtensions.contains(FileNames.getExtensionWithDot(str));
        } catch (Exception e) {
            String str2 = Analytics.tag;
            Analytics.logEvent(e.toString(), "file_format");
            e.toString();
            return false;
        }
    }
}
