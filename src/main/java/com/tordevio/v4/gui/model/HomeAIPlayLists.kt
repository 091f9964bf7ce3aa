/*
 * Immutable record of a titled playlist with a cover URL, report metadata and songs, every field
 * nullable.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep
import com.tordevio.larkplayer.data.Song

@Keep
data class HomeAIPlayLists(val title: String?,
                           val coverUrl: String?,
                           val reportMeta: String?,
                           val songs: List<Song>?)
