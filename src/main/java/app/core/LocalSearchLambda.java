/*
 * Two-argument suspend lambda that reloads the local search fragment's data each time it is
 * invoked and ignores its argument.
 */
package app.core;

import com.tordevio.v4.gui.fragment.LocalSearchFragment;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LocalSearchLambda extends SuspendLambda implements Function2 {
    public final LocalSearchFragment fragment;

    public LocalSearchLambda(LocalSearchFragment localSearchFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = localSearchFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the same fragment, so the state machine
        // starts clean. The first argument must be a CacheMap or the cast fails, and it is not
        // used after that.
        return ((LocalSearchLambda) create((CacheMap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocalSearchLambda(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows before any work is done if the resume value carries a failure.
        Intrinsics.throwOnFailure(obj);
        int i = LocalSearchFragment.DEFAULT_INDEX;
        this.fragment.loadData();
        return Unit.INSTANCE;
    }
}
