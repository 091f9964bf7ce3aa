package app.core;

/**
 * One keyline of a carousel layout: where an item's centre sits, how much of it is masked, its
 * size once masked, and whether it anchors the layout.
 */
public final class TrackSegment {
    public final float loc;
    public final float mask;
    public final float maskedItemSize;
    public final boolean isAnchor;

    public TrackSegment(float loc, float mask, float maskedItemSize, boolean isAnchor) {
        this.loc = loc;
        this.mask = mask;
        this.maskedItemSize = maskedItemSize;
        this.isAnchor = isAnchor;
    }
}
