/*
 * WebView subclass that keeps its Activity, when constructed with one, only through a weak
 * reference, so the view does not hold the Activity alive. It also reports and swallows any
 * Throwable from setOverScrollMode. Every constructor stores the reference only if the given
 * context is itself an Activity; any other context leaves it null.
 */
package com.tordevio.larkplayer.feature.web.webview

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import app.core.SystemUtils
import java.lang.ref.WeakReference

class NoCrashWebView : WebView {

    var activity: WeakReference<Activity>? = null

    constructor(context: Context) : super(context) {
        if (context is Activity) {
            activity = WeakReference(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (context is Activity) {
            activity = WeakReference(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (context is Activity) {
            activity = WeakReference(context)
        }
    }

    override fun destroy() {
        // Clearing the reference before the platform teardown makes getCurrentActivity return null
        // from then on.
        activity?.clear()
        activity = null
        super.destroy()
    }

    fun getCurrentActivity(): Activity? = activity?.get()

    override fun setOverScrollMode(mode: Int) {
        try {
            super.setOverScrollMode(mode)
        } catch (e: Throwable) {
            SystemUtils.reportCaughtException(e)
        }
    }
}
