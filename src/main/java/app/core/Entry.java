package app.core;

/**
 * An entry that is written under its owner's lock; LockedResetAction resets it when a write fails.
 */
public abstract class Entry {
    public final Object lock;

    protected Entry(Object lock) {
        this.lock = lock;
    }

    public abstract void reset();
}
