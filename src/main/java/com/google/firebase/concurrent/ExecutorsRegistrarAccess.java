package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

/** Reaches the registrar's shared executors, which the library keeps package-private. */
public final class ExecutorsRegistrarAccess {
    public static final Lazy BG_EXECUTOR = ExecutorsRegistrar.BG_EXECUTOR;
    public static final Lazy LITE_EXECUTOR = ExecutorsRegistrar.LITE_EXECUTOR;
    public static final Lazy BLOCKING_EXECUTOR = ExecutorsRegistrar.BLOCKING_EXECUTOR;

    private ExecutorsRegistrarAccess() {
    }
}
