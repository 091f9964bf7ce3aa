package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.File;

/**
 * A file or folder of the storage, reached by path or through the storage access framework: the
 * privacy folder and the lock files in it, and the folders that scans and imports walk. Each one
 * knows the folder that it was found in.
 */
public final class CoverResolver {
    private static final String BINARY = "application/octet-stream";

    public final DocumentFile document;
    public final CoverResolver parent;

    public CoverResolver(DocumentFile document, CoverResolver parent) {
        this.document = document;
        this.parent = parent;
    }

    public static CoverResolver fromFile(File file) {
        return new CoverResolver(DocumentFile.fromFile(file), null);
    }

    /** The folder that a tree uri granted by the user stands for. */
    public static CoverResolver fromTreeUri(Uri treeUri, Context context) {
        return new CoverResolver(DocumentFile.fromTreeUri(context, treeUri), null);
    }

    public static CoverResolver resolveTree(Uri treeUri, Context context) {
        return fromTreeUri(treeUri, context);
    }

    /** One document, given by a file uri or a content uri. */
    public static CoverResolver resolveDocument(Uri uri, Context context) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return fromFile(new File(uri.getPath()));
        }
        return new CoverResolver(DocumentFile.fromSingleUri(context, uri), null);
    }

    public static CoverResolver fromUri(Uri uri, Context context) {
        return resolveDocument(uri, context);
    }

    public static CoverResolver resolve(Uri uri, Context context) {
        return resolveDocument(uri, context);
    }

    public Uri getUri() {
        return document.getUri();
    }

    public String getName() {
        return document.getName();
    }

    public boolean isFile() {
        return document.isFile();
    }

    public boolean isDirectory() {
        return document.isDirectory();
    }

    public long length() {
        return document.length();
    }

    public long lastModified() {
        return document.lastModified();
    }

    public boolean canRead() {
        return document.canRead();
    }

    public boolean canWrite() {
        return document.canWrite();
    }

    public boolean exists() {
        return document.exists();
    }

    public boolean delete() {
        return document.delete();
    }

    /** Null when this is no folder or cannot be listed. */
    public CoverResolver[] listFiles() {
        if (!document.isDirectory()) {
            return null;
        }
        DocumentFile[] children = document.listFiles();
        CoverResolver[] result = new CoverResolver[children.length];
        for (int i = 0; i < children.length; i++) {
            result[i] = new CoverResolver(children[i], this);
        }
        return result;
    }

    public CoverResolver findFile(String name) {
        DocumentFile child = document.findFile(name);
        return child == null ? null : new CoverResolver(child, this);
    }

    /** A new empty file of that name in this folder; null when it cannot be made. */
    public CoverResolver createFile(String name) {
        Uri uri = document.getUri();
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            // Made directly, so that no extension is added to the name.
            File file = new File(uri.getPath(), name);
            try {
                if (!file.exists() && !file.createNewFile()) {
                    return null;
                }
            } catch (java.io.IOException e) {
                return null;
            }
            return new CoverResolver(DocumentFile.fromFile(file), this);
        }
        DocumentFile child = document.createFile(BINARY, name);
        return child == null ? null : new CoverResolver(child, this);
    }

    public CoverResolver createDirectory(String name) {
        DocumentFile child = document.createDirectory(name);
        return child == null ? null : new CoverResolver(child, this);
    }

    /** The file of that name in this folder, made when it is missing. */
    public CoverResolver resolve(String name) {
        CoverResolver file = findFile(name);
        return file != null ? file : createFile(name);
    }

    /** The .privacy folder inside this one, made when it is missing. */
    public CoverResolver resolvePrivacyFolder() {
        CoverResolver folder = findFile(".privacy");
        return folder != null ? folder : createDirectory(".privacy");
    }
}
