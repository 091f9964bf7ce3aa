/*
 * Compares two video track candidates in two passes, each a Guava ComparisonChain that stops at
 * the first step that differs. compareTracks ranks on capability, role, constraint, mime type and
 * decoder facts. compareTrackNames ranks on bitrate and pixel count, and its direction flips
 * depending on whether the first track fits its limits. Each returns a positive value when the
 * first track compares greater under these orderings.
 */
package app.core;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

/**
 * A video track's selection facts. compareTracks orders tracks by what does not depend on quality
 * (capabilities, roles, constraints, mime type, decoder); compareTrackNames orders them by quality
 * (bitrate and pixel count), highest first while the track fits the constraints and capabilities.
 */
public class TrackKey {
    /** -1 (no value) sorts before every other value; other values ascend. */
    public static final Ordering<Integer> FORMAT_VALUE_ORDERING = Ordering.from((first, second) ->
            first == -1 ? (second == -1 ? 0 : -1) : (second == -1 ? 1 : first - second));
    /**
     * Calls every pair equal, so a chain step that uses it never decides the result.
     */
    public static final Ordering<Integer> NO_ORDER = Ordering.from((first, second) -> 0);

    public boolean isWithinRendererCapabilities;
    public int preferredRoleFlagsScore;
    public boolean hasMainOrNoRoleFlag;
    public boolean isWithinMinConstraints;
    public boolean isWithinMaxConstraints;
    /**
     * A lower index compares greater here, because compareTracks reverses the natural order.
     */
    public int preferredMimeTypeMatchIndex;
    public boolean usesPrimaryDecoder;
    public boolean usesHardwareAcceleration;
    public int codecPreferenceScore;
    public boolean forceLowestBitrate;
    public int bitrate;
    public int pixelCount;

    public static int compareTracks(TrackKey info1, TrackKey info2) {
        // compareFalseFirst treats false as less than true, so compareFalseFirst(true, false) is
        // positive: the track that has the property compares greater.
        ComparisonChain chain = ComparisonChain.start()
                .compareFalseFirst(info1.isWithinRendererCapabilities, info2.isWithinRendererCapabilities)
                .compare(info1.preferredRoleFlagsScore, info2.preferredRoleFlagsScore)
                .compareFalseFirst(info1.hasMainOrNoRoleFlag, info2.hasMainOrNoRoleFlag)
                .compareFalseFirst(info1.isWithinMinConstraints, info2.isWithinMinConstraints)
                .compareFalseFirst(info1.isWithinMaxConstraints, info2.isWithinMaxConstraints)
                .compare(info1.preferredMimeTypeMatchIndex, info2.preferredMimeTypeMatchIndex, Ordering.natural().reverse())
                .compareFalseFirst(info1.usesPrimaryDecoder, info2.usesPrimaryDecoder)
                .compareFalseFirst(info1.usesHardwareAcceleration, info2.usesHardwareAcceleration);
        // Only info1's flags are checked here. The chain can still be undecided at this point only
        // if both tracks agree on both flags, so the scores are compared only between two tracks
        // on primary hardware decoders.
        if (info1.usesPrimaryDecoder && info1.usesHardwareAcceleration) {
            chain = chain.compare(info1.codecPreferenceScore, info2.codecPreferenceScore);
        }
        return chain.result();
    }

    public static int compareTrackNames(TrackKey info1, TrackKey info2) {
        // Within limits, more pixels or bitrate compare greater; outside them the order is
        // reversed. For example, 2073600 pixels against 921600 gives a positive result within
        // limits and a negative one outside. Reversal also moves -1 from lowest to highest.
        Ordering<Integer> qualityOrdering = info1.isWithinMaxConstraints && info1.isWithinRendererCapabilities
                ? FORMAT_VALUE_ORDERING : FORMAT_VALUE_ORDERING.reverse();
        return ComparisonChain.start()
                .compare(info1.bitrate, info2.bitrate, info1.forceLowestBitrate ? FORMAT_VALUE_ORDERING.reverse() : NO_ORDER)
                .compare(info1.pixelCount, info2.pixelCount, qualityOrdering)
                .compare(info1.bitrate, info2.bitrate, qualityOrdering)
                .result();
    }
}
