package app.core;

/**
 * An item that its owner scheduled; the owner is told when the item is ready.
 */
public final class ScheduledItem {
    public final Owner owner;

    public ScheduledItem(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        void onItemReady(ScheduledItem item);
    }
}
