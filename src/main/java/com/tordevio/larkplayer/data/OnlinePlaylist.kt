/*
 * Playlist record where only id is required; songs default to an empty list and title to an empty
 * string.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep

@Keep
data class OnlinePlaylist(
    val coverUrl: String? = null,
    val externalId: String? = null,
    val id: String,
    val songs: List<Song>? = arrayListOf(),
    val status: String? = null,
    val title: String? = "",
    val reportMeta: String? = null
)
