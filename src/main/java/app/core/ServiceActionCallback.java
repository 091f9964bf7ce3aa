/*
 * Listener event that calls one of two EventSink methods on each listener it is invoked with,
 * chosen by the kind given at construction.
 */
package app.core;

public final class ServiceActionCallback implements ListenerEvent {

    public final int kind;

    public ServiceActionCallback(HostOwner host, androidx.media3.common.Format value, StreamFormatKey key, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        // Kind 0 maps to onPrimaryEvent; every other kind, negative ones included, maps to
        // onSecondaryEvent.
        switch (this.kind) {
            case 0:
                ((EventSink)listener).onPrimaryEvent();
                return;
            default:
                ((EventSink)listener).onSecondaryEvent();
                return;
        }
    }

}
