package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

/**
 * A response body: its media type, a source of its bytes and, once asked for, the reader over
 * them. Closing it closes the source.
 */
public abstract class oe4 implements Closeable {
    /**
     * The character reader over the source, made on first use and kept.
     */
    public SourceReader D;

    public abstract MediaType B();

    public abstract BufferedSource G();

    @Override
    public void close() throws IOException {
        ((Closeable) G()).close();
    }
}
