/*
 * Holds a scale and a read-only list of TrackSegment items, with indices of the current and last
 * ones.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackLayout {
    public final float scale;
    public final int lastIndex;
    public final int currentIndex;
    public final List items;

    public TrackLayout(float scale, ArrayList items, int currentIndex, int lastIndex) {
        this.scale = (float) scale;
        // unmodifiableList wraps rather than copies, so later changes to the caller's list still
        // show here.
        this.items = Collections.unmodifiableList(items);
        this.lastIndex = lastIndex;
        this.currentIndex = currentIndex;
    }

    public final TrackSegment current() {
        // There is no bounds check here: currentIndex must lie inside items or get throws.
        return (TrackSegment) items.get(currentIndex);
    }

    public final TrackSegment first() {
        return (TrackSegment) items.get(0);
    }

    public final TrackSegment last() {
        return (TrackSegment) items.get(lastIndex);
    }

    public final TrackSegment second() {
        return (TrackSegment) HashUtils.get(items, 1);
    }
}
