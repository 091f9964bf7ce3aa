package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The producer side of a Task: whoever holds it completes the task once, with a result or with an
 * error; task is what the consumers wait on. The other names are the ones its callers use for the
 * same two completions.
 */
public final class CallbackResultHandler {
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>();
    public final Task<Object> task = source.getTask();

    public final Task<Object> getTask() {
        return task;
    }

    public final void setResult(Object result) {
        source.setResult(result);
    }

    public final boolean trySetResult(Object result) {
        return source.trySetResult(result);
    }

    public final void setException(Exception exception) {
        source.setException(exception);
    }

    public final boolean trySetException(Exception exception) {
        return source.trySetException(exception);
    }

    public final void complete(Object result) {
        setResult(result);
    }

    public final void onSuccess(Object result) {
        setResult(result);
    }

    public final void setError(Throwable error) {
        setException(asException(error));
    }

    public final void fail(Throwable error) {
        setError(error);
    }

    public final void onError(Throwable error) {
        setError(error);
    }

    public final void handleError(Throwable error) {
        setError(error);
    }

    public final void onFailure(Throwable error) {
        setError(error);
    }

    private static Exception asException(Throwable error) {
        return error instanceof Exception ? (Exception) error : new RuntimeException(error);
    }
}
