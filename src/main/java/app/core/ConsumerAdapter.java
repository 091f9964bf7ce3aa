package app.core;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * Hands each item of a stream to a function. kind tells the call sites apart; every kind does the
 * same.
 */
public final class ConsumerAdapter implements Action1<Object> {
    public final int kind;
    public final Function1 block;

    public ConsumerAdapter(int kind, Function1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final void call(Object item) {
        block.invoke(item);
    }
}
