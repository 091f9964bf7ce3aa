package app.core;

/**
 * A cached resource that open streams read from. openCount counts those streams; once a close is
 * requested, the owner releases the resource when the last stream closes.
 */
public final class ResourcePool {
    public final Owner owner;
    public int openCount;
    public boolean closeRequested;

    public ResourcePool(Owner owner) {
        this.owner = owner;
    }

    /**
     * Holds resources and frees one when asked.
     */
    public interface Owner {
        void release(ResourcePool resourcePool);
    }
}
