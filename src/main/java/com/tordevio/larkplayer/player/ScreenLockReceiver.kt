/*
 * Handles the "notification_show_action" broadcast: it first asks ViewUtils.bringAppToFront to
 * surface the app, and only if that returns false does it start MainActivity from the guard's
 * context; other actions and a null intent do nothing.
 */
package com.tordevio.larkplayer.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.ViewUtils
import app.core.OnlineScreenLockGuard
import com.tordevio.larkplayer.main.MainActivity

class ScreenLockReceiver(private val helper: OnlineScreenLockGuard) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        if ("notification_show_action" == action) {
            if (!ViewUtils.bringAppToFront(context)) {
                helper.getContext().startActivity(
                    Intent(helper.getContext(), MainActivity::class.java).apply {
                        // Starting an activity from a context that is not an Activity requires
                        // FLAG_ACTIVITY_NEW_TASK, and the guard's context type is not constrained
                        // here.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }
        }
    }
}
