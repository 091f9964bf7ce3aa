/*
 * Concrete content view that inflates webview_error_view as its error view and builds a
 * NoCrashWebView through ReflectiveFactory, passing a Context argument. Both creation attempts
 * catch Exception, so callers get null rather than a thrown error.
 */
package com.tordevio.larkplayer.feature.web.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import app.core.ReflectiveFactory

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

/**
 * Creates a NoCrashWebView, retrying with a configuration context if the first attempt fails.
 */
class CustomWebViewContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseWebViewCompatContent(context, attrs, defStyleAttr) {

    override fun createErrorView(): View {
        // With a null parent, the inflated view is returned unattached, and no parent layout
        // params are applied.
        return LayoutInflater.from(context).inflate(R.layout.webview_error_view, null)
    }

    override fun createWebView(): WebView? {
        val constructor = ReflectiveFactory(NoCrashWebView::class.java)
        return try {
            constructor.create(Context::class.java, context) as WebView?
        } catch (e: Exception) {
            try {
                // The fallback context is derived from the current resources configuration.
                val newConfig = context.resources.configuration
                val newContext = context.createConfigurationContext(newConfig)
                constructor.create(Context::class.java, newContext) as WebView?
            } catch (_: Exception) {
                null
            }
        }
    }
}
