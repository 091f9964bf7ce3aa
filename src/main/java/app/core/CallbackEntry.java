package app.core;

/**
 * A callback kept with what it belongs to: a task listener with the object whose lock guards it,
 * or a load listener with the executor it runs on. Entries are equal when their sources are.
 */
public final class CallbackEntry {
    public final Object source;
    public final Object callback;

    public CallbackEntry(Object source, Object callback) {
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CallbackEntry) {
            return this.source.equals(((CallbackEntry) other).source);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
}
