/*
 * Holds settings for matching media info to songs in batches: type picks all, unknown or off,
 * itemNum caps how many songs each scan takes, and intervalDay sets how long after a match a song
 * is matched again. isEnable requires both a non-off type and a positive count.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.annotations.SerializedName

@Keep
data class MediaInfoMatchConfig(
    // all、unknown和off
    @SerializedName("type")
    val type: String,
    // 每次扫描获取歌曲数量
    @SerializedName("fetch_item_every_time")
    val itemNum: Int,
    // 匹配过多久的歌曲
    @SerializedName("interval_day")
    val intervalDay: Int,
) {

    /**
     * For example, type "all" with itemNum 0 is still disabled.
     */
    val isEnable: Boolean
        get() = type != MEDIA_INFO_FETCH_OFF && itemNum > 0

    val matchIntervalDay: Int
        get() = intervalDay

    companion object {
        @JvmField
        var config: MediaInfoMatchConfig? = null

        /**
         * Lazy, so the first access fixes the value and later remote config updates do not change
         * it.
         */
        val MEDIA_INFO_FETCH_ST: Boolean by lazy {
            FirebaseRemoteConfig.getInstance().getBoolean(FirebaseRemoteConfigConstant.MEDIA_INFO_FETCH_ST)
        }

        private const val FETCH_ITEM_EVERY_TIME = 30

        const val MEDIA_INFO_FETCH_ALL = "all"

        const val MEDIA_INFO_FETCH_UNKNOWN = "unknown"

        const val MEDIA_INFO_FETCH_OFF = "off"

        /**
         * Disabled on both counts, with type off and 0 items; the 3-day interval only matters if
         * the type and count are changed.
         */
        @JvmField
        val DEFAULT_CONFIG = MediaInfoMatchConfig(MEDIA_INFO_FETCH_OFF, 0, 3)
    }

}
