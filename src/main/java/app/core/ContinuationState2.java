/*
 * Serves as the resumable frame for SuspendingTask.execute. l stores the resumed value in result,
 * sets the sign bit of resultState, and calls execute again with null and this frame as the
 * continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

import app.core.SuspendCallContinuation;
import app.core.p24;

public final class ContinuationState2 extends SuspendCallContinuation {
    public Object result;
    public int resultState;
    public p24 owner;

    public final SuspendingTask target;

    public ContinuationState2(SuspendingTask target, Continuation continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;

        return target.execute(null, this);
    }
}
