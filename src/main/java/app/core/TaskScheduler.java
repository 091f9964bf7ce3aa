/*
 * Declares one method that schedules a TypedHolder and returns its ScheduledFuture.
 */
package app.core;

import java.util.concurrent.ScheduledFuture;

public interface TaskScheduler {
    ScheduledFuture schedule(TypedHolder typedHolder);
}
