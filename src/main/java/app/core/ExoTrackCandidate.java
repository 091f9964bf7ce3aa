/*
 * Scores one text track in a media3 TrackGroup against the track selector's text preferences, and
 * orders candidates so the best one can be picked. createCandidates builds one candidate per
 * track, passing in that track's support value. The constructor computes every score once.
 * compareCandidates then compares those scores in a fixed priority order, and getPriority returns
 * selectionScore, which is 1 for an eligible track and 0 otherwise. isCompatibleWith returns false
 * for every holder.
 */
package app.core;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

public final class ExoTrackCandidate extends TrackGroupHolder implements Comparable {
    public final boolean formatSupported;
    public final boolean hasPreferredFlags;
    public final boolean isAltRole;
    public final boolean isMainRole;
    public final int labelScore;
    public final int bitrateRank;
    public final int rankIndex;
    public final int rankValue;
    public final int selectionScore;

    /**
     * i3 is this track's entry from the array given to createCandidates and is tested by
     * isFormatSupported. str is a second language that is also scored against the format.
     */
    public ExoTrackCandidate(int i, TrackGroup trackGroup, int i2, DefaultTrackSelector.Parameters trackSelectionParameters, int i3, String str) {
        super(i, i2, trackGroup);
        this.formatSupported = StringFormats.isFormatSupported(i3, false);
        // Applying ^ -1 gives ~flags, so any bit set in ignoredTextSelectionFlags is cleared. For
        // example, flags 3 with ignored flags 2 leave 1, which makes isMainRole true and isAltRole
        // false.
        int i4 = this.format.selectionFlags & (trackSelectionParameters.ignoredTextSelectionFlags ^ (-1));
        this.isMainRole = (i4 & 1) != 0;
        this.isAltRole = (i4 & 2) != 0;
        ImmutableList immutableFactory = trackSelectionParameters.preferredTextLanguages;
        // An empty preference list is replaced with a one-element list, so the loop below still
        // scores the format once.
        ImmutableList immutableFactoryOf = immutableFactory.isEmpty() ? ImmutableList.of("") : immutableFactory;
        int iScoreLanguage;
        int i6 = 0;
        // first preferred language with a positive score; none gives MAX_VALUE and a score of 0
        while (true) {
            if (i6 >= immutableFactoryOf.size()) {
                i6 = Integer.MAX_VALUE;
                iScoreLanguage = 0;
                break;
            }
            iScoreLanguage = TrackScoring.getLanguageScore(this.format, (String) immutableFactoryOf.get(i6), trackSelectionParameters.selectUndeterminedTextLanguage);
            if (iScoreLanguage > 0) {
                break;
            }
            i6++;
        }
        // rankIndex is the position of the first matching preferred language, so a lower value is
        // better. rankValue is that language's score.
        this.rankIndex = i6;
        this.rankValue = iScoreLanguage;
        this.bitrateRank = TrackScoring.getRoleFlagScore(this.format.roleFlags, trackSelectionParameters.preferredTextRoleFlags);
        this.hasPreferredFlags = (this.format.roleFlags & 1088) != 0;
        // An undetermined language in the format is accepted for labelScore only when str does not
        // normalize to a language.
        boolean z3 = TrackScoring.normalizeLanguage(str) == null;
        this.labelScore = TrackScoring.getLanguageScore(this.format, str, z3);
        // A track is eligible if any one of these holds: it matched a preferred language; there
        // are no language preferences and it has a role score; it has the main flag; or it has the
        // alt flag and matches str.
        boolean z = this.rankValue > 0
                || (immutableFactory.isEmpty() && this.bitrateRank > 0)
                || this.isMainRole
                || (this.isAltRole && this.labelScore > 0);
        // selectionScore also needs the format to pass the support check. When
        // exceedRendererCapabilitiesIfNecessary is set, that check may accept formats beyond the
        // renderer's capabilities.
        this.selectionScore = StringFormats.isFormatSupported(i3, trackSelectionParameters.exceedRendererCapabilitiesIfNecessary) && z ? 1 : 0;
    }

    public static ImmutableList createCandidates(int i, TrackGroup trackGroup, DefaultTrackSelector.Parameters trackSelectionParameters, String str, int[] iArr) {
        ImmutableList.Builder arrayQueryBuilderBuilder = ImmutableList.builder();
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            // iArr needs at least trackGroup.length entries; a shorter array throws
            // ArrayIndexOutOfBoundsException.
            arrayQueryBuilderBuilder.add(new ExoTrackCandidate(i, trackGroup, i2, trackSelectionParameters, iArr[i2], str));
        }
        return arrayQueryBuilderBuilder.build();
    }

    public final int compareCandidates(ExoTrackCandidate exoTrackCandidate) {
        ComparisonChain comparisonBuilder = ComparisonChain.start();
        // Each step ranks the better value as greater, so the maximum candidate is the best.
        // compareFalseFirst ranks a true formatSupported above false.
        ComparisonChain comparisonBuilderCompareBooleans = comparisonBuilder.compareFalseFirst(this.formatSupported, exoTrackCandidate.formatSupported);
        Integer numValueOf = Integer.valueOf(this.rankIndex);
        Integer numValueOf2 = Integer.valueOf(exoTrackCandidate.rankIndex);
        Ordering comparisonBuilder2 = Ordering.natural();
        comparisonBuilder2.getClass();
        // The reversed order makes a smaller rankIndex compare as greater, so a track matching an
        // earlier preferred language wins.
        Ordering natural = Ordering.natural().reverse();
        int i = this.rankValue;
        ComparisonChain comparisonBuilderCompareInts = comparisonBuilderCompareBooleans.compare(numValueOf, numValueOf2, natural).compare(i, exoTrackCandidate.rankValue);
        int i2 = this.bitrateRank;
        ComparisonChain comparisonBuilderCompareBooleans2 = comparisonBuilderCompareInts.compare(i2, exoTrackCandidate.bitrateRank).compareFalseFirst(this.isMainRole, exoTrackCandidate.isMainRole);
        // How the alt flag is ranked depends on the language match. With rankValue nonzero, a
        // track without the flag ranks higher; with rankValue 0, a track with the flag ranks
        // higher.
        ComparisonChain comparisonBuilderCompareInts2 = comparisonBuilderCompareBooleans2.compare(this.isAltRole, exoTrackCandidate.isAltRole, i != 0 ? natural : comparisonBuilder2).compare(this.labelScore, exoTrackCandidate.labelScore);
        // This is the final tie-breaker and applies only when this track's role score is 0.
        // compareTrueFirst ranks a track without those role bits above one that has them.
        if (i2 == 0) {
            comparisonBuilderCompareInts2 = comparisonBuilderCompareInts2.compareTrueFirst(this.hasPreferredFlags, exoTrackCandidate.hasPreferredFlags);
        }
        return comparisonBuilderCompareInts2.result();
    }

    @Override
    public final int getPriority() {
        return this.selectionScore;
    }

    @Override
    public final boolean isCompatibleWith(TrackGroupHolder trackGroupHolder) {
        return false;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareCandidates((ExoTrackCandidate) obj);
    }
}
