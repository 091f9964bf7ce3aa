/*
 * Holds limits for how often notification permission prompts appear: a day interval plus a count
 * within a frequency window.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class NotificationConfig(
    @SerializedName("interval_day")
    val intervalDay: Int,

    @SerializedName("frequency_count")
    val frequencyCount: Int,

    @SerializedName("frequency_window")
    val frequencyWindow: Int,
) {

    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString, and it is 0
     * unless set.
     */
    @SerializedName("close_window")
    var closeWindow: Int = 0

    companion object {
        private const val NOTIFICATION_CONFIG = "notification_permission_config"
        private const val LP_PUSH_PER_CONFIG = "lp_push_permission_config"
    }

}
