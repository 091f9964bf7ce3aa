package app.core;

import android.content.ContentResolver;

/**
 * Fetchers over a ContentResolver: type 0 gives AssetFileDescriptors, 1 ParcelFileDescriptors, any
 * other type InputStreams.
 */
public final class ContentUriFetcherFactory implements UriLoaderFactory {
    public final int type;
    public final ContentResolver contentResolver;

    public ContentUriFetcherFactory(int type, ContentResolver contentResolver) {
        this.type = type;
        this.contentResolver = contentResolver;
    }
}
