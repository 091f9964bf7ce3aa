package app.core

import com.tordevio.larkplayer.feature.fcm.model.Filter
import java.util.concurrent.TimeUnit

/**
 * Matches when the time since [lastTimeMillis] is negative or longer than
 * the threshold in hours.
 */
class HoursSinceFilter(filter: Filter) : FcmFilter(filter) {

    val lastTimeMillis: LazyHolder = LazyFactory2.create(MediaPushRecordQuery.lastPushTimeQuery)

    override fun matches(o: Any?): Boolean {
        val timeDelta = System.currentTimeMillis() - lastTimeMillis.value as Long
        // A negative delta also matches, for example when the clock moves back. The Double
        // threshold is truncated, so 2.9 means 2 hours.
        return timeDelta < 0 || timeDelta > TimeUnit.HOURS.toMillis((threshold.value as Double).toLong())
    }

    companion object {
        const val TYPE = "push_interval_hours"

        /** A filter of this type with a number of hours. */
        @JvmStatic
        fun accepts(filter: Filter) = filter.type == TYPE && filter.value is Number
    }
}
