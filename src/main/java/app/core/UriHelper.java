package app.core;

import android.content.ContentResolver;
import android.net.Uri;

public final class UriHelper {
    private UriHelper() {
    }

    public static boolean isFileUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme());
    }

    /** A uri of a file on this device: a file: uri or a bare path. */
    public static boolean isLocalFile(Uri uri) {
        return uri != null && (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme()));
    }
}
