/*
 * Hands each event to an executor, which finds the backend named in the TransportContext through
 * the BackendRegistry in clock and lets that backend decorate the event. It then writes the event
 * to the EventStore in pool and asks the WorkScheduler in store to schedule it, both inside the
 * SynchronizationGuard in sink. The result reaches the caller only through the callback, on the
 * executor's thread.
 */
package app.core;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class ExecutorSetup implements Scheduler {
    /**
     * The logger is named after TransportRuntime, not this class.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    /**
     * All five collaborators are set once in the constructor and read later from whatever thread
     * the executor uses.
     */
    public final Executor executor;
    public final BackendRegistry clock;
    public final WorkScheduler store;
    public final EventStore pool;
    public final SynchronizationGuard sink;

    public ExecutorSetup(
            Executor executor,
            BackendRegistry clock,
            WorkScheduler store,
            EventStore pool,
            SynchronizationGuard sink) {
        this.executor = executor;
        this.clock = clock;
        this.store = store;
        this.pool = pool;
        this.sink = sink;
    }

    /**
     * On the executor: decorates the event by its backend, stores it and schedules its upload,
     * both under the guard; the callback gets null, or the error.
     */
    @Override
    public final void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // schedule returns at once, and lookup, decoration, storage and the callback all happen
        // later; an exception thrown there never propagates to the caller.
        executor.execute(() -> {
            try {
                TransportBackend backend = clock.get(transportContext.getBackendName());
                // An unregistered backend name is logged and reported to the callback as an
                // IllegalArgumentException, and nothing is stored.
                if (backend == null) {
                    String message = String.format("Transport backend '%s' is not registered", transportContext.getBackendName());
                    LOGGER.warning(message);
                    callback.onSchedule(new IllegalArgumentException(message));
                    return;
                }
                EventInternal decorated = backend.decorate(event);
                sink.runCriticalSection(() -> {
                    pool.persist(transportContext, decorated);
                    store.schedule(transportContext, 1);
                    return null;
                });
                // The callback gets null only after both writes in the critical section have
                // returned.
                callback.onSchedule(null);
            } catch (Exception e) {
                LOGGER.warning("Error scheduling event " + e.getMessage());
                callback.onSchedule(e);
            }
        });
    }
}
