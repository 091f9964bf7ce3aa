package app.core;

/**
 * Collects the parts of a TransportContext before it is made.
 */
public final class TransportContextBuilder {
    public ThreadPriority2 priority;

    public final TransportContextBuilder setPriority(ThreadPriority2 priority) {
        this.priority = priority;
        return this;
    }
}
