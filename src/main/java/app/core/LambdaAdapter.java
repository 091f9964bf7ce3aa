package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

/**
 * Lets a Kotlin function serve as an rx mapping function. kind tells the call sites apart; every
 * kind does the same.
 */
public final class LambdaAdapter implements Func1<Object, Object> {
    public final int kind;
    public final Function1 block;

    public LambdaAdapter(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object call(Object item) {
        return block.invoke(item);
    }
}
