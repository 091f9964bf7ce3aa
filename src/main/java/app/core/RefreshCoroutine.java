/*
 * Suspend lambda whose body passes the owner's current value to the owner's sink and completes
 * with Unit. invoke goes through create to build a fresh coroutine bound to the same owner and
 * runs its body at once. The body has no suspension point, so invoke always returns Unit after the
 * sink has run.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final RefreshSource owner;

    public RefreshCoroutine(RefreshSource source, Continuation continuation) {
        super(2, continuation);
        this.owner = source;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in is rethrown before the owner is touched.
        Intrinsics.throwOnFailure(obj);
        RefreshSource source = this.owner;
        source.sink.accept(source.value);
        return Unit.INSTANCE;
    }
}
