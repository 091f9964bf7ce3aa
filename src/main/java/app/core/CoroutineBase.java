/*
 * Base class for a coroutine that is also a cancellable job. It attaches to the parent found under
 * JOB_KEY, runs a two-argument block in one of several start modes, and sends each resume through
 * tryComplete. Completion comes back through onCompletion, which passes failures to
 * onCancelledInternal and values to onSuccess; both hooks are empty by default.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CompletionHandlerException;
import kotlin.Unit;

public abstract class CoroutineBase extends CancellableJob implements Continuation, HasPlaybackConfig {
    public final JobContext context;

    public CoroutineBase(JobContext parentContext, boolean active) {
        super(active);
        this.attachParent((CollectorRef) parentContext.get(DownloadDispatcherHelper.JOB_KEY));
        this.context = parentContext.plus(this);
    }

    @Override
    public final void handleException(CompletionHandlerException exception) {
        ViewUtils.handleCoroutineException(this.context, exception);
    }

    @Override
    public final JobContext getConfig() {
        return this.context;
    }

    @Override
    public final String debugName() {
        return HeadsetReporter.describe(this);
    }

    @Override
    public final void onCompletion(Object state) {
        if (state instanceof FailedResult) {
            FailedResult failed = (FailedResult) state;
            this.onCancelledInternal(failed.cause, failed.isHandled());
        } else {
            this.onSuccess(state);
        }

    }

    public void onCancelledInternal(Throwable cause, boolean handled) {
    }

    @Override
    public final void resumeWith(Object result) {
        Throwable failure = SerializableResult.extractThrowable(result);
        // A failed Result is wrapped in FailedResult so that onCompletion can tell it apart from a
        // normal value.
        Object state = this.tryComplete(failure != null ? new FailedResult(failure) : result);
        // tryComplete returns this marker while children are still running; on this path
        // afterResume is not called.
        if (state == RuntimeChecks.COMPLETING_WAITING_CHILDREN) {
            return;
        }
        this.afterResume(state);
    }

    public void onSuccess(Object value) {
    }

    public final void startCoroutine(int start, CoroutineBase receiver, TwoArgFunction block) {
        // The start value is offset by one: 0 is rejected, 1 to 4 select modes 0 to 3, and larger
        // values throw NoWhenBranchMatchedException. For example, start 4 gives mode 3 and runs
        // the block in place.
        if (start == 0) {
            throw null;
        }
        int mode = start - 1;
        if (mode != 0) {
            // mode 1 is lazy: nothing is started here
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // run the block right away on the current thread with this context installed
                    Object result;
                    try {
                        JobContext jobContext = this.context;
                        Object oldState = CoreUtils.updateThreadContext(jobContext, null);
                        try {
                            // The arity check confirms the block takes two arguments before it is
                            // called with the receiver and this coroutine.
                            TypeChecks.checkArity(2, block);
                            result = block.invoke(receiver, this);
                        } finally {
                            CoreUtils.restoreThreadContext(jobContext, oldState);
                        }
                    } catch (Throwable e) {
                        this.resumeWith(RuntimeChecks.createFailure(e));
                        return;
                    }
                    // A suspended block resumes this coroutine later through resumeWith, so
                    // nothing is completed here.
                    if (result != SuspendMarker.COROUTINE_SUSPENDED) {
                        this.resumeWith(result);
                    }
                } else {
                    // Mode 2 wraps the block in a new coroutine, passes it through the context's
                    // interceptor and starts it by resuming with Unit.
                    Checks.intercepted(Checks.createCoroutineUnintercepted(receiver, this, block)).resumeWith(Unit.INSTANCE);
                }
            }
        } else {
            // Mode 0 hands the block, the receiver and this coroutine to runWithErrorHandler.
            CoreUtils.runWithErrorHandler(block, receiver, this);
        }
    }

    @Override
    public final JobContext getContext() {
        return this.context;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    public final String cancelMessage() {
        return HeadsetReporter.describe(this).concat(" was cancelled");
    }
}
