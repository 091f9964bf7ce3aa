package app.core;

import java.io.IOException;

import okhttp3.Response;

/**
 * One web socket's state as its ping task sees it: the frame writer (null once the socket fails),
 * whether a ping still waits for its pong, and how many pings were sent.
 */
public final class WebSocketSession {
    public final long pingIntervalMillis;
    public WebSocketWriter writer;
    public boolean failed;
    public boolean awaitingPong;
    public int pongCounter;
    public Exception failure;

    public WebSocketSession(WebSocketWriter writer, long pingIntervalMillis) {
        this.writer = writer;
        this.pingIntervalMillis = pingIntervalMillis;
    }

    /** Marks the socket failed once, keeps the cause, and closes its writer. */
    public final void failWebSocket(Exception e, Response response) {
        WebSocketWriter writerToClose;
        synchronized (this) {
            if (this.failed) {
                return;
            }
            this.failed = true;
            this.failure = e;
            writerToClose = this.writer;
            this.writer = null;
        }
        if (writerToClose != null) {
            try {
                writerToClose.close();
            } catch (IOException ignored) {
            }
        }
    }
}
