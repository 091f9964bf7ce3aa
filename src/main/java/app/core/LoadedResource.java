package app.core;

/**
 * A loaded resource shared by the requests that use it. Each user acquires it and releases it;
 * after the last release it goes back to its owner.
 */
public final class LoadedResource {
    public final Object value;
    public final Runnable onReleased;
    public int acquired;

    public LoadedResource(Object value, Runnable onReleased) {
        this.value = value;
        this.onReleased = onReleased;
    }

    public final synchronized void acquire() {
        acquired++;
    }

    public final void release() {
        boolean last;
        synchronized (this) {
            if (acquired <= 0) {
                throw new IllegalStateException("Cannot release a recycled or not yet acquired resource");
            }
            last = --acquired == 0;
        }
        if (last && onReleased != null) {
            onReleased.run();
        }
    }
}
