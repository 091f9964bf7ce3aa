package app.core;

/**
 * The two fields are read differently by each entry point. invoke casts them to Dependency, while
 * call casts them to Dispatcher and TransportContext.
 */
public final class IndexedCallback implements ObjectHandler, ValueSupplier {
    public final int index;
    public final Object first;
    public final Object second;

    public IndexedCallback(int i, Dependency dependency, Dependency dependency2) {
        this.index = i;
        this.first = dependency;
        this.second = dependency2;
    }

    @Override
    public final void invoke(Object output) {
        Dependency dependency = (Dependency) this.first;
        Dependency dependency2 = (Dependency) this.second;
        Session session = (Session) output;
        int i = this.index;
        // The index is stored before the change callback runs, so the callback sees the new value.
        session.setIndex(i);
        session.onIndexChanged(i, dependency, dependency2);
    }

    @Override
    public final Object call() {
        Dispatcher dispatcher = (Dispatcher) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        int i = this.index;
        // Schedules the next step: index 2 schedules with 3.
        int i2 = i + 1;
        EventQueue eventQueue = (EventQueue) dispatcher.queue;
        eventQueue.schedule(transportContext, i2, false);
        return null;
    }
}
