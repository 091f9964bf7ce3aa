package app.core;

/**
 * Delivers one DRM event to a listener with the dispatcher's event type and observer. kind 0: keys
 * loaded, 1: session acquired, 2: keys restored, 3: session released.
 */
public final class DrmEventRunnable implements Runnable {
    public final DrmEventDispatcher dispatcher;
    public final DrmEventListener listener;
    public final int kind;

    public DrmEventRunnable(DrmEventDispatcher dispatcher, DrmEventListener listener, int kind) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        DrmEventDispatcher dispatcher = this.dispatcher;
        switch (this.kind) {
            case 0:
                listener.onDrmDefaultEvent(dispatcher.eventType, dispatcher.observer);
                return;
            case 1:
                listener.onDrmSessionAcquired(dispatcher.eventType, dispatcher.observer);
                return;
            case 2:
                listener.onDrmKeysRestored(dispatcher.eventType, dispatcher.observer);
                return;
            default:
                listener.onDrmSessionReleased(dispatcher.eventType, dispatcher.observer);
                return;
        }
    }
}
