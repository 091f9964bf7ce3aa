/*
 * Static device checks for the app: touchscreen support, whether the Google services framework
 * package is installed, whether a Google account picker activity exists, and toggling the remote
 * control receiver component. The account picker check keeps its answer in a static field and can
 * also persist a positive answer in the default preferences. Most calls go through the application
 * singleton's package manager.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.receiver.RemoteControlClientReceiver;

import java.util.HashSet;
import java.util.regex.Pattern;

public abstract class DeviceUtil {
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getPath();
    public static Boolean accountPickerAvailable = null;
    public static final Pattern sdcardPattern = Pattern.compile("^/storage/sdcard(\\d+)/*$");
    public static boolean hasTouchscreen;

    static {
        HashSet models = new HashSet();
        models.add("HTC One V");
        models.add("HTC One S");
        models.add("HTC One X");
        models.add("HTC One XL");
        models.contains(Build.MODEL);
        try {
            // If the application instance is not yet set, the resulting NullPointerException is
            // caught and the device is treated as having no touchscreen.
            hasTouchscreen = LarkPlayerApplication.instance.getPackageManager().hasSystemFeature("android.hardware.touchscreen");
        } catch (NullPointerException unused) {
            hasTouchscreen = false;
        }
        if (!TextUtils.equals(Build.BRAND, "Swisscom")) {
            TextUtils.equals(Build.BOARD, "sprint");
        }
    }

    /**
     * Returns true when the package lookup succeeds and false when the package manager reports the
     * name as not found.
     */
    public static boolean isGsfInstalled() {
        try {
            LarkPlayerApplication.instance.getPackageManager().getPackageInfo("com.google.android.gsf", 4);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    /**
     * Checks three sources in order: the in-memory answer, the persisted flag, and finally a scan
     * of the activities that resolve the security email intent.
     */
    public static boolean isAccountPickerAvailable(Context context) {
        Boolean bool = accountPickerAvailable;
        if (bool != null) {
            return bool.booleanValue();
        }
        // Result of an earlier lookup is persisted in the default preferences
        boolean storedFlag = ((AppComponent2) (DaggerApplication) context.getApplicationContext().getSystemService("DaggerService")).preferenceStore()
                .get(context.getPackageName() + "_preferences").sharedPreferences.getBoolean("isAccountPickerActivityAvailable", false);
        // Only a stored true ends the lookup here; a missing key reads as false and falls through
        // to the scan.
        if (storedFlag) {
            accountPickerAvailable = true;
            return true;
        }
        PackageManager packageManager = context.getPackageManager();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(AppUtils.getSecurityEmailIntent(), 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // An activity matches only if its name starts with the Google services package prefix
            // and ends with AccountPickerActivity.
            if (activityInfo != null && activityInfo.name.startsWith("com.google.android.gms") && activityInfo.name.endsWith("AccountPickerActivity")) {
                accountPickerAvailable = true;
                PrefsEditor prefs = ((AppComponent2) (DaggerApplication) context.getApplicationContext().getSystemService("DaggerService")).preferenceStore()
                        .get(context.getPackageName() + "_preferences");
                // Persisting the positive result lets a later process skip the activity scan.
                prefs.putBoolean("isAccountPickerActivityAvailable", true);
                prefs.apply();
                return true;
            }
        }
        // A negative result is kept only in memory, so each new process scans again.
        accountPickerAvailable = false;
        return false;
    }

    public static void setRemoteControlEnabled(boolean enabled) {
        try {
            // Enabled maps to state 1 and disabled to state 2; any exception is reported instead
            // of thrown.
            LarkPlayerApplication.instance.getPackageManager().setComponentEnabledSetting(new ComponentName(LarkPlayerApplication.instance, RemoteControlClientReceiver.class), enabled ? 1 : 2, 1);
        } catch (Exception e) {
            SystemUtils.reportCaughtException(e);
        }
    }
}
