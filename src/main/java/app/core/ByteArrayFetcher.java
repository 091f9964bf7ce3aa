/*
 * Wraps an in-memory byte array as a Glide-style data fetcher: load converts the bytes through the
 * BytesSerializer, and getType reports that serializer's target class. The data source is always
 * LOCAL, and there is nothing to cancel or release.
 */
package app.core;

public final class ByteArrayFetcher implements AsyncJob {
    public final byte[] data;
    public final BytesSerializer source;

    public ByteArrayFetcher(byte[] data, BytesSerializer source) {
        this.data = data;
        this.source = source;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getType() {
        return this.source.getTargetClass();
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final com.bumptech.glide.load.DataSource getDataSource() {
        return com.bumptech.glide.load.DataSource.LOCAL;
    }

    @Override
    public final void load(Priority priority, DataCallback callback) {
        // Conversion runs on the calling thread, so the callback fires before load returns;
        // priority is not used.
        Object result = this.source.fromBytes(this.data);
        callback.onDataReady(result);
    }
}
