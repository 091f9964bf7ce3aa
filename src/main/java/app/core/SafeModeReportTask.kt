/*
 * Forwards a safe-mode report from a broadcast intent to the event tracker and asks Crashlytics to
 * send pending reports, then finishes the broadcast on the main thread.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun safeModeReportTask(intent: Intent, pendingResult: BroadcastReceiver.PendingResult) {
    // Fails fast while the report manager is not initialized yet
    SafeModeManager.getInstance().saReportManager

    val params = intent.getSerializableExtra("params")
    // Only a map extra is sent; a missing or other value skips both the event and the flush.
    if (params != null && params is MutableMap<*, *>) {
        @Suppress("UNCHECKED_CAST")
        AppUtils2.sendWatchEventMap("watch", "type_safe_mode_report", params as MutableMap<String, Any>)
        EventTracker.getInstance().flush()
    }

    // A failure to get the Crashlytics instance is printed and skips sending reports.
    try {
        FirebaseCrashlytics.getInstance()
    } catch (ex: Throwable) {
        ex.printStackTrace()
        null
    }?.sendUnsentReports()

    withContext(Dispatchers.Main) {
        pendingResult.finish()
    }

}
