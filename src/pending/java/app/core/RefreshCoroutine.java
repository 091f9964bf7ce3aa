package app.core;

import kotlin.coroutines.Continuation;

import app.core.e16;
import app.core.j85;
import app.core.qp1;
import kotlin.Unit;

public final class RefreshCoroutine extends j85 implements qp1 {
    public final RefreshSource owner;

    public RefreshCoroutine(RefreshSource source, Continuation continuation) {
        super(2, continuation);
        this.owner = source;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Builds a fresh coroutine through j and runs its body at once with the unit value.
        RefreshCoroutine coroutine = (RefreshCoroutine) j((HasPlaybackConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Continuation j(Object obj, Continuation continuation) {
        // obj is ignored, and every copy shares the same owner.
        return new RefreshCoroutine(this.owner, continuation);
    }

    @Override
    public final Object l(Object obj) {
        e16.k0(obj);
        RefreshSource source = this.owner;
        // Each run hands the owner's current value to its sink; the incoming result carries
        // nothing used here.
        source.sink.accept(source.value);
        return Unit.INSTANCE;
    }
}
