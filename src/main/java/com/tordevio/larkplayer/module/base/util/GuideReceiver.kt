/*
 * Broadcast receiver: on an intent whose action is "lp_push_content" it calls
 * enablePushNotifications(false) on the injected manager. Other actions and null intents are
 * ignored.
 */
package com.tordevio.larkplayer.module.base.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.PushGuideManager

class GuideReceiver(private val guideManager: PushGuideManager) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent?.action == "lp_push_content") {
            guideManager.enablePushNotifications(false)
        }
    }
}
