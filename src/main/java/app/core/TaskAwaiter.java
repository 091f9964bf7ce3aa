package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Blocks the calling thread for at most four seconds; the task's own state, not the wait's
 * outcome, decides what is returned or thrown.
 */
public abstract class TaskAwaiter {

    /**
     * Waits up to four seconds for the given task to finish and returns its result.
     *
     * @throws InterruptedException
     * @throws TimeoutException if the task has not finished in time.
     * @throws CancellationException if the task was canceled.
     * @throws IllegalStateException if the task finished with an error.
     */
    public static Object await(CompletableTask task)
        throws InterruptedException,
            TimeoutException {

        CountDownLatch latch = new CountDownLatch(1);
        // The listener runs on the dedicated executor below, so the latch can be released while
        // the calling thread sits blocked in await.
        task.addOnCompleteListener(executor, new DelegateForwarder(16, latch));

        latch.await(4, TimeUnit.SECONDS);

        if (task.isSuccessful()) {
            return task.getResult();
        }

        if (task.canceled) {
            throw new CancellationException("Task is already canceled");
        }

        if (task.isComplete()) {
            throw new IllegalStateException(task.getException());
        }

        // Reached only when the task is neither successful, canceled nor complete once the wait
        // ends.
        throw new TimeoutException();
    }

    public static final ExecutorService executor = SystemUtils.createNamedExecutor("awaitEvenIfOnMainThread task continuation executor");
}
