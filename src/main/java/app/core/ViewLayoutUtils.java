package app.core;

import android.os.Build;

/**
 * Layout facts of the platform that views read once: whether it sizes text to fit by itself.
 */
public final class ViewLayoutUtils {
    public static final boolean enabled = Build.VERSION.SDK_INT >= 27;

    private ViewLayoutUtils() {
    }
}
