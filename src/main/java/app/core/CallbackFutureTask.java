/*
 * Wraps a TaskRunnable3 in a FutureTask and, when the work finishes, forwards the outcome to the
 * owning BackgroundTask. done() runs once the future completes by any path: it posts the result
 * unless the task's cancelled flag is set, and turns failures of the work into RuntimeExceptions.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class CallbackFutureTask extends FutureTask {
    public final BackgroundTask task;

    public CallbackFutureTask(BackgroundTask backgroundTask, TaskRunnable3 taskRunnable3) {
        super(taskRunnable3);
        this.task = backgroundTask;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        BackgroundTask backgroundTask = this.task;
        try {
            // get() returns at once here, since done runs after completion; it rethrows the work's
            // failure or a CancellationException.
            Object obj = get();
            // A set cancelled flag suppresses postResult.
            if (!backgroundTask.cancelled.get()) {
                backgroundTask.postResult(obj);
            }
        } catch (InterruptedException unused) {
        } catch (ExecutionException e) {
            // The failure from the work is rethrown with its original cause, while an interrupt is
            // ignored and posts nothing.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException unused2) {
            // If the future was cancelled without the flag being set, postResult still runs,
            // with a null result.
            if (!backgroundTask.cancelled.get()) {
                backgroundTask.postResult(null);
            }
        } catch (Throwable th) {
            throw new RuntimeException("An error occurred while executing doInBackground()", th);
        }
    }
}
