package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorSetup implements TaskScheduler {
    /**
     * The logger is named after TransportHost, not this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportHost.class.getName());
    public final Executor executor;
    public final TimeSource clock;
    public final RecordStore store;
    public final WorkerPool pool;
    public final EventSink sink;

    /**
     * Only stores its dependencies; no work is started here.
     */
    public ExecutorSetup(
            Executor executor,
            TimeSource clock,
            RecordStore store,
            WorkerPool pool,
            EventSink sink) {
        this.executor = executor;
        this.clock = clock;
        this.store = store;
        this.pool = pool;
        this.sink = sink;
    }
}
