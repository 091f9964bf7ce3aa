/*
 * Wraps a task scheduled on a TaskScheduler and forwards delay queries, ordering and cancellation
 * to the ScheduledFuture the scheduler returns. Scheduling happens inside the constructor, with a
 * TypedHolder that carries this object.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CancellableScheduledFuture extends FutureNode implements ScheduledFuture {
    public static final int DEFAULT_ID = 0;
    
    public final ScheduledFuture delegate;

    public CancellableScheduledFuture(TaskScheduler taskScheduler) {
        delegate = taskScheduler.schedule(new TypedHolder(4, this));
    }

    // Passes a cancellation of this future on to the scheduled delegate.
    @Override
    public final void cancel() {
        // Interrupts only when result is a CancelFlag with mayInterrupt set; any other result
        // cancels without interruption.
        delegate.cancel(result instanceof CancelFlag && ((CancelFlag) result).mayInterrupt);
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }

    @Override
    public final int compareTo(Object o) {
        ScheduledFuture delegate = this.delegate;
        return delegate.compareTo((Delayed)o);
    }
}
