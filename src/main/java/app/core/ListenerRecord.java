package app.core;

import android.os.Handler;

/**
 * A session listening on a handler; once released it is told of no more events.
 */
public final class ListenerRecord {
    public final Handler handler;
    public final PlayerSession session;
    public boolean released;

    public ListenerRecord(Handler handler, PlayerSession session) {
        this.handler = handler;
        this.session = session;
    }

    public void release() {
        released = true;
    }
}
