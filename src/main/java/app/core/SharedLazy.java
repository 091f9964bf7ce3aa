/*
 * Holds one lazy value built by SharedValueInitializer.INSTANCE, requested in
 * LazyMode.SYNCHRONIZED.
 */
package app.core;

public final class SharedLazy {
    public static final LazyHolder lazyValue = LazyFactory2.lazy(LazyMode.SYNCHRONIZED, SharedValueInitializer.INSTANCE);
}
