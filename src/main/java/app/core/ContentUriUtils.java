package app.core;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

/**
 * Keeps the access that the user granted to a picked document tree across restarts.
 */
public final class ContentUriUtils {
    private ContentUriUtils() {
    }

    public static void handleResultUri(ContentResolver contentResolver, Uri uri) {
        contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }
}
