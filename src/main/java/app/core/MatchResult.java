/*
 * Value object holding a match result code with the media key, playlist name and strategy type it
 * applies to, with field-by-field equality, a matching hash and a readable toString.
 */
package app.core;

public final class MatchResult {
    public final String mediaKey;
    public final String playlistName;
    public final String strategyType;
    public final int result;

    public MatchResult(int result, String mediaKey, String playlistName, String strategyType) {
        this.mediaKey = mediaKey;
        this.playlistName = playlistName;
        this.strategyType = strategyType;
        this.result = result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MatchResult)) {
            return false;
        }
        MatchResult other = (MatchResult) o;
        // Null-tolerant comparison: two null strings count as equal, so results with missing names
        // can still compare equal.
        if (!Intrinsics.areEqual(mediaKey, other.mediaKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(playlistName, other.playlistName)) {
            return false;
        }
        if (!Intrinsics.areEqual(strategyType, other.strategyType)) {
            return false;
        }
        return result == other.result;
    }

    @Override
    public final int hashCode() {
        String s = mediaKey;
        // Standard 31-multiplier hash in which null strings contribute 0; e.g. all three strings
        // null and result 5 give ((0*31+0)*31+0)*31+5 = 5.
        int i1 = (s == null ? 0 : s.hashCode()) * 0x1f;
        String name = playlistName;
        int j1 = (i1 + (name == null ? 0 : name.hashCode())) * 0x1f;
        String type = strategyType;
        return (j1 + (type != null ? type.hashCode() : 0)) * 0x1f + result;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("MatchResult(mediaKey=");
        stringbuilder.append(mediaKey);
        stringbuilder.append(", playlistName=");
        stringbuilder.append(playlistName);
        stringbuilder.append(", strategyType=");
        stringbuilder.append(strategyType);
        stringbuilder.append(", result=");
        return StringBuilders.finish(stringbuilder, result, ')');
    }
}
