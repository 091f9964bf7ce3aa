/*
 * Static helpers for coroutine code: null checks, and wrapping or rethrowing a failed result.
 */
package app.core;

public final class CoroutineEntrance {
    private CoroutineEntrance() {
    }

    public static void checkNotNullParameter(String name) {
        throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static ResultFailure createFailure(Throwable exception) {
        return new ResultFailure(exception);
    }

    /** Rethrows the exception that a failed coroutine result carries. */
    public static void throwOnFailure(Object result) {
        if (result instanceof ResultFailure) {
            // The exception is rethrown as is, even when checked, since the cast to T is erased
            // and nothing wraps it.
            throw sneaky(((ResultFailure) result).exception);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
