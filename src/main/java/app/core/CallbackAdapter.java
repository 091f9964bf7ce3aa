package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Lets a Kotlin function serve Rx: kind 8 as the mapping function of a map step (apply), kind 16
 * as the subscriber's item action (call).
 */
public final class CallbackAdapter implements rx.functions.Action1 {
    public final int kind;
    public final Function1 function;

    public CallbackAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    public Object apply(Object value) {
        return function.invoke(value);
    }

    @Override
    public void call(Object value) {
        function.invoke(value);
    }
}
