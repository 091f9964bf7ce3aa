package app.core;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {
    public final CallExchange session;
    public final BufferedSourceLike reader;
    public final BufferedSinkLike writer;

    public ResourceCloser(CallExchange callExchange, BufferedSourceLike bufferedSource, BufferedSinkLike bufferedSinkLike) {
        this.session = callExchange;
        this.reader = bufferedSource;
        this.writer = bufferedSinkLike;
    }

    @Override
    public final void close() {
        // Ends the exchange with both flags true and no error. reader and writer are not closed
        // here.
        this.session.finishExchange(true, true, null);
    }
}
