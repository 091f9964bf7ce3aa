/*
 * Kotlin zero-argument lambda singleton that returns a new OnlineMatchKeys on each invoke. The
 * constructor argument is the lambda's arity.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class NewInstanceSupplier extends Lambda implements NoArgFunction {
    public static final NewInstanceSupplier INSTANCE;

    static {
        INSTANCE = new NewInstanceSupplier(0);
    }

    public NewInstanceSupplier(final int n) {
        super(n);
    }

    @Override
    public final Object invoke() {
        return new OnlineMatchKeys();
    }
}
