/*
 * Each constant is a no-argument function that computes one value when invoked; kind alone picks
 * the result.
 */
package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of OnlineScreenLockGuard's lazy values: kinds 0 and 1 create the guard, kind 2
 * gives the application context.
 */
public final class ScreenLockLazyValues implements Function0, NoArgFunction {
    public static final ScreenLockLazyValues CREATE_INSTANCE = new ScreenLockLazyValues(0);
    public static final ScreenLockLazyValues CREATE_SHARED = new ScreenLockLazyValues(1);
    public static final ScreenLockLazyValues APP_CONTEXT = new ScreenLockLazyValues(2);

    public final int kind;

    public ScreenLockLazyValues(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 each build a new guard on every call, and every kind other than 0 and 1
        // returns the stored application context.
        switch (kind) {
            case 0:
            case 1:
                return new OnlineScreenLockGuard();
            default:
                return AppGlobals.appContext;
        }
    }
}
