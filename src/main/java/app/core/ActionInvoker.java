package app.core;

public final class ActionInvoker implements ListenerEvent {

    // The constructor arguments are not used.
    public ActionInvoker(int i, HostOwner hostOwner, boolean z) {
    }

    @Override
    public final void invoke(Object obj) {
        ((EventSink) obj).dispatch();
    }
}
