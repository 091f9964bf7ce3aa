package app.core;

import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Document-tree uris of the device storage.
 */
public final class StorageUris {
    /**
     * The tree of the primary storage's root. One instance, so callers may compare by reference.
     */
    private static final Uri ROOT_TREE_URI =
            DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:");

    private StorageUris() {
    }

    public static Uri getRootTreeUri() {
        return ROOT_TREE_URI;
    }
}
