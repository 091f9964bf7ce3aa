package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The single background executor on which crash reporting works.
 */
public final class CrashlyticsBackgroundWorker {
    public final Executor executor;

    public CrashlyticsBackgroundWorker(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs the callable on the executor. A task that the callable returns is followed, so the
     * returned task finishes with that task's outcome.
     */
    public final Task submit(Callable callable) {
        TaskCompletionSource source = new TaskCompletionSource();
        executor.execute(() -> {
            try {
                Object result = callable.call();
                if (result instanceof Task) {
                    ((Task<Object>) result).addOnCompleteListener(executor, task -> {
                        if (task.isSuccessful()) {
                            source.setResult(task.getResult());
                        } else if (task.getException() != null) {
                            source.setException(task.getException());
                        } else {
                            source.setException(new CancellationException());
                        }
                    });
                } else {
                    source.setResult(result);
                }
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
