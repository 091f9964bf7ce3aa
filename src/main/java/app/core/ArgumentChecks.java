/*
 * Argument guards that throw IllegalArgumentException when a condition or an argument count does
 * not hold, and return quietly otherwise.
 */
package app.core;

import java.util.List;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A function called with another number of arguments than it takes is an error. */
    public static void checkArgCount(int expected, String function, List arguments) {
        // A null list always fails, even when expected is 0, and is reported as 0 arguments; for
        // example, expected 2 with three arguments reads "f expects 2 arguments, got 3".
        if (arguments == null || arguments.size() != expected) {
            throw new IllegalArgumentException(function + " expects " + expected + " arguments, got " + (arguments == null ? 0 : arguments.size()));
        }
    }

    /**
     * Only forwards to checkArgCount under another name.
     */
    public static void checkArgumentCount(int expected, String function, List arguments) {
        checkArgCount(expected, function, arguments);
    }
}
