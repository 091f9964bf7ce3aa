/*
 * Wraps one request and response exchange of a NetCall over a StreamCodec, which does the actual
 * stream I/O. Each I/O failure goes through trackFailure, which reports it to the tracker and
 * then, under the connection's lock, decides whether the connection may take more exchanges and
 * whether the route counts as failed. finishExchange and cancel2 report completion back to the
 * call through onExchangeDone. The codec's connection is fetched again for each failure or block,
 * while the connection field keeps the one seen at construction.
 */
package app.core;

import java.io.IOException;

import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.StreamResetException;


public final class CallExchange {
    public final NetCall call;
    public boolean duplex;
    /**
     * Codec that performs stream reads, writes and cancellation for this exchange.
     */
    public final StreamCodec finder;
    public final DownloadDispatcherHelper eventListener;
    /**
     * Captured once in the constructor and read only by isDifferentHost.
     */
    public final NetConnection connection;
    public final ExchangeTracker tracker;

    public CallExchange(NetCall call, DownloadDispatcherHelper eventListener, ExchangeTracker tracker, StreamCodec finder) {
        // A null listener is rejected before any field is assigned, so a half-built exchange never
        // exists.
        if (eventListener == null) {
            Intrinsics.throwParameterIsNullNPE("eventListener");
            throw null;
        }
        this.call = call;
        this.eventListener = eventListener;
        this.tracker = tracker;
        this.finder = finder;
        this.connection = finder.connection();
    }

    /**
     * Records the failure with the tracker first, then updates the current connection's counters
     * while holding its monitor.
     */
    public final void trackFailure(IOException e) {
        this.tracker.trackFailure(e);
        NetConnection connection = this.finder.connection();
        NetCall call = this.call;
        // Counters and flags are mutated under the connection's lock, so that concurrent exchanges
        // on one connection see consistent values.
        synchronized (connection) {
            if (call == null) {
                Intrinsics.throwParameterIsNullNPE("call");
                throw null;
            }
            if (!(e instanceof StreamResetException)) {
                // Non-multiplexed connections and shut-down connections take no new exchanges.
                if (connection.http2Connection == null || e instanceof ConnectionShutdownException) {
                    connection.noNewExchanges = true;
                    // Only a connection that never completed an exchange marks its route as failed
                    // with the client.
                    if (connection.successCount == 0) {
                        NetConnection.recordFailure(call.client, connection.route, e);
                        connection.routeFailureCount++;
                    }
                }
            } else if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
                int i = connection.refusedStreamCount + 1;
                connection.refusedStreamCount = i;
                if (i > 1) {
                    connection.noNewExchanges = true;
                    connection.routeFailureCount++;
                }
            } else if (((StreamResetException) e).errorCode != ErrorCode.CANCEL || !call.canceled) {
                connection.noNewExchanges = true;
                connection.routeFailureCount++;
            }
        }
    }

    /**
     * Tracks the error, if any, and notifies the helper of a response error, then lets the call
     * decide the final exception to return; either flag may be false when only one half has
     * finished.
     */
    public final IOException finishExchange(boolean requestDone, boolean responseDone, IOException e) {
        if (e != null) {
            trackFailure(e);
        }
        DownloadDispatcherHelper eventListener = this.eventListener;
        NetCall call = this.call;
        if (responseDone) {
            if (e != null) {
                eventListener.getClass();
                DownloadDispatcherHelper.checkCallAndError(call, e);
            } else {
                eventListener.getClass();
                if (call == null) {
                    Intrinsics.throwParameterIsNullNPE("call");
                    throw null;
                }
            }
        }
        if (requestDone) {
            if (e != null) {
                eventListener.getClass();
                if (call == null) {
                    Intrinsics.throwParameterIsNullNPE("call");
                    throw null;
                }
            } else {
                eventListener.getClass();
                if (call == null) {
                    Intrinsics.throwParameterIsNullNPE("call");
                    throw null;
                }
            }
        }
        // The call may return the given exception, a different one, or null.
        return call.onExchangeDone(this, responseDone, requestDone, e);
    }

    public final void cancel() {
        this.finder.cancel();
    }

    /**
     * Records the duplex mode, requires a non-null request body, and wraps the codec's sink so
     * writes are counted against the declared content length.
     */
    public final RequestBodySink newRequestBody(NetRequest request, boolean duplex) {
        this.duplex = duplex;
        RequestBodyBase body = request.body;
        Intrinsics.checkNotNull(body);
        long contentLength = body.contentLength();
        this.eventListener.getClass();
        if (this.call == null) {
            Intrinsics.throwParameterIsNullNPE("call");
            throw null;
        }
        okio.Sink sink = this.finder.createRequestBody(request, contentLength);
        return new RequestBodySink(this, sink, contentLength);
    }

    /**
     * Unlike cancel, this also tells the call that both the request and the response are done,
     * with no error.
     */
    public final void cancel2() {
        this.finder.cancel();
        this.call.onExchangeDone(this, true, true, null);
    }

    /**
     * Flushes the request through the codec; an IOException is reported to the helper, tracked
     * against the connection, and rethrown unchecked.
     */
    public final void readResponseHeaders() {
        try {
            this.finder.finishRequest();
        } catch (IOException e) {
            this.eventListener.getClass();
            DownloadDispatcherHelper.checkCallAndError(this.call, e);
            trackFailure(e);
            throw sneakyThrow(e);
        }
    }

    /**
     * True when the tracker's address host differs from the host of the route of the connection
     * captured at construction.
     */
    public final boolean isDifferentHost() {
        return !Intrinsics.areEqual(this.tracker.address.url().host(), this.connection.route.address().url().host());
    }

    public final void noNewExchanges() {
        this.finder.connection().blockNewExchanges();
    }

    /**
     * Reads response headers from the codec and binds the resulting builder to this exchange;
     * failures are tracked and rethrown unchecked.
     */
    public final NetResponseBuilder openResponseBody(boolean expectContinue) {
        try {
            NetResponseBuilder builder = this.finder.readResponseHeaders(expectContinue);
            // The codec may return null, in which case there is no builder to bind and null is
            // returned.
            if (builder != null) {
                builder.exchange = this;
            }
            return builder;
        } catch (IOException e) {
            this.eventListener.getClass();
            if (this.call != null) {
                trackFailure(e);
                throw sneakyThrow(e);
            }
            Intrinsics.throwParameterIsNullNPE("call");
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the checked exception escapes unchanged;
        // returning RuntimeException lets callers write throw sneakyThrow(e) so the compiler sees
        // a throw.
        throw (T) thrown;
    }
}
