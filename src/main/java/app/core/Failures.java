package app.core;

/**
 * Fails for a value that the calling code cannot handle.
 */
public final class Failures {
    public static void raise(Object value) {
        throw new ClassCastException("Unexpected value: " + value);
    }
}
