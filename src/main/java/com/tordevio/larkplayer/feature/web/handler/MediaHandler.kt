/*
 * Keeps web code informed of playback state. While the handler is resumed, a PlaybackUpdateRelay
 * listener is registered with PlaybackManager2, and each status update pushes the current media's
 * nullExtra, as a string, with a playing or paused status through PlaybackStatusBridge. onResume
 * and onPause must be called in pairs so the listener is added and removed symmetrically.
 */
package com.tordevio.larkplayer.feature.web.handler

import android.app.Activity
import android.webkit.WebView
import app.core.DebugLog
import app.core.PlaybackUpdateRelay
import app.core.PlaybackManager2
import app.core.PlaybackStatusBridge
import app.core.ProgressListener2
import app.core.WebViewBridge2
import com.tordevio.hybrid.bridge.HandlerMethod

open class MediaHandler(webView: WebView, val activity: Activity) : WebViewBridge2(), ProgressListener2 {

    private val playbackListenerHolder = PlaybackUpdateRelay(this)

    private val webBridge = PlaybackStatusBridge(webView)

    fun onResume() {
        PlaybackManager2.addListener(playbackListenerHolder.mOnSimplePlaybackUpdateListener)
    }

    fun onPause() {
        PlaybackManager2.removeListener(playbackListenerHolder.mOnSimplePlaybackUpdateListener)
    }

    @HandlerMethod
    open fun pause(): Boolean {
        // When nothing is playing, no status is sent, but the method still returns true.
        if (PlaybackManager2.isPlaying()) {
            DebugLog.log(1, "MediaHandler#pause()", true)
            PlaybackManager2.pause()
            PlaybackManager2.getCurrentMedia().let {
                // A null current media becomes the song id "null", because toString is called on a
                // nullable value.
                webBridge.updatePlayStatus((it?.nullExtra).toString(), webBridge.pausedStatus)
            }
        }
        return true
    }

    override fun updateStatus() {
        PlaybackManager2.getCurrentMedia().let {
            val songId = (it?.nullExtra).toString()
            if (PlaybackManager2.isPlaying()) {
                webBridge.updatePlayStatus(songId, webBridge.playingStatus)
            } else {
                webBridge.updatePlayStatus(songId, webBridge.pausedStatus)
            }
        }
    }

    /**
     * Progress ticks are not forwarded.
     */
    override fun updateProgress() {

    }
}
