package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Builds the config of a ListDiffer. Every config shares one pool of two threads for its diffs.
 */
public final class TaskExecutorFactory {
    private static final Object LOCK = new Object();
    private static Executor diffExecutor;

    public final DiffUtil.ItemCallback diffCallback;

    public TaskExecutorFactory(DiffUtil.ItemCallback diffCallback) {
        this.diffCallback = diffCallback;
    }

    public final DifferConfig newJob() {
        synchronized (LOCK) {
            if (diffExecutor == null) {
                diffExecutor = Executors.newFixedThreadPool(2);
            }
        }
        return new DifferConfig(diffExecutor, diffCallback);
    }
}
