package app.core;

/**
 * State checks.
 */
public final class StateAssertions {
    /** Returns reference, or throws IllegalStateException with message when it is null. */
    public static <T> T checkStateNotNull(T reference, Object message) {
        if (reference == null) {
            throw new IllegalStateException(String.valueOf(message));
        }
        return reference;
    }
}
