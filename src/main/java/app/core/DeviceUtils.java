package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/** Device and platform facts: memory class, storage-permission model, ROM. */
public final class DeviceUtils {
    private static long totalMemory;

    private DeviceUtils() {
    }

    /** Debug trace point; logs nothing in release builds. */
    public static void log() {
        SystemUtils.isDebugLoggerEnabled();
    }

    /** Android 11 and up grant broad file access through MANAGE_EXTERNAL_STORAGE. */
    public static boolean usesManageStorage() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static boolean usesRuntimePermissions() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /** MIUI does not show toast-type windows, so popups there use an application window. */
    public static boolean canUseAppWindow() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Total RAM in bytes, read once. */
    public static long getTotalMemory(Context context) {
        if (totalMemory == 0L) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(info);
                totalMemory = info.totalMem;
            }
        }
        return totalMemory;
    }

    public static boolean isLowRamDevice(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return activityManager != null && activityManager.isLowRamDevice();
    }

    /** Low-RAM devices and devices with under 2 GB of memory. */
    public static boolean isLowEndDevice(Context context) {
        return isLowRamDevice(context) || getTotalMemory(context) < 2L * 1024 * 1024 * 1024;
    }

    /** The HarmonyOS version, or null on any other system. */
    public static String getHarmonyOSVersion() {
        try {
            Class buildEx = Class.forName("com.huawei.system.BuildEx");
            Object brand = buildEx.getMethod("getOsBrand").invoke(null);
            if (!"harmony".equalsIgnoreCase(String.valueOf(brand))) {
                return null;
            }
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String version = (String) get.invoke(null, "hw_sc.build.platform.version");
            return version == null || version.isEmpty() ? null : version;
        } catch (Exception e) {
            return null;
        }
    }
}
