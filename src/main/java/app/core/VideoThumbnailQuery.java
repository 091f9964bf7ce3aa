/*
 * Looks up the file path of a video's thumbnail in MediaStore, using the last path segment of the
 * given URI as the video id.
 */
package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailQuery implements ThumbnailQuery {
    public static final String[] THUMBNAIL_COLUMNS = {"_data"};
    public final ContentResolver resolver;

    public VideoThumbnailQuery(ContentResolver contentResolver) {
        this.resolver = contentResolver;
    }

    @Override
    public final Cursor query(Uri uri) {
        // For a URI ending in /42, the selection becomes kind = 1 AND video_id = 42;
        // ContentResolver.query may return null.
        return this.resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, THUMBNAIL_COLUMNS, "kind = 1 AND video_id = ?", new String[]{uri.getLastPathSegment()}, null);
    }
}
