package app.core;

import java.io.Closeable;

/**
 * Byte stream read into a Buffer2, with its own timeout; it must be closed after use.
 */
public interface Source extends Closeable {
    long read(Buffer2 sink, long byteCount);

    IoTimeout timeout();
}
