package app.core;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A selection over several tracks of one group that may switch between them as bandwidth allows.
 * It starts on the first track of the sorted order.
 */
public final class AdaptiveSelection extends BaseTrackSelection {

    public AdaptiveSelection(TrackGroup group, int[] tracks) {
        super(group, tracks);
    }

    @Override
    public void reset() {
        // The selection stays on its first track.
    }

    /**
     * One row per definition: the bitrates of its tracks, lowest first. Definitions that are
     * null or hold one track get an empty row.
     */
    public static CheckpointTable getCheckpoints(ExoTrackSelection.Definition[] defs) {
        List<ImmutableList<Integer>> rows = new ArrayList<>(defs.length);
        for (ExoTrackSelection.Definition def : defs) {
            if (def == null || def.tracks.length <= 1) {
                rows.add(ImmutableList.of());
                continue;
            }
            List<Integer> bitrates = new ArrayList<>(def.tracks.length);
            for (int track : def.tracks) {
                bitrates.add(def.group.getFormat(track).bitrate);
            }
            Collections.sort(bitrates);
            rows.add(ImmutableList.copyOf(bitrates));
        }
        return new CheckpointTable(rows);
    }
}
