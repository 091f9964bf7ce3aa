/*
 * Starts WebViewActivity with the event parameters as extras, then finishes the host if it is a
 * RedirectActivity, returning the start result either way.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import app.core.EventParams
import app.core.SystemUtils
import com.tordevio.larkplayer.feature.web.ui.WebViewActivity
import com.tordevio.larkplayer.main.RedirectActivity
import com.tordevio.scheme.api.Launcher

class WebViewLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent(context, WebViewActivity::class.java).apply {
            putExtra("arg_key_should_hide_toolbar", false)
            // Added after the toolbar default, so a parameter with the key
            // "arg_key_should_hide_toolbar" overrides it.
            putExtras(params.toBundle())
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        val res = SystemUtils.startActivitySafely(context, intent, null)
        (context as? RedirectActivity)?.finish()
        return res
    }
}
