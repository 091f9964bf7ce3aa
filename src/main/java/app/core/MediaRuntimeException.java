/*
 * Unchecked exception that carries only a message, with no cause.
 */
package app.core;

public final class MediaRuntimeException extends RuntimeException {
    public MediaRuntimeException(String message) {
        super(message);
    }
}
