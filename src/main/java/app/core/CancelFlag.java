package app.core;

/**
 * The value a FutureNode holds once it was cancelled.
 */
public final class CancelFlag {
    public final boolean mayInterrupt;
    public final Throwable cause;

    public CancelFlag(boolean mayInterrupt, Throwable cause) {
        this.mayInterrupt = mayInterrupt;
        this.cause = cause;
    }
}
