package app.core;

/**
 * A numbered place.
 */
public final class Slot {
    public final int index;

    public Slot(int index) {
        this.index = index;
    }
}
