/*
 * Reloads feedback tickets only when the user sent feedback recently enough and the previous
 * ticket load is older than a throttle window, and only prints any load failure.
 */
package app.core

import android.content.Context
import com.tordevio.larkplayer.module.feedback.model.RemoteFeedbackConfig

/**
 * 检查未完成的ticket
 */
@Suppress("TooGenericExceptionCaught")
suspend fun feedbackTicketCheckTask(context: Context) {
    val time = AppPrefs.getPrefs().getLong("key_last_feedback_time", 0L)
    // Stops when no feedback time was saved or the last one is past the remote limit, e.g. time
    // 1000 with limit 500 skips every check after 1500.
    if (time == 0L || time > 0 && System.currentTimeMillis() > RemoteFeedbackConfig.requestTicketLastFeedbackTimeLimit + time) {
        return
    }
    val lastUpdateTime = if (AppPrefs.isDebugTestMode()) {
        1000 * 60L
    } else {
        RemoteFeedbackConfig.requestTicketTimeLimit
    }
    // A load within the window, which is one minute in debug test mode, returns without reloading.
    if (FeedbackHelper.lastUpdateTime > 0 && System.currentTimeMillis() - FeedbackHelper.lastUpdateTime < lastUpdateTime) {
        return
    }
    FeedbackHelper.apply {
        clearCache()
        try {
            loadTickets(context = context)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
