/*
 * Supplies a value on demand by running a transaction on the holder's EventStore for one
 * TransportContext; mode selects which query runs.
 */
package app.core;

public final class LazyValueSupplier3 implements ValueSupplier {
    public final EventStoreHolder holder;
    public final TransportContext transportContext;
    public final int mode;

    public LazyValueSupplier3(EventStoreHolder eventStoreHolder, TransportContext transportContext, int i) {
        this.mode = i;
        this.holder = eventStoreHolder;
        this.transportContext = transportContext;
    }

    @Override
    public final Object get() {
        // Mode 0 runs callback kind 0 and boxes its Boolean result; any other mode runs kind 1 and
        // returns its Iterable. getClass() throws NullPointerException if the store is null.
        switch (this.mode) {
            case 0:
                EventStore eventStore = (EventStore) this.holder.store;
                eventStore.getClass();
                return Boolean.valueOf(((Boolean) eventStore.runInTransaction(new TransactionCallback(eventStore, this.transportContext, 0))).booleanValue());
            default:
                EventStore eventStore2 = (EventStore) this.holder.store;
                eventStore2.getClass();
                return (Iterable) eventStore2.runInTransaction(new TransactionCallback(eventStore2, this.transportContext, 1));
        }
    }
}
