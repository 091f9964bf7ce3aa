package app.core;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;

/**
 * Byte stream read into a Buffer, with its own timeout; it must be closed after use.
 */
public interface Source extends Closeable {
    long read(Buffer sink, long byteCount);

    Timeout timeout();
}
