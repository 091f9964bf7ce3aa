/*
 * Acts as one PlaybackControl over several children, each wrapped in a ChildLoader with its
 * track-group index list. Long.MIN_VALUE is the children's "no value" result: durations and
 * positions skip it, and it comes back only when no child has a value. getDuration is the minimum,
 * so it decides which children setSource feeds. seekTo and isLoading just fan out to every child.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class CompositeLoader implements PlaybackControl {
    public final ImmutableList loaders;
    /**
     * This is Long.MIN_VALUE + 1, kept apart from the children's Long.MIN_VALUE so it can mean
     * that no position has been cached yet.
     */
    public long lastSeekPositionUs = -9223372036854775807L;

    public CompositeLoader(List sequenceableLoaders, List trackGroupIndicesList) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // The two lists must be the same length, because entry i of each builds child i.
        AppUtils4.checkArgumentFlag(sequenceableLoaders.size() == trackGroupIndicesList.size());
        for (int i = 0; i < sequenceableLoaders.size(); i++) {
            builder.add(new ChildLoader((PlaybackControl) sequenceableLoaders.get(i), (List) trackGroupIndicesList.get(i)));
        }
        this.loaders = builder.build();
    }

    @Override
    public final long getDuration() {
        // Example: children report 500, Long.MIN_VALUE and 300, so the result is 300; with no
        // children, or none reporting, the start value survives and Long.MIN_VALUE is returned.
        long minDuration = Long.MAX_VALUE;
        int i = 0;
        while (i < this.loaders.size()) {
            long duration = ((ChildLoader) this.loaders.get(i)).getDuration();
            if (duration != Long.MIN_VALUE) {
                minDuration = Math.min(minDuration, duration);
            }
            i++;
        }
        if (minDuration == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minDuration;
    }

    @Override
    public final boolean isLoading() {
        for (int i = 0; i < this.loaders.size(); i++) {
            if (((ChildLoader) this.loaders.get(i)).isLoading()) {
                return true;
            }
        }
        return false;
    }

    // Prefers the minimum over audio, video and text children; otherwise falls back to the last such value.
    @Override
    public final long getCurrentPosition() {
        long minPosition = Long.MAX_VALUE;
        long minAnyPosition = Long.MAX_VALUE;
        for (int i = 0; i < this.loaders.size(); i++) {
            ChildLoader childLoader = (ChildLoader) this.loaders.get(i);
            long currentPosition = childLoader.getCurrentPosition();
            // Only a position from a child holding track type 1, 2 or 4 is cached in
            // lastSeekPositionUs; other children feed only the fallback minimum.
            if ((childLoader.getTrackTypes().contains(1) || childLoader.getTrackTypes().contains(2) || childLoader.getTrackTypes().contains(4)) && currentPosition != Long.MIN_VALUE) {
                minPosition = Math.min(minPosition, currentPosition);
            }
            if (currentPosition != Long.MIN_VALUE) {
                minAnyPosition = Math.min(minAnyPosition, currentPosition);
            }
        }
        if (minPosition != Long.MAX_VALUE) {
            this.lastSeekPositionUs = minPosition;
            return minPosition;
        }
        // Example: only other children report, say 800; with 400 cached the result is 400, and
        // before any cache it is 800.
        if (minAnyPosition != Long.MAX_VALUE) {
            long lastPosition = this.lastSeekPositionUs;
            return lastPosition != -9223372036854775807L ? lastPosition : minAnyPosition;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final void seekTo(long position) {
        for (int i = 0; i < this.loaders.size(); i++) {
            ((ChildLoader) this.loaders.get(i)).seekTo(position);
        }
    }

    @Override
    public final boolean setSource(ValueSnapshot2 valueSnapshot2) {
        // Rounds repeat while at least one child reports progress, and stop early once the overall
        // duration becomes Long.MIN_VALUE; the result is true if any call in any round returned
        // true.
        boolean madeProgress = false;
        while (true) {
            long duration = getDuration();
            if (duration == Long.MIN_VALUE) {
                return madeProgress;
            }
            boolean progressThisRound = false;
            for (int i = 0; i < this.loaders.size(); i++) {
                ChildLoader childLoader = (ChildLoader) this.loaders.get(i);
                long duration2 = childLoader.getDuration();
                // A child is fed only when its duration is not Long.MIN_VALUE and at most the
                // snapshot timestamp, or equals the overall minimum. Example: durations 100 and
                // 250 with timestamp 120 feed only the first child.
                progressThisRound |= (duration2 != Long.MIN_VALUE && duration2 <= valueSnapshot2.timestamp) || duration2 == duration ? childLoader.setSource(valueSnapshot2) : false;
            }
            madeProgress |= progressThisRound;
            if (!progressThisRound) {
                break;
            }
        }
        return madeProgress;
    }
}
