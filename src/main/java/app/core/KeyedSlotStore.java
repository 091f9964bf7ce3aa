/*
 * Map from integer keys to Slot objects that each carry a flag bit set; slots are created lazily
 * and tagged with the store's current tag.
 */
package app.core;

import java.util.HashSet;

public final class KeyedSlotStore extends InitializableComponent {
    public MediaMap slots;
    public HashSet keys;
    public Long minId, maxId;
    public String tag;

    @Override
    public final void onInitialize() {
        // no-op
    }

    public KeyedSlotStore(AnalyticsService owner) {
        super(owner);
    }

    public final boolean isFlagSet(int id, int bitIndex) {
        Slot slot = (Slot) slots.getOrDefault(id, null);
        // A key with no slot reads as false for every bit.
        if (slot == null) {
            return false;
        }
        return Slot.getFlags(slot).get(bitIndex);
    }

    /**
     * Returns the stored slot for a known key; otherwise creates one with the current tag and
     * stores it under key.
     */
    public final Slot getOrCreateSlot(Integer key) {
        if (slots.containsKey(key)) {
            return (Slot) slots.getOrDefault(key, null);
        }
        Slot slot = new Slot(this, tag);
        slots.put(key, slot);
        return slot;
    }
}
