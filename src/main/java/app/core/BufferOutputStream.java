/*
 * Adapts an okio Buffer to java.io.OutputStream, so each written byte or byte range is appended
 * straight to the buffer, which stays reachable through the public field. Flush and close do
 * nothing, so the buffer remains usable after the stream is closed.
 */
package app.core;

import okio.Buffer;

import java.io.OutputStream;

/** A stream that writes to a buffer. */
public final class BufferOutputStream extends OutputStream {

    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        super();
        this.buffer = buffer;
    }

    @Override
    public final void write(int b) {
        buffer.writeByte(b);
    }

    @Override
    public final void write(byte[] data, int offset, int count) {
        if (data == null) {
            RuntimeChecks.throwParameterIsNull("data");
            throw null;
        }
        buffer.write(data, offset, count);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close() {
    }

    @Override
    public final String toString() {
        return buffer + ".outputStream()";
    }
}
