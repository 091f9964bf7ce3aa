/*
 * Each call builds a new InternalPlatformFunction; the shared INSTANCE holds no state of its own.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * Makes the "internal.platform" module for require.
 */
public final class PlatformValues implements Callable<InternalPlatformFunction> {
    public static final PlatformValues INSTANCE = new PlatformValues();

    @Override
    public final InternalPlatformFunction call() {
        return new InternalPlatformFunction();
    }
}
