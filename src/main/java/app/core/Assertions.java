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

    /**
     * The name of a layout dependency type: 1 UNKNOWN to 8 BASELINE; any other code gives "null".
     */
    public static String typeName(int type) {
        switch (type) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }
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
