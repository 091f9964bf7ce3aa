/*
 * Checked wrapper for failures building a StaticLayout, keeping the cause and its message.
 */
package app.core;

public final class StaticLayoutException extends Exception {
    public StaticLayoutException(Exception exc) {
        super("Error thrown initializing StaticLayout " + exc.getMessage(), exc);
    }
}
