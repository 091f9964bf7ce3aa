package app.core;

import android.os.Build;

/** Where the device's maximum screen brightness is read from. */
public final class BrightnessSupport {
    private BrightnessSupport() {
    }

    /** Before Android P the hidden PowerManager.BRIGHTNESS_ON field gives the maximum. */
    public static boolean readsBrightnessOnField() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P;
    }
}
