package app.core

import android.content.BroadcastReceiver
import android.content.Intent

/**
 * Reports the safe mode state sent by SafeModeManager, then lets the broadcast finish.
 */
object SafeModeReporter {

    @JvmStatic
    fun report(intent: Intent, pendingResult: BroadcastReceiver.PendingResult?) {
        try {
            val event = AnalyticsEvent().setAction("safe_mode_report")
            (intent.getSerializableExtra("params") as? Map<*, *>)?.forEach { (key, value) ->
                event.setProperty(value, key.toString())
            }
            event.report()
        } finally {
            pendingResult?.finish()
        }
    }
}
