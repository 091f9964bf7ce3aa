package app.core;

import kotlin.coroutines.Continuation;

import app.core.di0;
import app.core.e16;
import app.core.j85;
import app.core.qp1;
import kotlin.Unit;

/**
 * Coroutine step that clears the owner's loading flag.
 */
public final class ResetFlagCoroutine extends j85 implements qp1 {

    public final ListHolder2 owner;

    public ResetFlagCoroutine(ListHolder2 owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        // Each run builds a fresh instance for the same owner and resumes it with unit.
        ResetFlagCoroutine coroutine = (ResetFlagCoroutine) this.j((di0) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Continuation j(Object value, Continuation completion) {
        return new ResetFlagCoroutine(this.owner, completion);
    }

    @Override
    public final Object l(Object result) {
        // The result goes through e16.k0 before the flag is cleared.
        e16.k0(result);
        this.owner.loading = false;

        return Unit.INSTANCE;
    }
}
