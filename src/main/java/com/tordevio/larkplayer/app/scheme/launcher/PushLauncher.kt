/*
 * Turns a push payload into a new scheme event: the "action" extra becomes a deep link whose extra
 * bundle is the rest of the payload, and that event is passed to Analytics3.dispatchInterceptors.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.EventParams
import app.core.AppUtils6
import app.core.Analytics3
import com.tordevio.scheme.api.Launcher

class PushLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent().apply {
            putExtras(params.toBundle())
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        var res = false
        val action = intent.getStringExtra("action")
        // A null or blank action returns false; any other returns true, whatever the dispatch
        // does.
        if (!action.isNullOrBlank()) {
            res = true
            val bundle = intent.extras ?: Bundle()
            // action, content_type and content_source are dropped so they are not forwarded, and
            // app_start_pos marks the event as a notification push.
            bundle.remove("action")
            bundle.remove("content_type")
            bundle.remove("content_source")
            bundle.putString("app_start_pos", "notification_push")
            EventParams(
                AppUtils6.buildDeepLink(action).also {
                    it.extraBundle = bundle
                }
            ).also { Analytics3.dispatchInterceptors(context, it) }
        }
        return res
    }
}
