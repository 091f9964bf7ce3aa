/*
 * Backs the storage access framework in tests with the real files under
 * Environment.getExternalStorageDirectory(). Document ids are mapped to files by file() and back
 * by id(), so every URI the app builds or gets back names a real path. query() answers both a
 * single document and a folder's children with rows built by addRow(), and call() handles the
 * create and delete requests that DocumentsContract sends. install() has to run before the app
 * resolves this authority.
 */
package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test-side stand-in for Android's external storage documents provider (authority
 * "com.android.externalstorage.documents"), which Robolectric lacks: the storage access framework's view of the
 * primary volume. Document ids are "primary:" plus the path under Environment.getExternalStorageDirectory(), as on a
 * device; the files are the real files there. It answers what DocumentsContract and DocumentFile send: queries of a
 * document and of a folder's children, opening a document, and the calls that create and delete one.
 */
public final class ExternalStorageDocumentsStandIn extends ContentProvider {

    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String ROOT = "primary";

    /** Registers a fresh stand-in with Robolectric and returns it. */
    public static ExternalStorageDocumentsStandIn install() {
        // setupContentProvider creates the provider, attaches it and registers it under the
        // authority.
        return Robolectric.setupContentProvider(ExternalStorageDocumentsStandIn.class, AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Ids that do not start with "primary:" count as unknown documents. For example,
     * "primary:Music/a.mp3" maps to Music/a.mp3 under the storage root, and a bare "primary:" maps
     * to the root itself.
     */
    private static File file(String documentId) throws FileNotFoundException {
        if (documentId == null || !documentId.startsWith(ROOT + ":")) {
            throw new FileNotFoundException(documentId);
        }
        String path = documentId.substring(ROOT.length() + 1);
        File root = Environment.getExternalStorageDirectory();
        return path.isEmpty() ? root : new File(root, path);
    }

    /**
     * This is the inverse of file(): it cuts the root path and its separator, so the root maps to
     * "primary:". It expects the file to lie under the root.
     */
    private static String id(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        return ROOT + ":" + (path.equals(root) ? "" : path.substring(root.length() + 1));
    }

    private static void addRow(MatrixCursor cursor, File file) {
        boolean dir = file.isDirectory();
        // Every row may be deleted and renamed; folders also accept new children, and files accept
        // writes.
        int flags = Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME
                | (dir ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, id(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, dir ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The default columns are used when the caller asks for no projection.
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{Document.COLUMN_DOCUMENT_ID,
                Document.COLUMN_DISPLAY_NAME, Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE,
                Document.COLUMN_LAST_MODIFIED});
        try {
            List<String> segments = uri.getPathSegments();
            // A children query's path ends in "children", for both tree and document URIs.
            boolean children = "children".equals(segments.get(segments.size() - 1));
            // Document URIs, including tree-based ones that have a "document" segment, give the
            // document's id; a bare tree URI gives the tree's root id.
            File file = file(DocumentsContract.isDocumentUri(getContext(), uri) || uri.getPathSegments().contains("document")
                    ? DocumentsContract.getDocumentId(uri) : DocumentsContract.getTreeDocumentId(uri));
            if (children) {
                // listFiles gives null for a plain file or an unreadable folder, which leaves the
                // cursor empty.
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        addRow(cursor, child);
                    }
                }
            } else if (file.exists()) {
                addRow(cursor, file);
            }
        } catch (FileNotFoundException e) {
            // An unknown document has no rows, as the system's provider answers.
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode string, such as "r" or "rw", is parsed into ParcelFileDescriptor's flags, and
        // the real file is opened.
        return ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // DocumentsContract passes the target document's URI in the extras under "uri".
        Uri uri = extras.getParcelable("uri");
        try {
            File file = file(DocumentsContract.getDocumentId(uri));
            Bundle out = new Bundle();
            if ("android:createDocument".equals(method)) {
                // The display name is used as given, so a name that already exists makes the
                // create fail.
                File created = new File(file, extras.getString(Document.COLUMN_DISPLAY_NAME));
                boolean made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))
                        ? created.mkdirs() : created.createNewFile();
                if (!made) {
                    throw new IllegalStateException("cannot create " + created);
                }
                // The new document is returned as a tree-based URI that keeps the parent's tree,
                // so the caller can go on working inside it.
                out.putParcelable("uri", DocumentsContract.buildDocumentUriUsingTree(uri, id(created)));
            } else if ("android:deleteDocument".equals(method)) {
                if (!file.delete()) {
                    throw new IllegalStateException("cannot delete " + file);
                }
            } else {
                throw new UnsupportedOperationException(method);
            }
            return out;
        } catch (IOException e) {
            // An IOException from createNewFile is rethrown unchecked, because call() cannot
            // declare it.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        try {
            return file(DocumentsContract.getDocumentId(uri)).isDirectory() ? Document.MIME_TYPE_DIR : "application/octet-stream";
        } catch (FileNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Inserts, updates and deletes through the plain provider calls are refused; deletion goes
        // through call() instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
