package app.core;

/**
 * Follows the sessions of the apps that the measurement service uploads for. It is one of the service's upload components and needs no work to initialize.
 */
public final class SessionManager extends InitializableComponent {
    public SessionManager(AnalyticsService service) {
        super(service);
    }

    @Override
    public final void onInitialize() {
    }
}
