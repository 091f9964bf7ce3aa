package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job whose state is swapped atomically: a NoOpMarker or a single JobNode or a CancellationHandle
 * of nodes while it runs, and the cancel cause once cancelled. Cancelling tells every node; a child
 * is cancelled with its parent.
 */
public abstract class CancellableJob implements CollectorRef, ParentJobRef {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(CancellableJob.class, Object.class, "state");

    public volatile Object state;

    public CancellableJob(boolean active) {
        this.state = active ? e16.O : new NoOpMarker(false);
    }

    public final Object getState() {
        return this.state;
    }

    @Override
    public boolean isActive() {
        Object current = this.state;
        return current instanceof CompletionHandler && ((CompletionHandler) current).isActive();
    }

    @Override
    public void cancel(CancellationException cause) {
        cancel((Throwable) (cause != null ? cause : new CancellationException("Job was cancelled")));
    }

    public boolean cancel(Throwable cause) {
        while (true) {
            Object current = this.state;
            if (!(current instanceof CompletionHandler)) {
                return false;
            }
            if (stateUpdater.compareAndSet(this, current, cause)) {
                if (current instanceof JobNode) {
                    ((JobNode) current).invoke(cause);
                } else {
                    Object list = ((CompletionHandler) current).getExceptionHandler();
                    if (list != null) {
                        CancellationHandle head = (CancellationHandle) list;
                        for (CoroutineJobBase node = head.next; node != head; node = node.next) {
                            if (node instanceof JobNode) {
                                ((JobNode) node).invoke(cause);
                            }
                        }
                    }
                }
                return true;
            }
        }
    }

    /** Cancels this child job because its parent was cancelled, with the parent's cause. */
    public final void detachChild(CancellableJob parent) {
        Object parentState = parent.getState();
        cancel(parentState instanceof Throwable ? (Throwable) parentState : new CancellationException("Parent job is Cancelling"));
    }
}
