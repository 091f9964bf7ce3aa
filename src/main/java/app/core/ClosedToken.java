package app.core;

/**
 * Marks a closed channel: the cause that it was closed with, null for a normal close.
 */
public final class ClosedToken {
    public final Throwable closeCause;

    public ClosedToken(Throwable closeCause) {
        this.closeCause = closeCause;
    }
}
