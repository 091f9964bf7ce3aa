package app.core;

/**
 * A condition that load threads wait on while it is closed; a tells whether it is open.
 */
public final class dh1 {
    public boolean a;

    /** Closes the condition; returns whether it was open. */
    public final synchronized boolean c() {
        boolean wasOpen = this.a;
        this.a = false;
        return wasOpen;
    }
}
