/*
 * Exposes a ByteBuffer as an InputStream, so every read, skip or reset works on the buffer's own
 * position. mark() saves that position and reset() moves back to it. The marked position is -1
 * until mark() is first called.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    /**
     * -1 means no mark has been set; mark() replaces it with a real buffer position.
     */
    public int markedPosition;
    public final ByteBuffer buffer;

    public ByteBufferInputStream(final ByteBuffer buffer) {
        this.markedPosition = -1;
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return this.buffer.remaining();
    }

    @Override
    public final synchronized void mark(final int n) {
        // The read-limit argument is ignored, and the mark stays valid however far reading goes.
        this.markedPosition = this.buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        final ByteBuffer buffer = this.buffer;
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking maps a signed byte to 0 to 255; for example, the byte -16 is returned as 240, so
        // -1 can still mean end of stream.
        return buffer.get() & 0xFF;
    }

    @Override
    public final synchronized void reset() throws IOException {
        final int markedPosition = this.markedPosition;
        if (markedPosition != -1) {
            ((Buffer) this.buffer).position(markedPosition);
            return;
        }
        // Called before any mark(), reset fails instead of moving the position.
        throw new IOException("Cannot reset to unset mark position");
    }

    @Override
    public final long skip(final long n) {
        final ByteBuffer buffer = this.buffer;
        if (!buffer.hasRemaining()) {
            return -1L;
        }
        final long min = Math.min(n, buffer.remaining());
        ((Buffer) buffer).position((int)(buffer.position() + min));
        return min;
    }

    @Override
    public final int read(final byte[] array, final int n, final int n2) {
        final ByteBuffer buffer = this.buffer;
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // At most what remains is copied; asking for 10 bytes with 4 left copies 4 and returns 4.
        final int min = Math.min(n2, buffer.remaining());
        buffer.get(array, n, min);
        return min;
    }
}
