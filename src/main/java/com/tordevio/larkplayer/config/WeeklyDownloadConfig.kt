/*
 * Config for a weekly download entry, usable only when enabled and given a non-blank image URL.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WeeklyDownloadConfig(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("img_url")
    val imgUrl: String
) {
    companion object


    fun isEnable(): Boolean = enable && imgUrl.isNotBlank()

}
