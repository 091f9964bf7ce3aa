package app.core

import com.tordevio.larkplayer.feature.fcm.model.Filter

/**
 * Matches while the count from [lastTimeMillis] is below the threshold.
 */
class ThresholdFilter(filter: Filter) : FcmFilter(filter) {
    val lastTimeMillis = LazyFactory2.create { MediaPushRecordQuery.todayPushCountQuery.value }
    /**
     * The Double threshold is truncated, so 3.7 becomes 3 and counts 0 to 2 match.
     */
    override fun matches(o: Any?) = lastTimeMillis.value.toLong() < (threshold.value as Double).toInt()

    companion object
}
