package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Helpers over content and document URIs.
 */
public final class UriUtils {
    private UriUtils() {
    }

    /**
     * The file path that a storage document URI stands for: "primary:Music/a.mp3" lies on the
     * primary external storage, "1A2B-3C4D:Music" on that volume under /storage. File URIs give
     * their own path; other URIs their path as it is.
     */
    public static String getFilePath(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!"com.android.externalstorage.documents".equals(uri.getAuthority())) {
            return uri.getPath();
        }
        String documentId = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            documentId = DocumentsContract.getDocumentId(uri);
        } else if (DocumentsContract.isTreeUri(uri)) {
            documentId = DocumentsContract.getTreeDocumentId(uri);
        }
        if (documentId == null) {
            return uri.getPath();
        }
        int colon = documentId.indexOf(':');
        String volume = colon < 0 ? documentId : documentId.substring(0, colon);
        String relative = colon < 0 ? "" : documentId.substring(colon + 1);
        File root = "primary".equalsIgnoreCase(volume)
                ? Environment.getExternalStorageDirectory()
                : new File("/storage", volume);
        return relative.isEmpty() ? root.getPath() : new File(root, relative).getPath();
    }
}
