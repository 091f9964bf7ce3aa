package app.core;

import kotlin.coroutines.Continuation;

/**
 * State of a suspend call written by hand: resuming it runs invokeSuspend with the result, and
 * its context is the one of the continuation that it completes.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
