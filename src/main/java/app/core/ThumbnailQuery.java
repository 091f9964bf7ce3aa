package app.core;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the stored thumbnail of a media item; the cursor holds the thumbnail's file path.
 */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
