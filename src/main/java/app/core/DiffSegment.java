package app.core;

/**
 * A run of items that match between the old and the new list: length items starting at oldStart
 * in the old list and at newStart in the new one.
 */
public final class DiffSegment {
    public final int oldStart;
    public final int newStart;
    public final int length;

    public DiffSegment(int oldStart, int newStart, int length) {
        this.oldStart = oldStart;
        this.newStart = newStart;
        this.length = length;
    }
}
