/*
 * Keylines are added from start to end, and build runs last. Each addKeyline checks the new
 * keyline against the last kept size and the anchor indexes, so a broken order throws at the call
 * that breaks it. build copies the list, so later calls don't change a layout already built.
 */
package app.core;

import java.util.ArrayList;

/**
 * Collects a carousel's keylines from start to end and builds their TrackLayout. Anchor keylines
 * must sit next to each other and share one size; before them sizes may only grow, after them only
 * shrink. A keyline of no size is skipped.
 */
public final class KeylineBuilder {
    public final float itemSize;
    public final ArrayList keylines = new ArrayList();
    public TrackSegment firstAnchor;
    public TrackSegment lastAnchor;
    public int firstAnchorIndex = -1;
    public int lastAnchorIndex = -1;
    /**
     * Starting at 0 lets the first non-anchor keyline have any positive size.
     */
    public float lastMaskedSize = 0f;

    public KeylineBuilder(float itemSize) {
        this.itemSize = itemSize;
    }

    public final KeylineBuilder addKeyline(float loc, float mask, float maskedItemSize, boolean isAnchor) {
        // A skipped keyline changes neither the list nor lastMaskedSize.
        if (maskedItemSize <= 0f) {
            return this;
        }
        TrackSegment keyline = new TrackSegment(loc, mask, maskedItemSize, isAnchor);
        if (isAnchor) {
            if (this.firstAnchor == null) {
                this.firstAnchor = keyline;
                this.firstAnchorIndex = this.keylines.size();
            }
            // Anchors at indexes 1 and 2 pass; a non-anchor at 3 followed by an anchor at 4 gives
            // 4 - 2 = 2, which throws.
            if (this.lastAnchorIndex != -1 && this.keylines.size() - this.lastAnchorIndex > 1) {
                throw new IllegalArgumentException("Keylines marked as focal must be placed next to each other. There cannot be non-focal keylines between focal keylines.");
            }
            if (maskedItemSize != this.firstAnchor.maskedItemSize) {
                throw new IllegalArgumentException("Keylines that are marked as focal must all have the same masked item size.");
            }
            this.lastAnchor = keyline;
            this.lastAnchorIndex = this.keylines.size();
        } else if (this.firstAnchor == null && maskedItemSize < this.lastMaskedSize) {
            throw new IllegalArgumentException("Keylines before the first focal keyline must be ordered by incrementing masked item size.");
        } else if (this.lastAnchor != null && maskedItemSize > this.lastMaskedSize) {
            throw new IllegalArgumentException("Keylines after the last focal keyline must be ordered by decreasing masked item size.");
        }
        this.lastMaskedSize = maskedItemSize;
        this.keylines.add(keyline);
        return this;
    }

    public final TrackLayout build() {
        if (this.firstAnchor == null) {
            throw new IllegalStateException("There must be a keyline marked as focal.");
        }
        return new TrackLayout(this.itemSize, new ArrayList(this.keylines), this.firstAnchorIndex, this.lastAnchorIndex);
    }
}
