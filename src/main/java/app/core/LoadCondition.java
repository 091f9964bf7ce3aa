package app.core;

/**
 * A condition that load threads wait on while it is closed; isOpen tells whether it is open.
 */
public final class LoadCondition {
    public boolean isOpen;

    /** Closes the condition; returns whether it was open. */
    public final synchronized boolean close() {
        boolean wasOpen = this.isOpen;
        this.isOpen = false;
        return wasOpen;
    }
}
