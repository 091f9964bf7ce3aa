/*
 * Wraps a suspend function so that each value given to process runs it inside one fixed coroutine
 * context, through a single EmitBlock built around the wrapped function.
 */
package app.core;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class FlowCollectorAdapter implements SuspendFunction {
    public final CoroutineContext context;
    public final Object contextState;
    public final EmitBlock emitBlock;

    public FlowCollectorAdapter(SuspendFunction suspendFunction, CoroutineContext emitContext) {
        this.context = emitContext;
        // Captured once here, so every process call reuses the same thread-context value instead
        // of reading it again.
        this.contextState = CoreUtils.getThreadContextValue(emitContext);
        this.emitBlock = new EmitBlock(suspendFunction, null);
    }

    @Override
    public final Object process(Object obj, Continuation continuation) {
        Object result = ActivityUtils.runInContext(this.context, obj, this.contextState, this.emitBlock, continuation);
        // The suspension marker is passed through unchanged so the caller suspends too; any other
        // result is replaced by Unit.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
