package app.core;

/**
 * Takes a value only for its evaluation; nothing is done with it.
 */
public final class ObjectUtil {
    public static void ignore(Object value) {
    }
}
