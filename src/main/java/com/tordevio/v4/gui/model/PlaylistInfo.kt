/*
 * Describes one playlist and its media; every field has a default, so it can be built from any
 * subset of values.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep
import com.tordevio.larkplayer.media.MediaWrapper

@Keep
data class PlaylistInfo(
        val playlistId: String? = null,
        val playlistName: String? = null,
        val medias: List<MediaWrapper>? = null,
        val reportMeta: String? = null,
        val songsCount: Int? = 0,
        val url: String? = null,
        val cover: String? = null
)
