/*
 * Sends part of a byte array as an OkHttp request body, turning the app's MediaType into OkHttp's
 * by parsing its string form.
 */
package app.core;

import java.io.IOException;

import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body over byteCount bytes of an array, starting at offset.
 */
public final class ByteArrayRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final byte[] bytes;
    public final int byteCount;
    public final int offset;

    public ByteArrayRequestBody(MediaType mediaType, byte[] bytes, int byteCount, int offset) {
        this.mediaType = mediaType;
        this.bytes = bytes;
        this.byteCount = byteCount;
        this.offset = offset;
    }

    @Override
    public final okhttp3.MediaType contentType() {
        // A null media type leaves the request without a Content-Type.
        return this.mediaType == null ? null : okhttp3.MediaType.parse(this.mediaType.toString());
    }

    @Override
    public final long contentLength() {
        return this.byteCount;
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // Writes byteCount bytes from offset, so offset plus byteCount must stay within the array.
        sink.write(this.bytes, this.offset, this.byteCount);
    }
}
