package app.core;

/**
 * Kind 0 sends the primary event and any other kind sends the secondary one. The constructor keeps
 * only kind.
 */
public final class EventDispatcher implements ListenerEvent {
    public final int kind;

    public EventDispatcher(HostOwner hostOwner, DataSpecBuilder dataSpecBuilder, MediaSample mediaSample, int i10) {
        this.kind = i10;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((EventSink) obj).onPrimaryEvent();
                return;
            default:
                ((EventSink) obj).onSecondaryEvent();
                return;
        }
    }
}
