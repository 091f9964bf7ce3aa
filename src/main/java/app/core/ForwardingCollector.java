/*
 * Adapts a ValueSink to a suspend-style processing callback by passing each value and continuation
 * straight to the sink.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ForwardingCollector implements SuspendFunction {
    public final ValueSink delegate;

    public ForwardingCollector(ValueSink valueSink) {
        this.delegate = valueSink;
    }

    @Override
    public final Object process(Object value, Continuation continuation) {
        Object sendValue = this.delegate.sendValue(value, continuation);
        // If the sink suspended, the suspension marker is passed back so the caller suspends too.
        // Any other result is replaced by Unit, because this callback completes without a value.
        if (sendValue == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return sendValue;
        }
        return Unit.INSTANCE;
    }
}
