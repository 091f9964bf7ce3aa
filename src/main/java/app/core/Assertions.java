package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Precondition checks that fail fast, and rethrowing caught errors.
 */
public final class Assertions {
    private Assertions() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static Object checkValue(Object value) {
        return checkNotNull(value);
    }

    public static Object assertNotNull(Object value) {
        return checkNotNull(value);
    }

    /** Whether there is a value to work with. */
    public static boolean assertValid(Object value) {
        return value != null;
    }

    /** Always throws: the value reached a state that must not happen. */
    public static void fail(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }

    /** Throws the error as it is when unchecked, wrapped otherwise. */
    public static void rethrow(Object throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException((Throwable) throwable);
    }

    public static Map unmodifiableCopy(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * The heartbeat code that a request header carries for a heartbeat state counted from 1:
     * 1 none gives 0, 2 sdk 1, 3 global 2, 4 combined 3.
     */
    public static int toLogType(int state) {
        return state - 1;
    }
}
