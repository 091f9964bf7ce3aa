/*
 * Asks the package manager whether the device declares face or iris biometric hardware; each
 * answer is one system feature lookup, made afresh on every call.
 */
package app.core;

import android.content.pm.PackageManager;

/** Device features that the package manager reports from API 29. */
public final class PackageFeaturesApi29 {
    private PackageFeaturesApi29() {
    }

    public static boolean hasFace(PackageManager packageManager) {
        return packageManager.hasSystemFeature("android.hardware.biometrics.face");
    }

    public static boolean hasIris(PackageManager packageManager) {
        return packageManager.hasSystemFeature("android.hardware.biometrics.iris");
    }
}
