package app.core;

/**
 * A failure thrown by a listener's callback, rethrown unchecked to the code that called it.
 */
public final class WrappedException extends RuntimeException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
