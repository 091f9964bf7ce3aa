package app.core;

import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Paths and files: names, parents, existence, sizes, and writing text.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean fileExists(String path) {
        return exists(path);
    }

    /** The last path segment, or the whole text when there is no '/'. */
    public static String getName(String path) {
        if (path == null) {
            return null;
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileName(String path) {
        return getName(path);
    }

    /** The path up to its last '/', or "" when there is none. */
    public static String getParentPath(String path) {
        if (path == null) {
            return "";
        }
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    /** The extension after the last dot of the last segment, without the dot; "" when none. */
    public static String getFileExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot + 1) : "";
    }

    /** The file path of a file URI or a bare path; null for other URIs. */
    public static String uriToPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        return scheme == null || "file".equals(scheme) ? uri.getPath() : null;
    }

    /** The total size in bytes of the file, or of everything under the folder. */
    public static long getFolderSize(String path) {
        return path == null ? 0L : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    /** Replaces the file's content with the text in UTF-8. */
    public static void writeText(File file, String text) throws IOException {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }

    /**
     * Whether a folder tree that the user granted, and that the app still holds, contains the
     * path. A tree id "primary:Music" stands for the Music folder of the primary storage; another
     * volume id for /storage/<id>.
     */
    public static boolean hasFolderPermission(String path) {
        if (path == null || AppGlobals.getAppContext() == null) {
            return false;
        }
        String lowerPath = path.toLowerCase(java.util.Locale.ROOT);
        for (UriPermission permission : AppGlobals.getAppContext().getContentResolver().getPersistedUriPermissions()) {
            if (!permission.isReadPermission()) {
                continue;
            }
            String treeId;
            try {
                treeId = DocumentsContract.getTreeDocumentId(permission.getUri());
            } catch (IllegalArgumentException e) {
                continue;
            }
            int colon = treeId.indexOf(':');
            String volumeId = colon < 0 ? treeId : treeId.substring(0, colon);
            String relative = colon < 0 ? "" : treeId.substring(colon + 1);
            String root = "primary".equals(volumeId)
                    ? Environment.getExternalStorageDirectory().getPath()
                    : "/storage/" + volumeId;
            String treePath = (relative.isEmpty() ? root : root + "/" + relative).toLowerCase(java.util.Locale.ROOT);
            if (lowerPath.equals(treePath) || lowerPath.startsWith(treePath + "/")) {
                return true;
            }
        }
        return false;
    }
}
