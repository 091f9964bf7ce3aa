package com.tordevio.larkplayer.data

import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Keep
import app.core.PlaylistManager
import app.core.SystemUtils
import com.tordevio.larkplayer.media.MediaWrapper

@Keep
data class Song(val album: Album? = null,
                val artists: List<Artists>? = ArrayList(),
                val coverUrl: String? = null,
                val duration: Long? = 0L,
                val id: String,
                val playUrl: String,
                val copyrightSign: CopyrightSign? = null,
                val songName: String? = null,
                val status: String? = null,
                val reportMeta: String? = null)
{
    /**
     * A song that can be played: it has an id and a playUrl.
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(id) && !TextUtils.isEmpty(playUrl)

    /**
     * Returns the known media for [playUrl], or builds a new online MediaWrapper from this song.
     */
    fun transformToMediaWrapper(): MediaWrapper {
        // Lookup is by the parsed playUrl, so a known URL reuses its media.
        var itemRead = PlaylistManager.getMediaByUri(Uri.parse(playUrl))
        // Known media only gets its genre replaced by reportMeta; its other fields stay untouched.
        itemRead?.apply {
            genre = this@Song.reportMeta
        } ?: let {
            val uri = Uri.parse(playUrl)
            uri.toString()
            SystemUtils.checkEnvironment()
            val wrapper = MediaWrapper(uri.toString())
            wrapper.displayName = id
            wrapper.type = 1
            // A song of the app server is audio: the player plays it as music, not as a video.
            wrapper.mediaType = MediaWrapper.TYPE_AUDIO
            wrapper.uri = uri
            if (TextUtils.isEmpty(wrapper.title)) {
                wrapper.title = songName
            }
            wrapper.coverUrl = coverUrl
            // The fold key is derived after the title is set, so it follows songName.
            wrapper.updateFoldKey()
            wrapper.genre = reportMeta
            album?.let {
                wrapper.album = it
            }
            wrapper.setArtists(artists)
            wrapper.setLength(duration ?: 0L)
            wrapper.webUrl = ""
            wrapper.libraryType = 1
            itemRead = wrapper
        }
        // Both branches leave itemRead non-null, so this assertion holds.
        return itemRead!!
    }
}
