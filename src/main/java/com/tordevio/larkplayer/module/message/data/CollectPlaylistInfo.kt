/*
 * Groups string lists by string key, with a next update time.
 */
package com.tordevio.larkplayer.module.message.data

import androidx.annotation.Keep

@Keep
data class CollectPlaylistInfo(
        val nextUpdateTime: Long,
        val playListSongs: Map<String, List<String>>
)
