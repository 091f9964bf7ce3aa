/*
 * Song metadata with two checks of how complete it is.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep

@Keep
data class MediaInfo(
        val songId: String? = null,
        val songName: String? = null,
        var album: Album? = null,
        var artists: List<Artists>? = null,
        var backgrounds: List<Background>? = null,
        val copyrightSign: CopyrightSign? = null,
        val externalTmeSingpalId: String? = null
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var referrerUrl: String? = null
    fun hasMeta(): Boolean {
        // Any one of name, album or artists is enough; a blank name doesn't count.
        return !songName.isNullOrBlank() || album != null || !artists.isNullOrEmpty()
    }

    fun isRecommendMetaValid(): Boolean {
        // Both the name and the first artist's name must be non-empty; whitespace-only names pass.
        return !songName.isNullOrEmpty() && !artists?.firstOrNull()?.artistName.isNullOrEmpty()
    }
}
