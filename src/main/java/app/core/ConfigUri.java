package app.core;

import android.net.Uri;

/**
 * The settings source that measurement flags are registered under.
 */
public final class ConfigUri {
    private static final Uri URI = Uri.parse("content://app.core.measurement/settings");

    public static Uri getUri() {
        return URI;
    }

    public static Uri getContentUri() {
        return URI;
    }

    public static Uri contentUri() {
        return URI;
    }

    public static Uri get() {
        return URI;
    }
}
