package app.core

import com.tordevio.larkplayer.feature.fcm.model.Filter
import java.util.concurrent.TimeUnit

/**
 * Matches when the time since [lastTimeMillis] is negative or longer than
 * the threshold in hours.
 */
class HoursSinceFilter(filter: Filter) : FcmFilter(filter) {

    val lastTimeMillis: Lazy2<Long> = LazyFactory2.create {
        MediaPushRecordQuery.lastPushTimeQuery.value
    }

    override fun matches(o: Any?): Boolean {
        val timeDelta = System.currentTimeMillis() - lastTimeMillis.value
        // A negative delta also matches, for example when the clock moves back. The Double
        // threshold is truncated, so 2.9 means 2 hours.
        return timeDelta < 0 || timeDelta > TimeUnit.HOURS.toMillis((threshold.value as Double).toLong())
    }

    companion object
}
