/*
 * Runs a Callable inside a coroutine body and hands the outcome to a SuspendContinuation2: either
 * the returned value or a failure wrapping whatever the Callable threw. invoke builds a fresh copy
 * bound to the given continuation and runs its body at once. The body returns Unit whenever it
 * completes, so it never suspends.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class CallableEmitterCoroutine extends SuspendLambda implements Function2 {
    public final Callable task;
    public final SuspendContinuation2 emitter;

    public CallableEmitterCoroutine(final Callable task, final SuspendContinuation2 emitter,
            final Continuation continuation) {
        super(2, continuation);
        this.task = task;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // create makes a new instance, so each invocation has its own continuation state.
        final CallableEmitterCoroutine coroutine = (CallableEmitterCoroutine) create((CoroutineScope) o,
                (Continuation) o2);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CallableEmitterCoroutine(task, emitter, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final SuspendContinuation2 emitter = this.emitter;
        // Rethrows if the coroutine was resumed with a failure, before the task runs.
        Intrinsics.throwOnFailure(result);
        try {
            final Object value = task.call();
            emitter.resumeWith(value);
        } catch (Throwable t) {
            final kotlin.Result.Failure failure = Intrinsics.createFailure(t);
            emitter.resumeWith(failure);
        }
        return Unit.INSTANCE;
    }
}
