/*
 * Scores one audio track of a track group against the selector parameters so that candidates can
 * be ranked and grouped for adaptive selection. The constructor derives every field once from the
 * track's format, its renderer support bits and the parameters. compareTo then ranks two
 * candidates with a ComparisonChain, where a greater result means this candidate ranks higher on
 * the first criterion that differs. isCompatibleWith decides whether two candidates may adapt
 * together, and getPriority exposes the 0 to 2 support level.
 */
package app.core;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Ordering;

import android.text.TextUtils;

public final class AudioTrackCandidate extends TrackGroupHolder implements Comparable<AudioTrackCandidate> {
    public final boolean allowMixedMimeTypes;
    public final boolean usesHardwareAcceleration;
    public final boolean usesPrimaryDecoder;
    public final int systemLanguageIndex;
    public final int labelIndex;
    public final int mimeTypeScore;
    public final int height;
    public final DefaultTrackSelector.Parameters selectionParameters;
    public final String normalizedLanguage;
    public final boolean languageMatch;
    public final int labelScore;
    public final int channelScore;
    public final boolean isDefault;
    public final boolean isForced;
    public final int width;
    public final int bitrate;
    public final boolean isSupported;
    public final int roleIndex;
    public final int supportLevel;

    public AudioTrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters selectionParameters, int formatSupport, boolean allowAudioMixedMimeType, TrackAllowedPredicate audioTrackPredicate, int mainRendererType) {
        super(rendererIndex, trackIndex, trackGroup);
        int maxSupport;
        this.selectionParameters = selectionParameters;
        // maxSupport is 24 when exceedVideoConstraintsIfNecessary is set and 16 otherwise; it
        // masks mainRendererType here and formatSupport in the adaptive check below. Example: a
        // mainRendererType of 8 passes only with 24, since 8 & 24 = 8 but 8 & 16 = 0.
        if (selectionParameters.exceedVideoConstraintsIfNecessary) {
            maxSupport = 24;
        } else {
            maxSupport = 16;
        }
        this.allowMixedMimeTypes = selectionParameters.allowAudioMixedSampleRateAdaptiveness
                && (mainRendererType & maxSupport) != 0;
        this.normalizedLanguage = TrackScoring.normalizeLanguage(this.format.language);
        // languageMatch is the plain format-support check with the renderer-capability override
        // off, and it is the first criterion in compareTo.
        this.languageMatch = StringFormats.isFormatSupported(formatSupport, false);
        int languageRank = 0;
        int language;
        // Finds the first preferred language with a positive score. Example: preferences
        // ["fr","en"] and a track that scores only against "en" give labelIndex 1 with that score.
        // No match gives Integer.MAX_VALUE and 0, which rank last under the reversed ordering in
        // compareTo.
        while (true) {
            if (languageRank >= selectionParameters.preferredAudioLanguages.size()) {
                languageRank = Integer.MAX_VALUE;
                language = 0;
                break;
            }
            language = TrackScoring.getLanguageScore(this.format, (String) selectionParameters.preferredAudioLanguages.get(languageRank), false);
            if (language > 0) {
                break;
            }
            languageRank++;
        }
        this.labelIndex = languageRank;
        this.labelScore = language;
        this.channelScore = TrackScoring.getRoleFlagScore(this.format.roleFlags, selectionParameters.preferredAudioRoleFlags);
        androidx.media3.common.Format fmt = this.format;
        // A track with no role flags counts as default, the same as one with role bit 1 set.
        this.isDefault = fmt.roleFlags == 0 || (fmt.roleFlags & 1) != 0;
        this.isForced = (fmt.selectionFlags & 1) != 0;
        this.width = fmt.channelCount;
        this.height = fmt.sampleRate;
        this.bitrate = fmt.bitrate;
        // A bitrate or channel count of -1 is unknown and passes its limit; the predicate is
        // consulted only when both limits pass.
        this.isSupported = (this.bitrate == -1 || this.bitrate <= selectionParameters.maxAudioBitrate)
                && (this.width == -1 || this.width <= selectionParameters.maxAudioChannelCount)
                && audioTrackPredicate.apply(fmt);
        String[] systemLanguages = AndroidAudio.getSystemLanguageCodes();
        int systemLanguageRank = 0;
        int languageScore;
        // The same first-positive-score search, run against the system language codes, fills
        // systemLanguageIndex and mimeTypeScore.
        while (true) {
            if (systemLanguageRank >= systemLanguages.length) {
                systemLanguageRank = Integer.MAX_VALUE;
                languageScore = 0;
                break;
            }
            languageScore = TrackScoring.getLanguageScore(this.format, systemLanguages[systemLanguageRank], false);
            if (languageScore > 0) {
                break;
            }
            systemLanguageRank++;
        }
        this.systemLanguageIndex = systemLanguageRank;
        this.mimeTypeScore = languageScore;

        // Takes the index of the first preferred MIME type equal to the sample MIME type, or
        // Integer.MAX_VALUE when none matches or the sample MIME type is null.
        int participationRank = Integer.MAX_VALUE;
        int roleRank = 0;
        while (true) {
            if (roleRank >= selectionParameters.preferredAudioMimeTypes.size()) {
                break;
            }
            String mimeType = this.format.sampleMimeType;
            if (mimeType != null && mimeType.equals(selectionParameters.preferredAudioMimeTypes.get(roleRank))) {
                participationRank = roleRank;
                break;
            }
            roleRank++;
        }
        this.roleIndex = participationRank;
        this.usesHardwareAcceleration = StringFormats.getHardwareSupport(formatSupport) == 128;
        this.usesPrimaryDecoder = StringFormats.getDecoderSupport(formatSupport) == 64;
        int adaptiveSupport = 0;
        // supportLevel stays 0 when the renderer cannot play the format, or when the limits fail
        // without exceedAudioConstraintsIfNecessary, or when offload mode is 2 and offload is
        // unsupported. Past those checks it is 1 if any condition in the next test holds. It is 2
        // only for a fully supported track with a known bitrate, no forced bitrate, offload mode
        // other than 2, renderer bits overlapping maxSupport, and either multiple adaptive
        // selections allowed or allowAudioMixedMimeType false.
        if (StringFormats.isFormatSupported(formatSupport, this.selectionParameters.exceedRendererCapabilitiesIfNecessary)
                && (this.isSupported || this.selectionParameters.exceedAudioConstraintsIfNecessary)) {
            if (this.selectionParameters.audioOffloadPreferences.audioOffloadMode != 2 || TrackScoring.isOffloadSupported(this.selectionParameters, formatSupport, this.format)) {
                if (!StringFormats.isFormatSupported(formatSupport, false) || !this.isSupported || this.format.bitrate == -1 || this.selectionParameters.forceHighestSupportedBitrate || this.selectionParameters.forceLowestBitrate || (!this.selectionParameters.allowMultipleAdaptiveSelections && allowAudioMixedMimeType) || this.selectionParameters.audioOffloadPreferences.audioOffloadMode == 2 || (maxSupport & formatSupport) == 0) {
                    adaptiveSupport = 1;
                } else {
                    adaptiveSupport = 2;
                }
            }
        }
        this.supportLevel = adaptiveSupport;
    }

    @Override
    public final int getPriority() {
        return this.supportLevel;
    }

    @Override
    public final boolean isCompatibleWith(TrackGroupHolder other) {
        AudioTrackCandidate candidate = (AudioTrackCandidate) other;
        return (this.selectionParameters.allowAudioMixedChannelCountAdaptiveness || (this.format.channelCount != -1 && this.format.channelCount == candidate.format.channelCount))
                && (this.allowMixedMimeTypes || (this.format.sampleMimeType != null && TextUtils.equals(this.format.sampleMimeType, candidate.format.sampleMimeType)))
                && (this.selectionParameters.allowAudioMixedSampleRateAdaptiveness || (this.format.sampleRate != -1 && this.format.sampleRate == candidate.format.sampleRate))
                && (this.selectionParameters.allowAudioMixedDecoderSupportAdaptiveness || (this.usesHardwareAcceleration == candidate.usesHardwareAcceleration && this.usesPrimaryDecoder == candidate.usesPrimaryDecoder));
    }

    @Override
    public final int compareTo(AudioTrackCandidate other) {
        // The width, height and final bitrate comparisons use the plain ordering when this
        // candidate is both supported and language-matched, and its nullsFirst variant otherwise,
        // so the choice depends only on the receiver.
        SafeComparator comparator;
        if (this.isSupported && this.languageMatch) {
            comparator = TrackScoring.FORMAT_VALUE_ORDERING;
        } else {
            comparator = TrackScoring.FORMAT_VALUE_ORDERING.nullsFirst();
        }
        // Reversed natural order makes a lower preference index rank higher: index 0 beats 1, and
        // Integer.MAX_VALUE (no match) ranks last.
        Ordering naturalOrder = Ordering.natural().reverse();
        // compareFalseFirst ranks true above false, so on each boolean criterion the candidate
        // holding true wins.
        ComparisonChain chain = ComparisonChain.start().compareFalseFirst(this.languageMatch, other.languageMatch)
                .compare(this.labelIndex, other.labelIndex, naturalOrder)
                .compare(this.labelScore, other.labelScore)
                .compare(this.channelScore, other.channelScore)
                .compareFalseFirst(this.isForced, other.isForced)
                .compareFalseFirst(this.isDefault, other.isDefault)
                .compare(this.systemLanguageIndex, other.systemLanguageIndex, naturalOrder)
                .compare(this.mimeTypeScore, other.mimeTypeScore)
                .compareFalseFirst(this.isSupported, other.isSupported)
                .compare(this.roleIndex, other.roleIndex, naturalOrder);
        // With forceLowestBitrate, bitrate is compared right after the MIME preference and before
        // decoder support.
        if (this.selectionParameters.forceLowestBitrate) {
            chain = chain.compare(this.bitrate, other.bitrate, TrackScoring.FORMAT_VALUE_ORDERING.nullsFirst());
        }
        chain = chain.compareFalseFirst(this.usesHardwareAcceleration, other.usesHardwareAcceleration)
                .compareFalseFirst(this.usesPrimaryDecoder, other.usesPrimaryDecoder)
                .compare(this.width, other.width, comparator)
                .compare(this.height, other.height, comparator);
        // Bitrate is the last tie-breaker, used only when areEqual reports both normalized
        // languages equal.
        if (AndroidAudio.areEqual(this.normalizedLanguage, other.normalizedLanguage)) {
            chain = chain.compare(this.bitrate, other.bitrate, comparator);
        }
        return chain.result();
    }
}
