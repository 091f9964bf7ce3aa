package app.core

import android.webkit.WebView
import org.json.JSONObject

/**
 * Tells the page in [webView] whether a song plays or is paused.
 */
class PlaybackStatusBridge(webView: WebView) : WebViewBridge(webView) {
    val playingStatus = "playing"
    val pausedStatus = "paused"

    fun updatePlayStatus(songId: String, status: String) {
        callHandler("updatePlayStatus", JSONObject().put("songId", songId).put("status", status).toString())
    }
}
