package app.core;

import androidx.media3.common.TrackGroup;

/**
 * A selection fixed on one track of a group.
 */
public final class SingleValueRequest extends BaseTrackSelection {
    public final int type;

    public SingleValueRequest(int track, int type, TrackGroup group) {
        super(group, new int[]{track});
        this.type = type;
    }

    @Override
    public void reset() {
        // A fixed selection has nothing to update.
    }
}
