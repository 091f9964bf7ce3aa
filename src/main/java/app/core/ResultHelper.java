package app.core;

import kotlin.Result;

/**
 * Reads a kotlin.Result value held as a plain object.
 */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** The failure's exception, or null for a success. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
