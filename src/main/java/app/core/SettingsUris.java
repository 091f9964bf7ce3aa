package app.core;

import android.net.Uri;

/**
 * The content provider of the Google services settings (GServices).
 */
public final class SettingsUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    private SettingsUris() {
    }
}
