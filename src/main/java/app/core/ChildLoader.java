/*
 * Wraps one PlaybackControl together with the track types of the groups it loads: each
 * PlaybackControl call goes straight to the wrapped loader, and the types are kept as an immutable
 * list for getTrackTypes.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** A child loader of a CompositeLoader, with the track types of the groups that it loads. */
public final class ChildLoader implements PlaybackControl {
    public final PlaybackControl loader;
    public final ImmutableList trackTypes;

    public ChildLoader(PlaybackControl loader, List trackTypes) {
        this.loader = loader;
        // ImmutableList.copyOf leaves trackTypes unchanged by later edits to the caller's list; a
        // null element makes it throw NullPointerException.
        this.trackTypes = ImmutableList.copyOf(trackTypes);
    }

    public final ImmutableList getTrackTypes() {
        return this.trackTypes;
    }

    @Override
    public final long getCurrentPosition() {
        return this.loader.getCurrentPosition();
    }

    @Override
    public final long getDuration() {
        return this.loader.getDuration();
    }

    @Override
    public final boolean isLoading() {
        return this.loader.isLoading();
    }

    @Override
    public final void seekTo(long j) {
        this.loader.seekTo(j);
    }

    /**
     * Returns whatever the wrapped loader reports.
     */
    @Override
    public final boolean setSource(ValueSnapshot2 valueSnapshot2) {
        return this.loader.setSource(valueSnapshot2);
    }
}
