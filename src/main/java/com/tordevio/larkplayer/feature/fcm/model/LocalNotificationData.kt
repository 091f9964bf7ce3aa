/*
 * Local-notification payload read by Gson that decides whether a push about local songs or videos
 * should be suppressed. shouldFilterType first rejects unsupported content types. If
 * Checks.checkAndRunPermissionCallback passes, it tries the named filters and then the
 * strategyFilters handler; otherwise it applies the storage-push config limits. It returns a
 * reason string when the push is filtered and null when it may go ahead.
 */
package com.tordevio.larkplayer.feature.fcm.model

import androidx.annotation.Keep
import app.core.AppHelper2
import app.core.AppPrefs
import app.core.Checks
import app.core.DateUtils
import app.core.FilterHandlerFactory
import app.core.NotificationDebug
import app.core.PlaybackManager2
import com.google.gson.annotations.SerializedName

@Keep
class LocalNotificationData : BaseNotificationData() {

    /**
     * Filter names are checked in list order; only "playing" and "today_played" are recognised,
     * and any other name never matches.
     */
    @SerializedName("filters")
    var filters: List<String>? = null

    @SerializedName("strategies")
    var strategies: List<Strategy>? = null

    @SerializedName("strategy_filters")
    var strategyFilters: List<Filter>? = null

    override fun getType(): PayloadDataType = PayloadDataType.LOCAL_NOTIFICATION

    override fun isSupportContentType(): Boolean {
        return "LOCAL_SONG".equals(pushContentType, ignoreCase = true) ||
            "LOCAL_VIDEO".equals(pushContentType, ignoreCase = true)
    }

    /**
     * Valid only with at least one strategy; filters play no part in validity.
     */
    override fun isValid(): Boolean = !strategies.isNullOrEmpty()

    fun shouldFilterType(): String? {
        if (!isSupportContentType()) return "not_support_type"

        if (Checks.checkAndRunPermissionCallback()) {
            // The first configured filter that currently applies wins
            val type = filters?.firstOrNull { filterName ->
                when (filterName) {
                    "playing" -> {
                        // Matches only while audio is playing; a video or no current media lets
                        // the next name be tried.
                        if (!PlaybackManager2.isPlaying()) return@firstOrNull false
                        val mediaWrapper = PlaybackManager2.getCurrentMedia() ?: return@firstOrNull false
                        mediaWrapper.isAudio
                    }
                    "today_played" -> {
                        val lastTime = AppPrefs.getPrefs().getLong(
                            "last_played_date", 0)
                        AppHelper2.isToday(lastTime)
                    }
                    else -> false
                }
            }

            if (type != null) {
                return type
            }

            // A null strategyFilters ends the check with null, meaning not filtered; otherwise the
            // type of the handler's validate result becomes the reason.
            val fh = FilterHandlerFactory.getFilterHandler(strategyFilters ?: return null, FilterHandlerFactory.defaultFilterMapper)
            val result = fh?.validate(null)
            return result?.type

        } else {
            // Without the permission, storage pushes are limited by config, show count and interval
            val storagePushConfig = NotificationDebug.getPushStorageConfig()
            if (!storagePushConfig.value.enable) {
                return "storage_permission_denied"
            }
            // Stays 0 when no storage push has been recorded yet.
            val lastPushTime = NotificationDebug.getPreferences().getLong("push_storage_last_time", 0)
            // The total count limit is checked before the interval, so a push over both limits
            // reports the count reason.
            if (NotificationDebug.getPreferences().getInt("push_storage_show_count", 0)
                >= storagePushConfig.value.totalCount
            ) {
                return "storage_total_count_limited"
            }
            if (DateUtils.daysBetween(System.currentTimeMillis(), lastPushTime) < storagePushConfig.value.intervalDay) {
                return "storage_interval_limited"
            }
        }
        return null
    }

    fun findStrategy(predicate: (Strategy) -> Boolean): Strategy? {
        return strategies?.firstOrNull(predicate)
    }

    override fun defaultSource(): String = "push_local_videos"
}
