package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State of a hand-written suspend call: resuming it runs l with the result, which re-enters the
 * call with this continuation.
 */
public abstract class SuspendCallContinuation extends ContinuationImpl {
    /**
     * The intercepted form of this continuation, once it was asked for.
     */
    public Continuation F;

    public SuspendCallContinuation(Continuation completion) {
        super(completion);
    }

    public abstract Object l(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }

    public final CoroutineContext f() {
        return getContext();
    }
}
