/*
 * Handles only the safe-mode report broadcast action. goAsync keeps the broadcast open after
 * onReceive returns, and the PendingResult goes with the intent to safeModeReportTask on the IO
 * dispatcher.
 */
package com.tordevio.larkplayer.safemode.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.safeModeReportTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SafeModeBroadReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == "com.tordevio.larkplaer.safemode.report") {
            // 创建一个PendingResult对象，用于在后台保存不丢失
            val pendingResult = goAsync()
            GlobalScope.launch(Dispatchers.IO) {
                safeModeReportTask(intent, pendingResult)
            }
        }
    }
}
