package app.core;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

/**
 * Gives a byte buffer back for a second read, from its start.
 */
public final class ByteBufferSource implements DataRewinder {
    public final ByteBuffer buffer;
    public final int kind;

    public ByteBufferSource(ByteBuffer buffer, int kind) {
        this.buffer = buffer;
        this.kind = kind;
    }

    @Override
    public final Object rewindAndGet() {
        this.buffer.position(0);
        return this.buffer;
    }

    @Override
    public final void cleanup() {
    }
}
