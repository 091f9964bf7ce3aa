/*
 * Message-less guards: a false condition throws IllegalStateException, and a null value throws
 * NullPointerException.
 */
package app.core;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The value comes back unchanged, so a call can wrap an expression in place.
        return value;
    }
}
