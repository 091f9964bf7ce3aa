package app.core;

import kotlin.jvm.internal.Lambda;

/**
 * Creates the one SharedLazy instance on first access of SharedLazy.lazyValue.
 */
public final class SharedValueInitializer extends Lambda implements NoArgFunction {
    public static final SharedValueInitializer INSTANCE = new SharedValueInitializer();

    public SharedValueInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SharedLazy();
    }
}
