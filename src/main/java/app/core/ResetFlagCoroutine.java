/*
 * Coroutine body that sets the owner's loading flag back to false. invoke builds a fresh instance
 * through create and runs invokeSuspend directly, returning Unit without suspending.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ResetFlagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ListHolder2 owner;

    public ResetFlagCoroutine(ListHolder2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResetFlagCoroutine coroutine = (ResetFlagCoroutine) this.create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each run gets its own instance, bound to the same owner and to the given completion.
        return new ResetFlagCoroutine(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result goes through Intrinsics.throwOnFailure before the flag is cleared.
        Intrinsics.throwOnFailure(result);
        // A failed result throws above, and in that case the flag stays set.
        this.owner.loading = false;

        return Unit.INSTANCE;
    }
}
