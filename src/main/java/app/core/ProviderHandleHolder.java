package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The shared holder, created on first use.
 */
public final class ProviderHandleHolder {
    public static final Lazy lazyInstance = LazyKt.lazy(ProviderHandleHolder::new);
}
