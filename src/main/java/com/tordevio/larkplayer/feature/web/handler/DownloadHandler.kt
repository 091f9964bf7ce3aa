/*
 * Connects downloads to a WebView in two directions. As a DownloadTaskManager listener, it
 * forwards the state changes of tagged tasks as status strings through DownloadStatusBridge. For
 * web code, it exposes startDownload, which parses a JSON song into a media item and reports a
 * "Download" click analytics event. onRegister must be called before any callbacks arrive, and
 * onDestroy removes the listener again.
 */
package com.tordevio.larkplayer.feature.web.handler

import android.app.Activity
import android.webkit.WebView
import app.core.AnalyticsEvent
import app.core.DownloadStatusBridge
import app.core.DownloadTaskManager
import app.core.GsonHolder
import app.core.DownloadTaskListener
import app.core.PlaybackManager2
import app.core.WebViewBridge2
import com.tordevio.hybrid.bridge.HandlerMethod
import com.tordevio.hybrid.bridge.Parameter
import com.tordevio.larkplayer.data.Song
import com.tordevio.larkplayer.media.MediaWrapperUtils
import org.json.JSONException

open class DownloadHandler constructor(webView: WebView, val activity: Activity) :
    WebViewBridge2(),
    DownloadTaskListener {

    /**
     * Built from the constructor's WebView. Only the listener callbacks below use it, to push
     * status strings to the page.
     */
    private val jsBridge = DownloadStatusBridge(webView)

    fun onRegister() {
        DownloadTaskManager.instance.registerListener(this)
    }

    override fun onDestroy() {
        DownloadTaskManager.instance.unregisterListener(this)
    }

    @HandlerMethod
    open fun startDownload(
        @Parameter("song") song: String,
        @Parameter("source") source: String
    ): Boolean {
        try {
            val gson = GsonHolder.gson
            // The song JSON is parsed into a Song through the shared Gson instance and then
            // converted into a media item.
            val songInfo = gson.fromJson(song, Song::class.java)
            val media = songInfo.transformToMediaWrapper()
            // If the conversion yields no media, the method returns before any analytics event is
            // built.
            if (activity == null || media == null) {
                return false
            }
            // The source is stored on the media first, because it is read back as
            // "position_source" below.
            media.sourceName = source

            val event = AnalyticsEvent()
            event.category = "Download"
            event.setAction("click")
            event.setProperty(media.sourceName, "position_source")
            event.setProperty(true, "is_copyright")
            event.setProperty("larkvideo", "download_source")
            event.setProperty("music", "type")
            event.setProperty(media.lyricsPath, "referrer_url")
            // Whether the requested song is the one now loaded in the player.
            event.setProperty(
                media == PlaybackManager2.getCurrentMedia(),
                "current_music_is_playing"
            )
            // The playback position is sent only when this media is the current one. Otherwise the
            // value is null.
            event.setProperty(
                if (media == PlaybackManager2.getCurrentMedia()) PlaybackManager2.getPosition() else null,
                "current_duration"
            )
            event.setProperty(media.duration, "duration")
            event.setProperty(media.preferredName, "song_id")
            event.setProperty(media.title, "name")
            event.setProperty(MediaWrapperUtils.joinArtistNames(media), "artist_id")
            event.setProperty(media.joinedArtistNames, "artist")
            event.setProperty(media.album2?.id, "album_id")
            event.setProperty(media.albumDisplay, "album")
            event.addProperties(media.genre)
            event.report()
            return false
        } catch (e: JSONException) {
            return false
        }
    }

    /**
     * Callbacks without a tag are ignored, since the tag is the key the page uses. start maps to
     * "downloading", succeed to "success" and error to "failed".
     */
    override fun start(taskId: String, url: String, tag: String?) {
        if (tag != null) {
            jsBridge.updateDownloadStatus(tag, "downloading")
        }
    }

    override fun succeed(taskId: String, url: String, tag: String?) {
        if (tag != null) {
            jsBridge.updateDownloadStatus(tag, "success")
        }
    }

    /**
     * Progress is not forwarded to the page.
     */
    override fun progress(
        taskId: String,
        url: String,
        currentSize: Long,
        totalSize: Long,
        tag: String?
    ) {

    }

    open override fun error(
        taskId: String,
        url: String,
        errorCode: Int?,
        errorMsg: String?,
        exception: Exception?,
        tag: String?
    ) {
        if (tag != null) {
            jsBridge.updateDownloadStatus(tag, "failed")
        }
    }
}
