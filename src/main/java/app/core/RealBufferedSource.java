package app.core;

import okio.Buffer;
import okio.BufferedSource;
import okio.Source;

/**
 * A buffered source over an upstream Source: bytes are pulled from upstream into buffer as reads
 * need them; closed is set once the source is closed.
 */
public abstract class RealBufferedSource implements BufferedSource {
    public final Buffer buffer = new Buffer();
    public final Source upstream;
    public boolean closed;

    public RealBufferedSource(Source upstream) {
        this.upstream = upstream;
    }
}
