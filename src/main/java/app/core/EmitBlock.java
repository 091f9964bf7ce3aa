/*
 * A suspendable lambda that forwards one value to a downstream suspend function and still finishes
 * correctly if that call suspends. create makes a new block with the same downstream and stores
 * the value. invoke builds such a block and starts it. invokeSuspend is a two-state machine: label
 * 0 makes the downstream call, and label 1 is the resumption after that call suspended.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The step that FlowCollectorAdapter runs in its emit context: hands the value to the downstream
 * collector.
 */
public final class EmitBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SuspendFunction downstream;
    public Object value;
    /**
     * The resume point of the state machine: 0 before the downstream call, 1 after it.
     */
    public int label;

    public EmitBlock(SuspendFunction downstream, Continuation continuation) {
        super(2, continuation);
        this.downstream = downstream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmitBlock block = new EmitBlock(this.downstream, continuation);
        block.value = obj;
        return block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EmitBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows if the value the block was resumed with carries a failure.
                RuntimeChecks.throwOnFailure(obj);
                // Set before the call, so that resuming after a suspension enters case 1 and the
                // value is not sent downstream twice.
                this.label = 1;
                if (this.downstream.process(this.value, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                RuntimeChecks.throwOnFailure(obj);
                break;
            default:
                // Any other label means the block was resumed without having been started through
                // invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
