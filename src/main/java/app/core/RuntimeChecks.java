package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;

/**
 * The Kotlin null and equality checks of Intrinsics, plus a few device and install queries.
 */
public final class RuntimeChecks extends Intrinsics {
    private RuntimeChecks() {
    }

    /**
     * What completing a job gives while its children still run: the job completes later. A
     * CancellableJob doesn't wait for its children, so its tryComplete never gives it.
     */
    public static final Object COMPLETING_WAITING_CHILDREN = new Object();

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** A screen whose smallest width is at least 600dp counts as a tablet. */
    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /** True when Google Play installed this app. */
    public static boolean isInstalledFromStore(Context context) {
        String installer;
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                installer = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getInstallingPackageName();
            } else {
                installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            }
        } catch (Exception e) {
            return false;
        }
        return "com.android.vending".equals(installer);
    }
}
