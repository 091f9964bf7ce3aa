package app.core;

import java.util.concurrent.Executor;

/**
 * A listener of a ResourceLoadJob with the executor that its callbacks run on. Two keys are equal
 * when they hold the same listener, whatever the executor.
 */
public final class RequestKey {
    public final ListenerHolder listener;
    public final Executor executor;

    public RequestKey(ListenerHolder listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RequestKey && listener.equals(((RequestKey) o).listener);
    }

    @Override
    public int hashCode() {
        return listener.hashCode();
    }
}
