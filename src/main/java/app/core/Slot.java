package app.core;

/**
 * A numbered place.
 */
public final class Slot {
    public final int index;

    public Slot(int index) {
        this.index = index;
    }

    /** The flags of one key of a KeyedSlotStore, under the store's tag at creation; no number. */
    public KeyedSlotStore store;
    public String tag;
    public final java.util.BitSet flags = new java.util.BitSet();

    public Slot(KeyedSlotStore store, String tag) {
        this.index = -1;
        this.store = store;
        this.tag = tag;
    }

    public static java.util.BitSet getFlags(Slot slot) {
        return slot.flags;
    }
}
