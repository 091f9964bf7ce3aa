/*
 * Forwards one event to an EventSink cast from the argument, choosing which pair of EventSink
 * callbacks to run by the mode given at construction. The constructor stores only the mode and
 * ignores its other arguments.
 */
package app.core;

public final class ActionDispatcher2 implements ListenerEvent {
    public final int mode;

    public ActionDispatcher2(HostOwner hostOwner, String name, long firstValue, long secondValue, int mode) {
        this.mode = mode;
    }

    @Override
    public final void invoke(Object obj) {
        // Mode 0 runs the primary pair and every other value runs the secondary pair, each in a
        // fixed order: the event callback first, then its detail callback.
        switch (this.mode) {
            case 0:
                EventSink sink = (EventSink) obj;
                sink.onPrimaryEvent();
                sink.onPrimaryEventDetail();
                return;
            default:
                EventSink otherSink = (EventSink) obj;
                otherSink.onSecondaryEvent();
                otherSink.onSecondaryEventDetail();
                return;
        }
    }
}
