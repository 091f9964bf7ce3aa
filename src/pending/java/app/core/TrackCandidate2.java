package app.core;

import app.core.cu0;
import app.core.ja4;
import app.core.qf5;

/**
 * A selectable track, ordered by its format sort key.
 */
public final class TrackCandidate2 extends TrackGroupHolder implements Comparable {
    public final int supportFlag;
    public final int sortOrder;

    public TrackCandidate2(int rendererIndex, qf5 trackGroup, int trackIndex, cu0 parameters, int formatSupport) {
        super(rendererIndex, trackIndex, trackGroup);
        // 1 when the format support passes the check against the parameters, otherwise 0. This
        // value is returned as the priority.
        this.supportFlag = StringFormats.isSupported(formatSupport, parameters.O) ? 1 : 0;
        this.sortOrder = this.format.getSortKey();
    }

    public static ja4 createTracks(int rendererIndex, qf5 trackGroup, cu0 parameters, int[] formatSupports) {
        // formatSupports needs at least one entry per track in the group.
        ArrayQueryBuilder builder = ImmutableFactory.builder();
        for (int i = 0; i < trackGroup.a; i++) {
            builder.add(new TrackCandidate2(rendererIndex, trackGroup, i, parameters, formatSupports[i]));
        }
        return builder.build();
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(this.sortOrder, ((TrackCandidate2) other).sortOrder);
    }

    @Override
    public int getPriority() {
        return this.supportFlag;
    }

    @Override
    public boolean isCompatibleWith(TrackGroupHolder trackGroupHolder) {
        return false;
    }
}
