package app.core

import android.webkit.WebView
import org.json.JSONObject

/**
 * Tells the page in [webView] how the download of the song it tagged is going.
 */
class DownloadStatusBridge(webView: WebView) : WebViewBridge(webView) {

    fun updateDownloadStatus(tag: String, status: String) {
        callHandler("updateDownloadStatus", JSONObject().put("tag", tag).put("status", status).toString())
    }
}
