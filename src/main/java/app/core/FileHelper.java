package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public final class FileHelper {
    private FileHelper() {
    }

    /** The file of a file: uri. */
    public static File toFile(Uri uri) {
        return new File(uri.getPath());
    }

    /** The extension of a path with its dot, lower-cased, or "" when it has none. */
    public static String getFileExtension(String path) {
        return FileNames.getExtensionWithDot(path);
    }

    /** The folder of a path, or null when the path has no folder. */
    public static String getParentPath(String path) {
        if (path == null) {
            return null;
        }
        return new File(path).getParent();
    }

    /** Whether the uri still points at something: a file that exists, or a content row that can be read. */
    public static boolean uriExists(Uri uri, Context context) {
        if (uri == null) {
            return false;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }
}
