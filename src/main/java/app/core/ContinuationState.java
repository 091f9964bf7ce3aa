/*
 * Resume state for a suspended call: invokeSuspend stores the result, sets the label's sign bit,
 * and calls ViewUtils.installModules again with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ViewUtils.installModules(null, null, null, this);
    }
}
