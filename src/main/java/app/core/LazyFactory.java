/*
 * A function that creates a new ExecutorHolder on every invoke, so callers of the shared FACTORY
 * get separate holders rather than one cached instance.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class LazyFactory extends Lambda implements NoArgFunction {
    public static final LazyFactory FACTORY = new LazyFactory(0);

    public LazyFactory(int v) { super(v); }

    @Override public final Object invoke() { return new ExecutorHolder(); }
}
