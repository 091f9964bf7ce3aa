package com.tordevio.larkplayer.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.AppUtils
import app.core.ScreenLockHelper
import com.tordevio.larkplayer.main.MainActivity

class ScreenLockReceiver(private val helper: ScreenLockHelper) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        if ("notification_show_action" == action) {
            // Launches a new MainActivity only if bringAppToFront reports failure; NEW_TASK lets a
            // context that may not be an activity start it.
            if (!AppUtils.bringAppToFront(context)) {
                helper.context.startActivity(
                    Intent(helper.context, MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            }
        }
    }
}
