package com.tordevio.larkplayer.media

/**
 * Artist and cover lookups over media items for playlist headers.
 */
object MediaHelper {

    /** The artist line of a media: its joined artist names, else its artist tag. */
    @JvmStatic
    fun getDisplayArtistName(media: MediaWrapper): String? {
        val joined = media.joinedArtistNames
        return if (!joined.isNullOrEmpty()) joined else media.artist
    }

    /** The cover URL of the first media in the list that has one. */
    @JvmStatic
    fun firstCoverUrl(list: List<MediaWrapper>): String? {
        return list.firstNotNullOfOrNull { it.coverUrl?.takeIf(String::isNotEmpty) }
    }
}
