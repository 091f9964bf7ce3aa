package app.core;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

/**
 * A response body: its media type, a source of its bytes and, once asked for, the reader over
 * them. Closing it closes the source.
 */
public abstract class HttpResponseBody implements Closeable {
    /**
     * The character reader over the source, made on first use and kept.
     */
    public SourceReader reader;

    public abstract MediaType contentType();

    public abstract BufferedSource source();

    @Override
    public void close() throws IOException {
        ((Closeable) source()).close();
    }
}
