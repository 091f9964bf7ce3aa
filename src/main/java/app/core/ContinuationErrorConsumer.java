package app.core;

import kotlin.coroutines.Continuation;
import rx.functions.Action1;

/** The error end of a stream that a coroutine waits on: the failure is reported and the coroutine resumes with null. */
public final class ContinuationErrorConsumer implements Action1<Throwable> {
    public final Continuation continuation;
    public final int kind;

    public ContinuationErrorConsumer(Continuation continuation, int kind) {
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public void call(Throwable error) {
        SystemUtils.reportCaughtException(error);
        continuation.resumeWith(null);
    }
}
