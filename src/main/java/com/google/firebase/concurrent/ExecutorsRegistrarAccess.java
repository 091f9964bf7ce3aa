package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

/**
 * Reaches the registrar's shared executors, which the library keeps package-private: a the
 * background one, b the lite one, c the blocking one.
 */
public final class ExecutorsRegistrarAccess {
    public static final Lazy a = ExecutorsRegistrar.BG_EXECUTOR;
    public static final Lazy b = ExecutorsRegistrar.LITE_EXECUTOR;
    public static final Lazy c = ExecutorsRegistrar.BLOCKING_EXECUTOR;

    private ExecutorsRegistrarAccess() {
    }
}
