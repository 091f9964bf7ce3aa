/*
 * Closeable holding an exchange with a buffered source and sink. close only asks the exchange to
 * finish, with both flags true and no exception. It does not close reader or writer itself.
 */
package app.core;

import okio.BufferedSink;
import okio.BufferedSource;

import java.io.Closeable;

public final class ResourceCloser implements Closeable {
    public final CallExchange session;
    public final BufferedSource reader;
    public final BufferedSink writer;

    public ResourceCloser(CallExchange callExchange, BufferedSource bufferedSource, BufferedSink bufferedSinkLike) {
        this.session = callExchange;
        this.reader = bufferedSource;
        this.writer = bufferedSinkLike;
    }

    @Override
    public final void close() {
        this.session.finishExchange(true, true, null);
    }
}
