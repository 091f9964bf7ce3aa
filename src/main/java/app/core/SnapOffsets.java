package app.core;

/**
 * Scroll offsets of a smooth scroller that brings a view to the middle of its box.
 */
public final class SnapOffsets {
    public static final int BASE = 0;

    private SnapOffsets() {
    }

    /**
     * The distance that moves the view's centre onto the box's centre; the snap preference has no
     * say here.
     */
    public static int calculateSnap(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
