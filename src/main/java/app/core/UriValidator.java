package app.core;

import android.net.Uri;

import java.util.List;

/** Checks on the kind of a media uri: content uris and storage-access document uris. */
public final class UriValidator {

    private UriValidator() {
    }

    public static boolean isContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme());
    }

    /** A content uri whose path names a document or a document tree, as the storage access framework gives. */
    public static boolean isDocumentUri(Uri uri) {
        if (!isContentUri(uri)) {
            return false;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 2 && "document".equals(segments.get(0))) {
            return true;
        }
        return segments.size() >= 4 && "tree".equals(segments.get(0)) && "document".equals(segments.get(2));
    }

    /** Document uris are deleted and opened through DocumentsContract rather than MediaStore. */
    public static boolean isSmbUri(Uri uri) {
        return isDocumentUri(uri);
    }

    public static boolean isValid(Uri uri) {
        return isDocumentUri(uri);
    }
}
