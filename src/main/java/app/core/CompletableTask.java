/*
 * Implements the Play services Task contract with one lock guarding complete, result and
 * exception. Each finishing method sets complete once under the lock and then calls flush, which
 * runs outside the lock every delivery queued before that point. addListener either queues a
 * delivery or, when the task has already finished, runs it at once on the listener's executor.
 * Each delivery checks the final state when it runs, so a listener fires only for its own outcome.
 * onSuccessTask returns a second task that settles as this task, and then the continuation's task,
 * settle.
 */
package app.core;

import android.app.Activity;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * A task that its owner finishes once, with a result, an exception or a cancel. Each listener
 * runs on its executor when the task finishes, or at once when it already has.
 */
public final class CompletableTask extends Task<Object> {
    /**
     * Runs deliveries on the calling thread, so a chained task settles at the moment the inner
     * task does.
     */
    private static final Executor DIRECT = Runnable::run;

    private final Object lock = new Object();
    /**
     * Each entry already wraps the listener's executor, so flush only has to run the entries in
     * order.
     */
    private final List<Runnable> pending = new ArrayList<>();
    /**
     * After this is set, nothing more is queued, because addListener checks it under the same
     * lock.
     */
    private boolean complete;
    /**
     * volatile so that isCanceled and the deliveries can read it without taking the lock.
     */
    public volatile boolean canceled;
    private Object result;
    private Exception exception;

    /**
     * The check and the enqueue share the lock, so a listener added while another thread finishes
     * the task is either copied by flush or run directly, and it is never lost or run twice.
     */
    private Task<Object> addListener(Executor executor, Runnable delivery) {
        synchronized (lock) {
            if (!complete) {
                pending.add(() -> executor.execute(delivery));
                return this;
            }
        }
        executor.execute(delivery);
        return this;
    }

    private void flush() {
        List<Runnable> listeners;
        synchronized (lock) {
            // The copy and clear happen under the lock, and the runs happen outside it, so
            // listeners can call back into this task.
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public final void setResult(Object value) {
        synchronized (lock) {
            // Unlike complete, a second finish here throws instead of returning false.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flush();
    }

    /** Completes the task with the value unless it has already finished; false then. */
    public final boolean complete(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    public final void setException(Exception e) {
        // Null is rejected because a null exception is what marks success in isSuccessful and
        // getResult.
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flush();
    }

    public final boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            // complete is set as well, so getResult and isSuccessful see a finished task that did
            // not succeed.
            canceled = true;
        }
        flush();
        return true;
    }

    @Override
    public final Task<Object> addOnSuccessListener(Executor executor, OnSuccessListener<? super Object> listener) {
        return addListener(executor, () -> {
            // The state is checked when the delivery runs; for example, after setException this
            // success listener simply does nothing.
            if (isSuccessful()) {
                listener.onSuccess(result);
            }
        });
    }

    @Override
    public final Task<Object> addOnSuccessListener(OnSuccessListener<? super Object> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnSuccessListener(Activity activity, OnSuccessListener<? super Object> listener) {
        // The activity is ignored: the listener is not tied to its lifecycle and runs on the main
        // thread.
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addListener(executor, () -> {
            Exception e = getException();
            if (!canceled && e != null) {
                listener.onFailure(e);
            }
        });
    }

    @Override
    public final Task<Object> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public final Task<Object> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return addListener(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    @Override
    public final Task<Object> addOnCompleteListener(Executor executor, OnCompleteListener<Object> listener) {
        return addListener(executor, () -> listener.onComplete(this));
    }

    @Override
    public final <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<Object, R> continuation) {
        CompletableTask next = new CompletableTask();
        // Only success runs the continuation; this task's failure or cancel is forwarded by the
        // two listeners added below.
        addOnSuccessListener(executor, value -> {
            Task<R> task;
            try {
                task = continuation.then(value);
            } catch (RuntimeExecutionException e) {
                Throwable cause = e.getCause();
                next.setException(cause instanceof Exception ? (Exception) cause : e);
                return;
            } catch (CancellationException e) {
                next.cancel();
                return;
            } catch (Exception e) {
                next.setException(e);
                return;
            }
            // A null task from the continuation fails the next task instead of having listeners
            // added to null.
            if (task == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            // The inner task's outcome is copied onto next on whatever thread settles the inner
            // task.
            task.addOnSuccessListener(DIRECT, next::setResult);
            task.addOnFailureListener(DIRECT, next::setException);
            task.addOnCanceledListener(DIRECT, next::cancel);
        });
        addOnFailureListener(executor, next::setException);
        addOnCanceledListener(executor, next::cancel);
        return (Task<R>) (Task) next;
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            // Order matters: unfinished throws IllegalStateException, then cancel wins, and then a
            // stored exception comes back wrapped.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final <X extends Throwable> Object getResult(Class<X> type) throws X {
        synchronized (lock) {
            // An exception of the requested type is rethrown as itself; any other kind falls
            // through to getResult and arrives wrapped.
            if (exception != null && type.isInstance(exception)) {
                throw type.cast(exception);
            }
        }
        return getResult();
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // All three fields are read under the lock, so a task that is in the middle of
            // finishing never looks successful.
            return complete && !canceled && exception == null;
        }
    }
}
