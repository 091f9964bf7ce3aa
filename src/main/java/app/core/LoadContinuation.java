/*
 * Continuation state for a suspended call to MediaScanner2.reportScanComplete. Resuming stores the
 * incoming result, flags label, and calls that method again with this object as its continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {

    public int label;
    public Object value;
    public final MediaScanner2 owner;
    public Integer result;

    public LoadContinuation(MediaScanner2 scanner, Continuation continuation) {
        super(continuation);
        this.owner = scanner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.value = o;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.reportScanComplete(null, 0, 0, null, null, null, null, this);
    }
}
