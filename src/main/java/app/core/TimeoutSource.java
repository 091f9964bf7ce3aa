/*
 * Okio source that reads from an upstream source and copies every chunk it returns into a sink,
 * closing the sink at end of stream. An IOException during a read, or an early close, calls abort
 * on the CacheEditor instead. The closed flag ensures that at most one of these, closing the sink
 * or aborting, ever happens.
 */
package app.core;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class TimeoutSource implements Source {
    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    public final BufferedSource source;
    public final CacheEditor timeoutCallback;
    public final BufferedSink sink;
    public boolean closed;

    public TimeoutSource(BufferedSource source, CacheEditor timeoutCallback, BufferedSink sink) {
        this.source = source;
        this.timeoutCallback = timeoutCallback;
        this.sink = sink;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (sink == null) {
                NullChecks.throwNullParameter("sink");
                throw null;
            }
            long length;
            try {
                length = this.source.read(sink, byteCount);
            } catch (Exception e) {
                // read() may throw an IOException it does not declare
                if (e instanceof IOException && !closed) {
                    // Setting closed first stops close and later reads from aborting again or
                    // closing the sink.
                    closed = true;
                    timeoutCallback.abort();
                }
                throw e;
            }

            if (length == -1L) {
                if (!this.closed) {
                    this.closed = true;
                    this.sink.close();
                }

                return -1L;
            } else {
                // Copies only the bytes this read appended, which sit at the end of the caller's
                // buffer. Example: a buffer holding 100 bytes that receives 30 has size 130, so
                // bytes 100 to 129 are copied.
                sink.copyTo(this.sink.buffer(), sink.size() - length, length);
                // Pushes full segments to the sink now rather than holding them until close.
                this.sink.emitCompleteSegments();
                return length;
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, so the undeclared IOException from the upstream read passes
            // through a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        // When discard returns false, the editor is aborted; the upstream source is closed in
        // every case.
        if (!this.closed && !TimeoutUtil.discard(this, TimeUnit.MILLISECONDS)) {
            this.closed = true;
            this.timeoutCallback.abort();
        }
        this.source.close();
    }

    // rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
