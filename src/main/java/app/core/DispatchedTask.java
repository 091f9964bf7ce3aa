/*
 * Runs a suspended coroutine continuation on a worker. It installs the continuation's thread
 * context, takes the pending state from the subclass, and resumes the continuation with a value,
 * with a failure, or with a cancellation if its Job is no longer active. Subclasses supply the
 * continuation through delegate, the state through takeState, and cleanup of dropped results
 * through cancelResult. Any throwable that escapes this machinery is wrapped and routed to the
 * coroutine exception handler by handleFatalException.
 */
package app.core;

import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutinesInternalError;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class DispatchedTask extends TimedTask {
    /**
     * Decides whether run checks the Job for cancellation before resuming; it is tested through
     * AppUtils2.isValidOrientation.
     */
    public int resumeMode;

    public DispatchedTask(int i) {
        // Scheduled with a zero submission time under the non-blocking task context.
        super(0L, TaskContexts.nonBlocking);
        this.resumeMode = i;
    }

    public Throwable getExceptionalResult(Object obj) {
        // A CompletedExceptionally state yields its cause. Any other state, including null, counts
        // as success.
        return (obj instanceof CompletedExceptionally) ? ((CompletedExceptionally) obj).cause : null;
    }

    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    /**
     * Either argument may be null, and with both null nothing is reported. When both are present,
     * the second is attached as suppressed to the first, and the first becomes the reported cause.
     */
    public final void handleFatalException(Throwable th, Throwable th2) {
        if (th == null && th2 == null) {
            return;
        }
        if (th != null && th2 != null) {
            ExceptionsKt.addSuppressed(th, th2);
        }
        if (th != null) {
            th2 = th;
        }
        String valueOf = String.valueOf(this);
        StringBuilder sb = new StringBuilder("Fatal exception in coroutines machinery for ");
        sb.append(valueOf);
        sb.append(". Please read KDoc to 'handleFatalException' method and report this incident to maintainers");
        RuntimeChecks.checkNotNull(th2);
        // Uses the delegate's context, so delegate must still work when this point is reached.
        CoroutineExceptionHandlerKt.handleCoroutineException(delegate().getContext(), new CoroutinesInternalError(sb.toString(), th2));
    }

    @Override
    public final void run() {
        Object result = Unit.INSTANCE;
        AppHelper timedCallback = this.callback;
        try {
            // delegate must return a DispatchedContinuation. Anything else fails the cast and
            // lands in the fatal path below.
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) delegate();
            Continuation delegateContinuation = dispatchedContinuation.continuation;
            Object obj = dispatchedContinuation.countOrElement;
            CoroutineContext context = delegateContinuation.getContext();
            // The previous thread context is saved here and put back in the finally block, so the
            // worker thread is left as it was.
            Object updateThreadContext = CoreUtils.updateThreadContext(context, obj);
            // The undispatched completion is consulted only when a thread-context element was
            // actually installed.
            UndispatchedCoroutine threadState = updateThreadContext != CoreUtils.getNO_THREAD_ELEMENTS() ? CoroutineContextKt.updateUndispatchedCompletion(delegateContinuation, context, updateThreadContext) : null;
            try {
                CoroutineContext context2 = delegateContinuation.getContext();
                // takeState is called exactly once per run, before the code decides how to resume.
                Object takeState = takeState();
                Throwable exceptionalResult = getExceptionalResult(takeState);
                // A failed result is never checked for cancellation. The Job is looked up only for
                // a successful state in a cancellable resume mode.
                Job cancellableJob = (exceptionalResult != null || !AppUtils2.isValidOrientation(this.resumeMode)) ? null : context2.get(Job.Key);
                // With no Job, or with an active one, the state is delivered as it is.
                if (cancellableJob == null || cancellableJob.isActive()) {
                    if (exceptionalResult != null) {
                        delegateContinuation.resumeWith(RuntimeChecks.createFailure(exceptionalResult));
                    } else {
                        delegateContinuation.resumeWith(getSuccessfulResult(takeState));
                    }
                } else {
                    CancellationException cancellationException = cancellableJob.getCancellationException();
                    // Lets the subclass release the dropped state before the continuation receives
                    // the cancellation exception.
                    cancelResult(takeState, cancellationException);
                    delegateContinuation.resumeWith(RuntimeChecks.createFailure(cancellationException));
                }
            } finally {
                // Restores the context unless an undispatched coroutine owns it and declines to
                // clear it.
                if (threadState == null || threadState.clearThreadContext()) {
                    CoreUtils.restoreThreadContext(context, updateThreadContext);
                }
            }
        } catch (Throwable th2) {
            try {
                // null check on the task's callback
                timedCallback.getClass();
            } catch (Throwable th3) {
                result = RuntimeChecks.createFailure(th3);
            }
            // The caught throwable is reported first, with any failure of the callback check as
            // its suppressed companion.
            handleFatalException(th2, ResultHelper.exceptionOrNull(result));
            return;
        }
        try {
            timedCallback.getClass();
        } catch (Throwable th) {
            result = RuntimeChecks.createFailure(th);
        }
        // On the normal path only a failed callback check is reported. If the check passed, both
        // arguments are null and nothing happens.
        handleFatalException(null, ResultHelper.exceptionOrNull(result));
    }

    public abstract void cancelResult(Object obj, CancellationException cancellationException);

    public abstract Continuation delegate();

    public abstract Object takeState();
}
