/*
 * Pairs a track group with chosen track indices and compares by value. Two overrides with equal
 * groups and equal index lists are equal, so they collide as map or set keys.
 */
package app.core;

import androidx.media3.common.TrackGroup;

import java.util.List;

/**
 * Forces the selection of the given tracks of one track group.
 */
public final class SelectionOverride {
    public final TrackGroup trackGroup;
    public final List<Integer> trackIndices;

    public SelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
        this.trackGroup = trackGroup;
        this.trackIndices = trackIndices;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionOverride)) {
            return false;
        }
        SelectionOverride other = (SelectionOverride) obj;
        return trackGroup.equals(other.trackGroup) && trackIndices.equals(other.trackIndices);
    }

    @Override
    public int hashCode() {
        // List equality and hashing depend on order, so [0, 1] and [1, 0] make different
        // overrides.
        return trackGroup.hashCode() + trackIndices.hashCode() * 31;
    }
}
