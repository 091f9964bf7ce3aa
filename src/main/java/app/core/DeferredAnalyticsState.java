package app.core;

import java.util.ArrayList;

/**
 * The crash reporter's link to analytics, which arrives later: the event logger and breadcrumb
 * source in use, and the breadcrumb handlers registered before the real source exists.
 */
public final class DeferredAnalyticsState {
    public volatile AppEventLogger eventLogger;
    public volatile HandlerSource handlerSource;
    public final ArrayList pendingHandlers = new ArrayList();

    public DeferredAnalyticsState(AppEventLogger eventLogger) {
        this.eventLogger = eventLogger;
        this.handlerSource = new InitialHandlerSource();
    }
}
