/*
 * Turns the event category into an ACTION_VIEW URI intent and starts it, returning false if
 * startActivity throws, for example when no activity handles the URI.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.EventParams
import com.tordevio.scheme.api.Launcher

class DefaultLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(params.eventCategory))
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
