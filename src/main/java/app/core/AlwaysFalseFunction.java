/*
 * A shared one-argument function that rejects every input by always returning Boolean.FALSE.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class AlwaysFalseFunction extends Lambda implements UnaryFunction {
    public static final AlwaysFalseFunction ALWAYS_FALSE;

    public AlwaysFalseFunction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Boolean.FALSE;
    }

    static {
        // Arity 1 matches the single argument invoke accepts.
        ALWAYS_FALSE = new AlwaysFalseFunction(1);
    }
}
