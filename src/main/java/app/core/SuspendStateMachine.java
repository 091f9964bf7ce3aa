/*
 * Continuation for a suspending call on TaskCallbackAdapter. When resumed, it stores the result,
 * sets the top bit of state and re-enters source.transform with itself as the continuation.
 */
package app.core;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {

    public final TaskCallbackAdapter source;
    public Object lastResult;
    public int state;
    public PendingValue sink;

    public SuspendStateMachine(TaskCallbackAdapter source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.lastResult = data;
        this.state |= Integer.MIN_VALUE;
        return source.transform(null, this);
    }
}
