/*
 * Serves a MediaDataSource from a ByteBuffer held in memory, with the buffer's limit as the size.
 * readAt moves the shared buffer's position on every call, so the buffer must not be read
 * elsewhere at the same time.
 */
package app.core;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaDataSource extends MediaDataSource {
    public final ByteBuffer buffer;

    public ByteBufferMediaDataSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // Reading at or past the limit returns -1, the MediaDataSource signal for end of data.
        if (position >= this.buffer.limit()) {
            return -1;
        }

        ((Buffer) this.buffer).position((int) position);
        // Short reads near the end are clamped. For example, with limit 100, a read at position 90
        // asking for 32 bytes copies and returns 10.
        int readSize = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, readSize);
        return readSize;
    }
}
