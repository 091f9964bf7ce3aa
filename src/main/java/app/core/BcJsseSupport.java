package app.core;

import android.content.ContentResolver;
import android.net.Uri;

public final class BcJsseSupport {
    private BcJsseSupport() {
    }

    /** Keeps read and write access to a picked document across restarts. */
    public static void persistUriPermission(ContentResolver contentResolver, Uri uri) {
        contentResolver.takePersistableUriPermission(uri, 3);
    }
}
