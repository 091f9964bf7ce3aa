/*
 * Every write and flush passes through to the delegate. The first IOException, or a successful
 * close, is reported to the exchange once through complete.
 */
package app.core;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/**
 * Writes a request body through the codec's sink, checking it against the declared length (-1 for
 * unknown), and finishes the request half of the exchange when the body is closed or fails.
 */
public final class RequestBodySink extends ForwardingSink {
    public final CallExchange exchange;
    public final long contentLength;
    private long bytesReceived;
    private boolean completed;
    private boolean closed;

    public RequestBodySink(CallExchange exchange, Sink delegate, long contentLength) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Rejects a write that would overrun the declared length before any byte is written. For
        // example, with length 10 and 8 received, writing 3 throws "expected 10 bytes but received
        // 11".
        if (contentLength != -1L && bytesReceived + byteCount > contentLength) {
            throw new ProtocolException("expected " + contentLength + " bytes but received " + (bytesReceived + byteCount));
        }
        try {
            super.write(source, byteCount);
            // Counted only after the delegate accepts the bytes, so a failed write does not count
            // toward the length.
            bytesReceived += byteCount;
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            super.flush();
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        // Set before the length check, so a second close returns quietly even when the first one
        // threw.
        closed = true;
        if (contentLength != -1L && bytesReceived != contentLength) {
            throw new ProtocolException("unexpected end of stream");
        }
        try {
            super.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    private IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        // Guards the exchange so it is finished only once; later errors are returned unchanged.
        completed = true;
        return exchange.finishExchange(true, false, e);
    }
}
