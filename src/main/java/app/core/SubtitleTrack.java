/*
 * Describes a subtitle track by numeric format, language, match type and label, and turns it into
 * a SubtitleRelationEntity that links it to a media item. Format codes 1 to 4 map to TTML, ASS,
 * SSA and VTT, and any other code maps to SRT. Equality and hashing use only language and
 * matchType, so tracks that differ only in format or label are equal.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleRelationEntity;

public final class SubtitleTrack {
    public int format;

    public String language;

    public int matchType;

    public long addedTime;

    public String label = "";

    public final String getExtension() {
        String var1;
        // Example: format 2 gives ".ass", while 0 or 7 fall to the default ".srt".
        switch (this.format) {
            case 1:
                var1 = ".ttml";
                break;
            case 2:
                var1 = ".ass";
                break;
            case 3:
                var1 = ".ssa";
                break;
            case 4:
                var1 = ".vtt";
                break;
            default:
                var1 = ".srt";
        }

        return var1;
    }

    public final String getMatchLabel() {
        String var10000;
        // Code 1 and any unrecognized code both give "auto".
        switch (this.matchType) {
            case 1:
            default:
                var10000 = "auto";
                break;
            case 2:
                var10000 = "manual";
                break;
            case 3:
                var10000 = "fuzzy";
        }

        return var10000;
    }

    public final String getMimeType() {
        String var10000;
        // ASS and SSA share the text/x-ssa type, and unknown formats get the SubRip type.
        switch (this.format) {
            case 1:
                var10000 = "application/ttml+xml";
                break;
            case 2:
            case 3:
                var10000 = "text/x-ssa";
                break;
            default:
                var10000 = "application/x-subrip";
                break;
            case 4:
                var10000 = "text/vtt";
        }

        return var10000;
    }

    public final String getLabel() {
        return label;
    }

    public final String getLanguage() {
        return language;
    }

    @Override
    public final boolean equals(Object other) {
        // Uses the same two fields as hashCode, so equal tracks always hash alike.
        return other instanceof SubtitleTrack && NullSafety.areEqual(this.language, ((SubtitleTrack) other).language) && this.matchType == ((SubtitleTrack) other).matchType;
    }

    public final SubtitleRelationEntity buildRelation(MediaWrapper media) {
        // Only media with a file URI produce a relation; other media, or a track with no language,
        // yield null.
        if (!AppHelper2.isFileUri(media.getOrLoadUri())) {
            return null;
        } else {
            String mediaName = media.getNameWithoutExtension();
            String location = media.getLocation();
            NullSafety.checkNotNullExpression(location, "getLocation(...)");
            // The media location is decoded and lowercased before it is stored in the relation.
            String decodedLocation = AppUtils4.decodeUrlToLowerCase(location);
            String language = this.language;
            if (language != null) {
                return new SubtitleRelationEntity(mediaName, decodedLocation, this.label, language, this.matchType);
            } else {
                return null;
            }
        }
    }

    /**
     * Unlike buildRelation, this uses the given location as is, with no decoding or URI check; a
     * null language still yields null.
     */
    public final SubtitleRelationEntity createRelation(String mediaLocation, String mediaName) {
        if (mediaLocation == null) {
            NullSafety.throwParameterIsNull("mediaLocation");
            throw null;
        } else {
            String language = this.language;
            SubtitleRelationEntity entity;
            if (language != null) {
                entity = new SubtitleRelationEntity(mediaName, mediaLocation, this.label, language, this.matchType);
            } else {
                entity = null;
            }

            return entity;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 0;
        String language = this.language;
        // Example: a null language with matchType 2 hashes to 2.
        return hashCode ^ (language != null ? language.hashCode() : 0) ^ this.matchType;
    }

    @Override
    public final String toString() {
        // Example: label "en", matchType 1 and format 4 give "en_1_4"; the default empty label
        // gives "_1_4".
        return this.getLabel() + "_" + this.matchType + "_" + this.format;
    }
}
