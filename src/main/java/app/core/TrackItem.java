package app.core;

import androidx.media3.common.Tracks;

/**
 * One track of the player's track menus: the group it belongs to, its index in that group and the
 * label shown for it.
 */
public final class TrackItem {
    public final Tracks.Group group;
    public final int trackIndex;
    public final String label;

    public TrackItem(Tracks tracks, int groupIndex, int trackIndex, String label) {
        this.group = tracks.getGroups().get(groupIndex);
        this.trackIndex = trackIndex;
        this.label = label;
    }

    public boolean isSelected() {
        return this.group.isTrackSelected(this.trackIndex);
    }
}
