/*
 * Ranks a media3 Format with Guava's ComparisonChain, first by whether StringFormats accepts its
 * track type and then by bit 1 of its selection flags. Since false sorts before true, a supported
 * candidate compares greater than an unsupported one regardless of its default flag.
 */
package app.core;

import com.google.common.collect.ComparisonChain;

public final class TrackCandidate implements Comparable {
    public final boolean isDefault;
    public final boolean isSupported;

    public TrackCandidate(androidx.media3.common.Format format, int trackType) {
        boolean fallback = false;
        this.isDefault = (format.selectionFlags & 1) != 0 ? true : fallback;
        this.isSupported = StringFormats.isFormatSupported(trackType, false) ? true : fallback;
    }

    @Override
    public final int compareTo(Object other) {
        return compareByFlags((TrackCandidate) other);
    }

    public final int compareByFlags(TrackCandidate other) {
        return ComparisonChain.start()
                .compareFalseFirst(isSupported, other.isSupported)
                .compareFalseFirst(isDefault, other.isDefault)
                .result();
    }
}
