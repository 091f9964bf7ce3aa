/*
 * Holds one ad group's per-ad states and durations and answers which ad should play next and
 * whether any remain. The next-ad scan drives both shouldPlay and the check for unplayed ads, and
 * equals and hashCode compare every field, with the arrays compared by content.
 */
package app.core;

import java.util.Arrays;

/**
 * One group of ads at timeUs (Long.MIN_VALUE for a postroll). Ad states: 0 unavailable,
 * 1 available, 2 skipped, 3 played, 4 error; count -1 means the number of ads is not known yet.
 */
public final class AdGroup {
    public final long timeUs;
    public final int count;
    public final int[] states;
    public final long[] durationsUs;
    public final long durationUs;
    public final boolean isServerSideInserted;

    public AdGroup(long timeUs) {
        // A group known only by its time gets an unknown count and empty arrays, so both
        // shouldPlay and hasUnplayedAds report true for it.
        this(timeUs, -1, new int[0], new long[0], 0L, false);
    }

    public AdGroup(long timeUs, int count, int[] states, long[] durationsUs, long durationUs, boolean isServerSideInserted) {
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.durationsUs = durationsUs;
        this.durationUs = durationUs;
        this.isServerSideInserted = isServerSideInserted;
    }

    /** The index of the next ad after lastPlayedAdIndex that is still to be played. */
    public final int getNextAdIndexToPlay(int lastPlayedAdIndex) {
        int nextIndex = lastPlayedAdIndex + 1;
        while (nextIndex < this.states.length) {
            // With server-side inserted ads the first index always stops the scan, so the result
            // is lastPlayedAdIndex + 1. Otherwise skipped, played and error ads are passed over;
            // for example, states {3, 2, 1} scanned from -1 return 2.
            if (this.isServerSideInserted || this.states[nextIndex] == 0 || this.states[nextIndex] == 1) {
                break;
            }
            nextIndex++;
        }
        // Returns states.length when no ad after lastPlayedAdIndex is still to be played.
        return nextIndex;
    }

    public final boolean shouldPlay() {
        // An unknown count always plays. Otherwise the first playable index must fall below count;
        // count 2 with states {3, 3} gives index 2, so this is false.
        return this.count == -1 || getNextAdIndexToPlay(-1) < this.count;
    }

    public final boolean hasUnplayedAds() {
        if (this.count == -1) {
            return true;
        }
        // Only the first count states are read, so states must hold at least count entries.
        for (int i = 0; i < this.count; i++) {
            if (this.states[i] == 0 || this.states[i] == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdGroup other = (AdGroup) o;
        return this.timeUs == other.timeUs && this.count == other.count && this.durationUs == other.durationUs
                && this.isServerSideInserted == other.isServerSideInserted && Arrays.equals(this.states, other.states)
                && Arrays.equals(this.durationsUs, other.durationsUs);
    }

    @Override
    public final int hashCode() {
        // Each long is folded by xoring its two halves and the parts are combined with 31, so
        // groups that are equal also hash equally.
        int result = this.count * 31 + (int) (this.timeUs ^ (this.timeUs >>> 32));
        result = 31 * result + Arrays.hashCode(this.states);
        result = 31 * result + Arrays.hashCode(this.durationsUs);
        result = 31 * result + (int) (this.durationUs ^ (this.durationUs >>> 32));
        return 31 * result + (this.isServerSideInserted ? 1 : 0);
    }
}
