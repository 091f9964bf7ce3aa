package app.core;

import kotlin.jvm.functions.Function2;
import rx.functions.Func2;

/**
 * Hands a Kotlin two-argument function to rx as a Func2, so it can combine zipped streams.
 */
public final class ZipFunction<T1, T2, R> implements Func2<T1, T2, R> {
    public final int kind;
    public final Function2 function;

    public ZipFunction(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R call(T1 first, T2 second) {
        return (R) function.invoke(first, second);
    }
}
