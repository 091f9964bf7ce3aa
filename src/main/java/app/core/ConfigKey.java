package app.core;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

/**
 * Lookups in the shared image store.
 */
public final class ConfigKey {
    private ConfigKey() {
    }

    /** The content uri of a stored image with that display name; null when there is none. */
    public static Uri findExistingImage(Context context, String displayName) {
        Uri collection = MediaStore.Images.Media.getContentUri(Build.VERSION.SDK_INT >= 29 ? "external_primary" : "external");
        Cursor cursor = context.getApplicationContext().getContentResolver().query(collection,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DISPLAY_NAME + " = ?",
                new String[]{displayName}, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? ContentUris.withAppendedId(collection, cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
