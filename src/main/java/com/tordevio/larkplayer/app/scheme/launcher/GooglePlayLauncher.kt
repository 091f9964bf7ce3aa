/*
 * Opens the store listing for the package in the "id" extra, or a fixed default package when it is
 * absent. It then finishes the host if it is a RedirectActivity, whatever the result.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import app.core.EventParams
import app.core.NavigationUtils
import com.tordevio.larkplayer.main.RedirectActivity
import com.tordevio.scheme.api.Launcher

class GooglePlayLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent().apply {
            putExtras(params.toBundle())
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        val bundle = intent.extras
        val packedName = bundle?.getString("id") ?: "com.larkvideo.player"
        val res = NavigationUtils.openMarketListing(context, packedName)
        (context as? RedirectActivity)?.finish()
        return res
    }
}
