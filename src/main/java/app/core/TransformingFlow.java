/*
 * Collects from an upstream flow through a transform. The given collector is wrapped in a
 * FilteringCollector with the transform function, and the wrapper is sent upstream. When upstream
 * suspends, the suspension marker is passed back; otherwise the result is Unit.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class TransformingFlow implements SuspendTransformer {
    public final SuspendTransformer upstream;
    public final OneArgFunction transform;

    public TransformingFlow(SuspendTransformer upstream, OneArgFunction transform) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object transform(SuspendFunction collector, Continuation continuation) {
        Object result = this.upstream.transform(new FilteringCollector(collector, this.transform), continuation);
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
