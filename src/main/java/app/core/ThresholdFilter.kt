package app.core

import com.tordevio.larkplayer.feature.fcm.model.Filter

/**
 * Matches while the count from [lastTimeMillis] is below the threshold.
 */
class ThresholdFilter(filter: Filter) : FcmFilter(filter) {
    val lastTimeMillis: LazyHolder = LazyFactory2.create(MediaPushRecordQuery.todayPushCountQuery)
    /**
     * The Double threshold is truncated, so 3.7 becomes 3 and counts 0 to 2 match.
     */
    override fun matches(o: Any?) = (lastTimeMillis.value as Long) < (threshold.value as Double).toInt()

    companion object {
        const val TYPE = "push_count_today"

        /** A filter of this type with a number of pushes. */
        @JvmStatic
        fun accepts(filter: Filter) = filter.type == TYPE && filter.value is Number
    }
}
