package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationImplKt;

/**
 * The cancellable continuation of a suspended channel send or receive, flow collector or callback
 * call, in the forms that the project's channel and flow code resumes it.
 */
public class FlowOwner extends CancellableContinuationImpl implements SuspendContinuation2, ContinuationHandle {
    public final CoroutineContext context;
    /** The resume mode. */
    public final int queue;
    /** The token that tryResume and offer give on success. */
    public final Object pendingToken = CancellableContinuationImplKt.RESUME_TOKEN;

    public FlowOwner(Continuation delegate, int resumeMode) {
        super(delegate, resumeMode);
        this.context = getContext();
        this.queue = resumeMode;
    }

    /** Resumes with value if still waiting; onCancellation gets the value if it can't be delivered. */
    public final Object offer(Object value, Function1 onCancellation) {
        return tryResume(value, null, onCancellation);
    }

    /** Dispatches the resumption that tryResume or offer prepared. */
    public final void removeFromQueue(int resumeMode) {
        completeResume(pendingToken);
    }

    public final void deliver(Object result) {
        resumeWith(result);
    }

    public final void emit(Object result) {
        resumeWith(result);
    }
}
