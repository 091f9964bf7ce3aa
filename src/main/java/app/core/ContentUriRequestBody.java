/*
 * OkHttp gets the type and length from the first two methods, and writeTo opens a fresh stream
 * from the resolver on every call, so writing the body twice reads the content twice from its
 * start.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * A request body that streams the content behind a content Uri.
 */
public final class ContentUriRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final ContentResolver contentResolver;
    public final Uri uri;

    public ContentUriRequestBody(MediaType mediaType, ContentResolver contentResolver, Uri uri) {
        this.mediaType = mediaType;
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final MediaType contentType() {
        return mediaType;
    }

    /**
     * The length that the provider reports, or -1 when it reports none.
     */
    @Override
    public final long contentLength() {
        // The descriptor is opened only to read its length and is closed by try-with-resources;
        // getLength itself may return AssetFileDescriptor.UNKNOWN_LENGTH, which is -1.
        try (AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r")) {
            return descriptor == null ? -1L : descriptor.getLength();
        } catch (IOException | RuntimeException e) {
            return -1L;
        }
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        InputStream input = contentResolver.openInputStream(uri);
        if (input == null) {
            throw new IOException("Can not open " + uri);
        }
        // Closing the Okio source also closes the resolver's stream, even when writeAll fails.
        try (Source source = Okio.source(input)) {
            sink.writeAll(source);
        }
    }
}
