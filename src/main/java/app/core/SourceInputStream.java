/*
 * Adapts an okio source to java.io.InputStream, so bytes can be read one at a time or into an
 * array range, each byte as a value from 0 to 255 and -1 at end of stream. For the non-zero kind,
 * every call throws IOException once the source is closed. An empty buffer is refilled with up to
 * 8192 bytes from upstream before any data is returned. For kind 0, only what the Buffer already
 * holds can be read, and close does nothing.
 */
package app.core;

import okio.Buffer;
import okio.BufferedSource;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream over a Buffer (kind 0) or a RealBufferedSource (any other kind). The source must match
 * its kind, or the casts fail.
 */
public final class SourceInputStream extends InputStream {
    public final int kind;
    public final BufferedSource source;

    public SourceInputStream(BufferedSource bufferedSource, int i) {
        this.kind = i;
        this.source = bufferedSource;
    }

    @Override
    public final int available() throws IOException {
        int i = this.kind;
        BufferedSource bufferedSource = this.source;
        switch (i) {
            case 0:
                break;
            default:
                RealBufferedSource sourceReader = (RealBufferedSource) bufferedSource;
                if (sourceReader.closed) {
                    throw new IOException("closed");
                }
                return (int) Math.min(sourceReader.buffer.size(), Integer.MAX_VALUE);
        }
        // Reports only bytes that are already buffered, capped at Integer.MAX_VALUE because the
        // size is a long. It never reads from upstream.
        return (int) Math.min(((Buffer) bufferedSource).size(), Integer.MAX_VALUE);
    }

    @Override
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                // Closing a Buffer-backed stream leaves the buffer and its contents as they are.
                break;
            default:
                ((RealBufferedSource) this.source).close();
                break;
        }
    }

    @Override
    public final int read() throws IOException {
        int i = this.kind;
        BufferedSource bufferedSource = this.source;
        switch (i) {
            case 0:
                Buffer buffer2 = (Buffer) bufferedSource;
                // & 255 turns the signed byte into a value from 0 to 255. A 0xFF byte therefore
                // returns 255 rather than -1, which would look like end of stream.
                return buffer2.size() > 0 ? buffer2.readByte() & 255 : -1;
            default:
                RealBufferedSource sourceReader = (RealBufferedSource) bufferedSource;
                if (sourceReader.closed) {
                    throw new IOException("closed");
                }
                Buffer buffer22 = sourceReader.buffer;
                // Refills from upstream only when the buffer is empty; -1 from upstream means end
                // of stream.
                return (buffer22.size() != 0 || sourceReader.upstream.read(buffer22, 8192) != -1) ? buffer22.readByte() & 255 : -1;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        BufferedSource bufferedSource = this.source;
        switch (i) {
            case 0:
                // Describes the stream as its source's description followed by .inputStream().
                return ((Buffer) bufferedSource) + ".inputStream()";
            default:
                return ((RealBufferedSource) bufferedSource) + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        int i3 = this.kind;
        BufferedSource bufferedSource = this.source;
        switch (i3) {
            case 0:
                if (bArr != null) {
                    return ((Buffer) bufferedSource).read(bArr, i, i2);
                }
                Intrinsics.throwParameterIsNull("sink");
                throw null;
            default:
                if (bArr == null) {
                    Intrinsics.throwParameterIsNull("data");
                    throw null;
                }
                RealBufferedSource sourceReader = (RealBufferedSource) bufferedSource;
                if (sourceReader.closed) {
                    throw new IOException("closed");
                }
                AppUtils3.checkOffsetAndCount(bArr.length, i, i2);
                Buffer buffer2 = sourceReader.buffer;
                // At most one refill, made only when the buffer is empty; then up to i2 bytes are
                // copied from what is buffered. A call can therefore return fewer bytes than
                // requested.
                if (buffer2.size() == 0 && sourceReader.upstream.read(buffer2, 8192) == -1) {
                    return -1;
                }
                return buffer2.read(bArr, i, i2);
        }
    }
}
