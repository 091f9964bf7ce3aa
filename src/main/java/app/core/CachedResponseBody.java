package app.core;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.cache.DiskLruCache;
import okio.BufferedSource;
import okio.Okio;

/**
 * The body of a response read from the HTTP cache: its bytes come from the cache entry's body
 * stream, and closing them closes the entry's snapshot.
 */
public final class CachedResponseBody extends ResponseBody {
    /** The index of the body stream in a cache entry. */
    public static final int ENTRY_BODY = 1;

    public final DiskLruCache.Snapshot snapshot;
    public final BufferedSource bodySource;
    public final String contentType;
    public final String contentLength;

    public CachedResponseBody(DiskLruCache.Snapshot snapshot, String contentType, String contentLength) {
        this.snapshot = snapshot;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.bodySource = Okio.buffer(new WrappedSourceStream(this, snapshot.getSource(ENTRY_BODY)));
    }

    @Override
    public MediaType contentType() {
        return contentType != null ? MediaType.parse(contentType) : null;
    }

    @Override
    public long contentLength() {
        try {
            return contentLength != null ? Long.parseLong(contentLength) : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public BufferedSource source() {
        return bodySource;
    }
}
