package app.core;

/**
 * One listener of a ListenerSet with the flags of the events it got since its last
 * onIterationFinished. A released entry gets no more events.
 */
public final class ListenerEntry {
    public final Object listener;
    public ConfigBuilder2 flagsBuilder = new ConfigBuilder2(0);
    public boolean hasPendingEvent;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }

    /** Flag -1 hands the event on without recording a flag. */
    public final void invoke(int eventFlag, ListenerEvent event) {
        if (this.released) {
            return;
        }
        if (eventFlag != -1) {
            this.flagsBuilder.add(eventFlag);
        }
        this.hasPendingEvent = true;
        event.invoke(this.listener);
    }

    public final void iterationFinished(IterationCallback callback) {
        if (this.released || !this.hasPendingEvent) {
            return;
        }
        ConfigData flags = this.flagsBuilder.build();
        this.flagsBuilder = new ConfigBuilder2(0);
        this.hasPendingEvent = false;
        callback.onIterationFinished(this.listener, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return this.listener.equals(((ListenerEntry) other).listener);
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
