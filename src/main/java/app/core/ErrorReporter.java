/*
 * Static helpers that pass errors on to SystemUtils for reporting or logging.
 */
package app.core;

/** Reports caught errors and values that should not have reached a code path. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * Throwables are reported as caught exceptions and other non-null values as their string form;
     * null is ignored.
     */
    public static void report(Object value) {
        if (value instanceof Throwable) {
            SystemUtils.reportCaughtException((Throwable) value);
        } else if (value != null) {
            SystemUtils.reportErrorMessage(String.valueOf(value));
        }
    }

    /**
     * Throws a NullPointerException when value is null and does nothing otherwise.
     */
    public static void check(Object value) {
        java.util.Objects.requireNonNull(value);
    }

    public static void logException(Throwable throwable) {
        SystemUtils.logException(throwable);
    }

    public static void logException(String message, Throwable throwable) {
        SystemUtils.logException(message, throwable);
    }
}
