/*
 * Coroutine body whose only work is to call finish on a stored BroadcastReceiver.PendingResult.
 * invoke builds a fresh copy through create, which carries the same PendingResult over to the new
 * continuation, and then runs invokeSuspend on that copy with Unit. invokeSuspend passes its
 * argument to Intrinsics.throwOnFailure before calling finish, so finish runs only if that check
 * returns normally.
 */
package app.core;

import android.content.BroadcastReceiver;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class BroadcastFinishCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BroadcastReceiver.PendingResult result;

    public BroadcastFinishCoroutine(BroadcastReceiver.PendingResult result, Continuation continuation){
        super(2, continuation);
        this.result = result;
    }

    @Override
    public final Object invoke(Object p1, Object p2){
        Continuation continuation = (Continuation) p2;
        BroadcastFinishCoroutine coroutine = (BroadcastFinishCoroutine) this.create((kotlinx.coroutines.CoroutineScope) p1, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BroadcastFinishCoroutine(result, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        result.finish();
        return Unit.INSTANCE;
    }
}
