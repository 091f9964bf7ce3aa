package app.core;

/**
 * Reads a kotlin Result as it travels boxed through resumeWith.
 */
public final class SerializableResult {
    private SerializableResult() {
    }

    /** The exception of a failed result, or null for a value. */
    public static Throwable extractThrowable(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
