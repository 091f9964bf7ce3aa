/*
 * Song details from a push payload, turned into a MediaWrapper by reusing the playlist's media for
 * the same URI or by building a new online item.
 */
package com.tordevio.larkplayer.feature.fcm.model

import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Keep
import app.core.PlaylistManager
import com.tordevio.larkplayer.media.MediaWrapper

@Keep
data class SongInfo(
    val action: String,
    val album: String,
    val artist: String,
    val cover: String,
    val duration: Long,
    val musicId: String,
    val title: String,
    val url: String,
    var reportMeta: String? = ""
) {

    /**
     * A match from PlaylistManager is returned unchanged, so none of the push fields below are
     * applied to it.
     */
    fun transformToMediaWrapper(): MediaWrapper = PlaylistManager.getMediaByUri(Uri.parse(url))
        ?: run {
            // Not known locally: build an online media item from the push data
            val uri = Uri.parse(url)
            val wrapper = MediaWrapper(uri.toString())
            wrapper.musicId = musicId
            wrapper.type = 1
            wrapper.uri = uri
            // The push title is used only when the new wrapper has no title of its own.
            if (TextUtils.isEmpty(wrapper.title)) {
                wrapper.title = title
            }
            wrapper.albumName = album
            wrapper.artist = artist
            wrapper.setDuration(duration)
            wrapper.action = action
            wrapper.type = 1
            wrapper.cover = cover
            wrapper.artist = artist
            wrapper.reportMeta = reportMeta
            wrapper
        }
}
