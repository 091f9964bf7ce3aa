package app.core;

/**
 * A named lock that counts its holds; it is held while the count is above zero.
 */
public final class ReleasableLock {
    public final Object monitor = new Object();
    public final String name;
    public int holdCount;

    public ReleasableLock(String name) {
        this.name = name;
    }

    public final boolean isHeld() {
        synchronized (this.monitor) {
            return this.holdCount > 0;
        }
    }

    /** Drops one hold. */
    public final void release() {
        synchronized (this.monitor) {
            if (this.holdCount > 0) {
                this.holdCount--;
            }
        }
    }

    /** Drops every hold at once. */
    public final void releaseAll() {
        synchronized (this.monitor) {
            this.holdCount = 0;
        }
    }
}
