package app.core;

public final class DeferredInitializer implements Disposable {
    public final ServiceContext callback;

    /**
     * The relay's scoped provider is made in the constructor and not kept. dispose() does nothing.
     */
    public DeferredInitializer(AppHelper3 clients, ServiceContext callback) {
        this.callback = callback;
        ScopedProvider2.provider(new PlaybackEventRelay(9, clients));
    }

    @Override
    public final void dispose() {
    }
}
