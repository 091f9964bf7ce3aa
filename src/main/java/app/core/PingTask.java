/*
 * Sends WebSocket pings on a schedule and fails the socket when the previous ping got no pong.
 * Under the session lock, getDuration checks for failure and for a writer, captures pongCounter if
 * a pong is still awaited, then increments the counter and sets awaitingPong. Writing the frame or
 * failing the socket happens after the lock is released.
 */
package app.core;

import okio.ByteString;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Periodic WebSocket ping. getDuration always returns interval as the delay before the next run, even
 * when nothing was sent.
 */
public final class PingTask extends PreferenceItem {
    public final long interval;

    public final WebSocketSession webSocket;

    public PingTask(String name, long interval, WebSocketSession webSocket) {
        super(name, true);
        this.interval = interval;
        this.webSocket = webSocket;
    }

    @Override
    public final long getDuration() {
        WebSocketSession webSocket = this.webSocket;
        ping:
        {
            WebSocketWriter writer;
            int failedSequenceNumber;
            // Holding the session monitor keeps the check and the counter update atomic with
            // respect to other code that synchronizes on the same session.
            synchronized (webSocket) {
                if (webSocket.failed) {
                    break ping;
                }
                writer = webSocket.writer;
                if (writer == null) {
                    break ping;
                }
                // a still-pending pong means the previous ping went unanswered
                if (webSocket.awaitingPong) {
                    // Example: awaitingPong true with pongCounter 4 gives a message saying the
                    // timeout came after 3 successful ping/pongs.
                    failedSequenceNumber = webSocket.pongCounter;
                } else {
                    failedSequenceNumber = -1;
                }
                webSocket.pongCounter++;
                webSocket.awaitingPong = true;
            }

            // On a missed pong the socket is failed and no new ping is sent, although the counter
            // was still incremented above.
            if (failedSequenceNumber != -1) {
                webSocket.failWebSocket(new SocketTimeoutException(StringHelper.appendTail(new StringBuilder("sent ping but didn't receive pong within ")
                        .append(webSocket.pingIntervalMillis).append("ms (after "), failedSequenceNumber - 1, " successful ping/pongs)")), null);
            } else {
                try {
                    ByteString payload = ByteString.EMPTY;
                    if (payload == null) {
                        NullSafety.throwParameterIsNull("payload");
                        throw null;
                    }

                    // Opcode 9 is the WebSocket ping frame, sent here with an empty payload.
                    writer.sendFrame(9, payload);
                } catch (IOException ioex) {
                    // A write failure fails the whole socket; the method still returns interval
                    // afterwards.
                    webSocket.failWebSocket(ioex, null);
                }
            }
        }

        return this.interval;
    }
}
