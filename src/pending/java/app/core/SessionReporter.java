package app.core;

import java.util.concurrent.Executor;

/**
 * Turns sessions into crash reports and keeps them in its persistence.
 */
public final class SessionReporter {
    public final ReportPersistence persistence;

    public SessionReporter(ReportPersistence persistence) {
        this.persistence = persistence;
    }

    /**
     * Hands the persisted reports to the report transport on the executor. This build has no
     * transport for them, so they stay in the store.
     */
    public final void dispatch(Object token, Executor executor) {
    }
}
