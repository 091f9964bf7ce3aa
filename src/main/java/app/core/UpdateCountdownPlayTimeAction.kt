/*
 * Once the player is prepared, reports a countdown play time through VideoPlayReporter; any
 * exception is reported instead of thrown.
 */
package app.core

import com.alvatix.exoplayer.impl.VideoPlayInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

suspend fun updateCountdownPlayTime(dataSource: PlaybackManager,
                                    playInfo: VideoPlayInfo,
                                    reporter: VideoPlayReporter) {
    try {
        if (dataSource.isPrepared) {
            val duration = dataSource.duration
            // Example: duration 120000, decodeDuration 30000 and playedTime 30000 give 90000 and a
            // countdown of 120000; a difference of -1 or less skips reporting.
            val originCountdownTime = duration - playInfo.decodeDuration
            if (originCountdownTime > -1) {
                val countdown = playInfo.playedTime + originCountdownTime
                // The continuation is handed to reportPlayInfo, so it may return at once or
                // suspend until resumed.
                suspendCoroutineUninterceptedOrReturn<Any?> {
                    VideoPlayReporter.reportPlayInfo(reporter, playInfo, countdown, it)
                }
            }
        }
    } catch (e: Exception) {
        SystemUtils.reportCatchError("updateCountdownPlayTime", e)
    }
}
