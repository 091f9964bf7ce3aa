package app.core;

import android.os.Handler;

/**
 * Hands renderer events to a listener on the handler's thread. Without a listener there is no
 * handler, and events are dropped.
 */
public final class BindingHolder {
    public final Handler handler;
    public final Object listener;

    public BindingHolder(Handler handler, Object listener) {
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
