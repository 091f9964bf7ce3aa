package app.core;

import java.io.IOException;

import okhttp3.OkHttpClient;

/**
 * One call of the client as its exchanges see it: the client it runs on, whether it was canceled,
 * and which halves of the current exchange are done.
 */
public final class NetCall implements HttpCall {
    public final OkHttpClient client;
    public volatile boolean canceled;
    private boolean requestDone;
    private boolean responseDone;

    public NetCall(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Records the halves of the exchange that are done. Once both are, the exchange counts as a
     * success of its connection and the next exchange starts afresh. The error is handed back.
     */
    public final IOException onExchangeDone(CallExchange exchange, boolean responseDone, boolean requestDone, IOException e) {
        boolean bothDone;
        synchronized (this) {
            if (requestDone) {
                this.requestDone = true;
            }
            if (responseDone) {
                this.responseDone = true;
            }
            bothDone = this.requestDone && this.responseDone;
            if (bothDone) {
                this.requestDone = false;
                this.responseDone = false;
            }
        }
        if (bothDone) {
            NetConnection connection = exchange.connection;
            synchronized (connection) {
                connection.successCount++;
            }
        }
        return e;
    }
}
