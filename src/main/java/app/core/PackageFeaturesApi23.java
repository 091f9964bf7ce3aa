package app.core;

import android.content.pm.PackageManager;

/** Device features that the package manager reports from API 23. */
public final class PackageFeaturesApi23 {
    private PackageFeaturesApi23() {
    }

    public static boolean hasFingerprint(PackageManager packageManager) {
        return packageManager.hasSystemFeature("android.hardware.fingerprint");
    }
}
