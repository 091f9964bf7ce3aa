package app.core;

import java.util.concurrent.Executor;

/**
 * The single background executor on which crash reporting works.
 */
public final class CrashlyticsBackgroundWorker {
    public final Executor executor;

    public CrashlyticsBackgroundWorker(Executor executor) {
        this.executor = executor;
    }
}
