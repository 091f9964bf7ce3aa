/*
 * Coroutine state machine. invoke builds a fresh copy through create and runs it. Label 0 calls
 * whenStarted on the scope's lifecycle, passing block and this object as the continuation. A
 * resume after suspension lands in case 1. Both paths end with Unit, and a failed result is
 * rethrown by throwOnFailure.
 */
package app.core;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.PausingDispatcherKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that runs block once the scope's lifecycle is at least started, as
 * launchWhenStarted does.
 */
public final class LifecycleLaunchBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final LifecycleCoroutineScope scope;
    public final Function2 block;
    public int label;

    public LifecycleLaunchBlock(LifecycleCoroutineScope scope, Function2 block, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LifecycleLaunchBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LifecycleLaunchBlock(this.scope, this.block, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The label is set before the call because whenStarted may suspend and later
                // resume this object through invokeSuspend. The resumed call must take case 1
                // rather than start block a second time.
                this.label = 1;
                if (PausingDispatcherKt.whenStarted(this.scope.getLifecycle$lifecycle_common(), this.block, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Any other label means the coroutine was resumed before its first step ran.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
