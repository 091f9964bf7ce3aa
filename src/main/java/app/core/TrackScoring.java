package app.core;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelectorAccess;

/** The language, role and offload scores that rank tracks, and the ordering of format values (unknown first). */
public final class TrackScoring {
    public static final SafeComparator FORMAT_VALUE_ORDERING = new SafeComparator() {
        @Override
        public int compare(Object first, Object second) {
            return DefaultTrackSelectorAccess.formatValueOrdering().compare((Integer) first, (Integer) second);
        }
    };

    private TrackScoring() {
    }

    /** Null for an undetermined or missing language, else the language as is. */
    public static String normalizeLanguage(String language) {
        return DefaultTrackSelectorAccess.normalizeUndeterminedLanguageToNull(language);
    }

    public static int getLanguageScore(Format format, String language, boolean allowUndetermined) {
        return DefaultTrackSelectorAccess.getFormatLanguageScore(format, language, allowUndetermined);
    }

    public static int getRoleFlagScore(int roleFlags, int preferredRoleFlags) {
        return DefaultTrackSelectorAccess.getRoleFlagMatchScore(roleFlags, preferredRoleFlags);
    }

    public static boolean isOffloadSupported(DefaultTrackSelector.Parameters parameters, int formatSupport, Format format) {
        return DefaultTrackSelectorAccess.rendererSupportsOffload(parameters, formatSupport, format);
    }
}
