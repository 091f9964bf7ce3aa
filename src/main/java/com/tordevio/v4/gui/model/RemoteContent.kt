/*
 * Describes one remote content item with its type, cover, creation and modification values, status
 * and optional songs.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep
import com.tordevio.larkplayer.data.Song

/**
 * Only contentType, coverUrl, creation, modification and status are non-null; every other field
 * may be null.
 */
@Keep
data class RemoteContent (
        val action: String?,
        val artistName: String?,
        val contentType: String,
        val coverUrl: String,
        val creation: String,
        val id: String?,
        val modification: String,
        val reportMeta: String?,
        val status: String,
        val title: String?,
        val songs: List<Song>?
)
