package app.core;

/**
 * An item that moved but whose other end has not been dispatched yet: its position in its own
 * list, where it currently sits in the list being updated, and whether it is the removal side.
 */
public final class PendingMove {
    public final int position;
    public int currentPos;
    public final boolean removal;

    public PendingMove(int position, int currentPos, boolean removal) {
        this.position = position;
        this.currentPos = currentPos;
        this.removal = removal;
    }
}
