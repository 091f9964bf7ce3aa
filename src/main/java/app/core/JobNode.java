package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.core.e16;

/**
 * A completion node tied to one CancellableJob. The job must be assigned before getJob,
 * dispose or toString is used.
 */
public abstract class JobNode extends CoroutineJobBase implements BufferTask, CompletionHandler, OneArgFunction {
    public CancellableJob job;

    @Override
    public final CancellationHandle getExceptionHandler() {
        return null;
    }

    public abstract void onCompleted(Throwable th);

    /**
     * Removes this node only while it is the job's whole state, by swapping in the e16.EMPTY_ACTIVE marker.
     * If the state is another node, nothing happens. If it is a handler with an exception handler,
     * the node detaches instead.
     */
    @Override
    public final void dispose() {
        CancellableJob cancellableJob = getJob();
        while (true) {
            Object state = cancellableJob.getState();
            if (!(state instanceof JobNode)) {
                if ((state instanceof CompletionHandler) && (((CompletionHandler) state).getExceptionHandler() != null)) {
                    remove();
                }
                return;
            } else if (state != this) {
                return;
            } else {
                NoOpMarker emptyState = e16.EMPTY_ACTIVE;
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
                // Retries the swap while the state is still this node. If the state has changed,
                // the outer loop reads it again and decides anew.
                do {
                    atomicReferenceFieldUpdater = CancellableJob.stateUpdater;
                    if (atomicReferenceFieldUpdater.compareAndSet(cancellableJob, state, emptyState)) {
                        return;
                    }
                } while (atomicReferenceFieldUpdater.get(cancellableJob) == state);
            }
        }
    }

    public CollectorRef getParent() {
        return getJob();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final String toString() {
        return ObjectNames.simpleName(this) + "@" + ObjectNames.hexHash(this) + "[job@" + ObjectNames.hexHash(getJob()) + ']';
    }

    /**
     * Fails through Intrinsics.throwUninitializedPropertyAccessException when the job has not been assigned.
     */
    public final CancellableJob getJob() {
        CancellableJob cancellableJob = this.job;
        if (cancellableJob != null) {
            return cancellableJob;
        }
        Intrinsics.throwUninitializedPropertyAccessException("job");
        throw null;
    }
}
