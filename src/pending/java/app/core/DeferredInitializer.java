package app.core;

public final class DeferredInitializer implements Disposable {
    public final ServiceContext callback;

    /**
     * The relay is launched in the constructor. dispose() does nothing, so disposing does not undo
     * the launch.
     */
    public DeferredInitializer(AppHelper3 clients, ServiceContext callback) {
        this.callback = callback;
        ScopedProvider2.launch(new PlaybackEventRelay(9, clients));
    }

    @Override
    public final void dispose() {
    }
}
