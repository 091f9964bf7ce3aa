/*
 * Calls release() on the object it is given, cast to EventSink. Both constructors ignore their
 * arguments and keep no state.
 */
package app.core;

import app.core.ListenerEvent;

public final class ReleaseAction implements ListenerEvent {
    public ReleaseAction(EventSource source, float value) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventSink) obj).release();
    }

    public ReleaseAction() {
    }
}
