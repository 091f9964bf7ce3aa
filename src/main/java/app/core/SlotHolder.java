package app.core;

/**
 * Something placed in a numbered slot; KindComparator kind 10 orders holders by slot index.
 */
public class SlotHolder {
    public final Slot slot;

    public SlotHolder(Slot slot) {
        this.slot = slot;
    }
}
