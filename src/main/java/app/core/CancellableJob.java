package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A job whose state is swapped atomically: a NoOpMarker or a single JobNode or a CancellationHandle
 * of nodes while it runs, and the cancel cause once cancelled. Cancelling tells every node; a child
 * is cancelled with its parent. Completing or cancelling hands the final state to onCompletion.
 */
public abstract class CancellableJob implements CollectorRef, ParentJobRef, kotlin.coroutines.CoroutineContext.Element {
    public static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(CancellableJob.class, Object.class, "state");

    public volatile Object state;

    public CancellableJob(boolean active) {
        this.state = active ? e16.EMPTY_ACTIVE : new NoOpMarker(false);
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
                // The job is done with the cause; a cancellation counts as handled.
                FailedResult result = new FailedResult(cause);
                result.handled = cause instanceof CancellationException;
                onCompletion(result);
                return true;
            }
        }
    }

    /** Cancels this child job because its parent was cancelled, with the parent's cause. */
    public final void detachChild(CancellableJob parent) {
        Object parentState = parent.getState();
        cancel(parentState instanceof Throwable ? (Throwable) parentState : new CancellationException("Parent job is Cancelling"));
    }

    /** A job is the element of its context under DownloadDispatcherHelper.JOB_KEY. */
    @Override
    public final kotlin.coroutines.CoroutineContext.Key getKey() {
        return DownloadDispatcherHelper.JOB_KEY;
    }

    @Override
    public final kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext minusKey(kotlin.coroutines.CoroutineContext.Key key) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final kotlin.coroutines.CoroutineContext plus(kotlin.coroutines.CoroutineContext context) {
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    /**
     * Adds the node to this job's nodes, which cancelling tells; false when the job is done and
     * takes no node.
     */
    public final boolean addNode(JobNode node) {
        node.job = this;
        while (true) {
            Object current = this.state;
            if (current instanceof NoOpMarker) {
                if (stateUpdater.compareAndSet(this, current, node)) {
                    return true;
                }
            } else if (current instanceof JobNode) {
                CancellationHandle list = new CancellationHandle();
                link(list, (JobNode) current);
                stateUpdater.compareAndSet(this, current, list);
            } else if (current instanceof CancellationHandle) {
                link((CancellationHandle) current, node);
                if (this.state == current) {
                    return true;
                }
                node.remove();
                return false;
            } else {
                return false;
            }
        }
    }

    private static void link(CancellationHandle list, CoroutineJobBase node) {
        synchronized (CoroutineJobBase.class) {
            node.next = list;
            node.prev = list.prev;
            list.prev.next = node;
            list.prev = node;
        }
    }

    /** Makes this job a child of parent: cancelling the parent cancels it, and a parent that is done cancels it now. */
    public final void attachParent(CollectorRef parent) {
        if (parent instanceof CancellableJob) {
            CancellableJob job = (CancellableJob) parent;
            if (!job.addNode(new CancelResumer(this))) {
                detachChild(job);
            }
        } else if (parent != null && !parent.isActive()) {
            cancel(new CancellationException("Parent job is Cancelling"));
        }
    }

    /**
     * Completes this job with the state (a FailedResult when it failed, which cancels its nodes
     * with the cause) and hands the state to onCompletion. A job that is done keeps its state,
     * which is returned.
     */
    public final Object tryComplete(Object proposed) {
        while (true) {
            Object current = this.state;
            if (!(current instanceof CompletionHandler)) {
                return current;
            }
            if (stateUpdater.compareAndSet(this, current, proposed)) {
                if (proposed instanceof FailedState) {
                    notifyNodes(current, ((FailedState) proposed).cause);
                }
                onCompletion(proposed);
                return proposed;
            }
        }
    }

    private void notifyNodes(Object nodes, Throwable cause) {
        if (nodes instanceof JobNode) {
            invokeNode((JobNode) nodes, cause);
        } else if (nodes instanceof CancellationHandle) {
            CancellationHandle head = (CancellationHandle) nodes;
            for (CoroutineJobBase node = head.next; node != head; node = node.next) {
                if (node instanceof JobNode) {
                    invokeNode((JobNode) node, cause);
                }
            }
        }
    }

    private void invokeNode(JobNode node, Throwable cause) {
        try {
            node.invoke(cause);
        } catch (Throwable e) {
            handleException(new kotlinx.coroutines.CompletionHandlerException("Exception in completion handler " + node + " for " + this, e));
        }
    }

    public final boolean cancelImpl(Throwable cause) {
        return cancel(cause);
    }

    public void cancelInternal(CancellationException cause) {
        cancelImpl(cause);
    }

    /** Called once with the state that this job completed with. */
    public void onCompletion(Object state) {
    }

    /** Called after a resume completed this job with the state. */
    public void afterResume(Object state) {
    }

    /** An exception thrown by a node that completion told. */
    public void handleException(kotlinx.coroutines.CompletionHandlerException exception) {
        throw exception;
    }

    public String debugName() {
        return getClass().getSimpleName();
    }

    public String cancelMessage() {
        return "Job was cancelled";
    }
}
