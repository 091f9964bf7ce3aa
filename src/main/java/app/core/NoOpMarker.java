package app.core;

/**
 * The state of a job that has no completion nodes yet: active, or new when the job starts lazily.
 */
public final class NoOpMarker implements CompletionHandler {
    public final boolean active;

    public NoOpMarker(boolean active) {
        this.active = active;
    }

    @Override
    public final Object getExceptionHandler() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (active ? "Active" : "New") + '}';
    }
}
