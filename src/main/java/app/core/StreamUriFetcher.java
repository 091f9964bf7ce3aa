/*
 * Turns a Uri into an InputStream through the ContentResolver for the loader, and closes that
 * stream when the data is released.
 */
package app.core;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Opens a Uri as an InputStream. */
public final class StreamUriFetcher extends UriFetcher {
    public StreamUriFetcher(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        InputStream stream = contentResolver.openInputStream(uri);
        // A null stream becomes a FileNotFoundException that names the uri, so the caller gets a
        // failed load instead of null data.
        if (stream == null) {
            throw new FileNotFoundException("InputStream is null for " + uri);
        }
        return stream;
    }

    @Override
    public final void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public final Class getType() {
        return InputStream.class;
    }
}
