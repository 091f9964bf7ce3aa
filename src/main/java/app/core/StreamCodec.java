package app.core;

import java.io.IOException;

import okio.Sink;

/**
 * Writes a call's request and reads its response on one connection, in the connection's protocol.
 */
public interface StreamCodec {
    NetConnection connection();

    Sink createRequestBody(NetRequest request, long contentLength);

    void finishRequest() throws IOException;

    /** The response's headers read into a builder; null when only a 100-continue arrived. */
    NetResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;

    void cancel();
}
