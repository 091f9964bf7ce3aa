package app.core;

/** The breadcrumb source used until analytics is available: it sees no breadcrumbs. */
public final class InitialHandlerSource implements HandlerSource {
    @Override
    public void register(EventHandler handler) {
    }
}
