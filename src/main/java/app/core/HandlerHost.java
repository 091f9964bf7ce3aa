package app.core;

import android.os.Handler;

/**
 * Owns the handler that change notices are posted to.
 */
public class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
