/*
 * Holds the resume state for a suspended start call on StartOnceCollector. On resume it records
 * the result, sets the sign bit of label to mark a resumption, and calls start again with itself.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFetchContinuation extends ContinuationImpl {
    public final StartOnceCollector owner;
    public Object result;
    public int label;

    public SuspendFetchContinuation(StartOnceCollector startOnceCollector, Continuation continuation) {
        super(continuation);
        this.owner = startOnceCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.start(0, this);
    }
}
