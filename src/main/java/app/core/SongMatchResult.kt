package app.core

/** A song title and artist matched for a media, and where the match came from. */
data class SongMatchResult(
    @JvmField val title: String?,
    @JvmField val artist: String?,
    @JvmField val source: String?
) {
    companion object {
        /** A match counts only with both a title and an artist. */
        @JvmStatic
        fun isValid(result: SongMatchResult?): Boolean =
            result != null && !result.title.isNullOrBlank() && !result.artist.isNullOrBlank()
    }
}
